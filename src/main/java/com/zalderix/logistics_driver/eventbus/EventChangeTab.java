/*
 * Carries an int tab flag telling the main screen which tab to switch to; the flag can be changed
 * after construction.
 */
package com.zalderix.logistics_driver.eventbus;

/**
 * 切换主界面的Tab通知事件
 */

public class EventChangeTab {

    public EventChangeTab(int tabFlag) {
        this.tabFlag = tabFlag;
    }

    int tabFlag;

    public int getTabFlag() {
        return tabFlag;
    }

    public void setTabFlag(int tabFlag) {
        this.tabFlag = tabFlag;
    }
}
