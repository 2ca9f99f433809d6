package com.zalderix.logistics_driver.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * TabHost whose tabs are fragments shown in one container. Each tab's fragment is created the first
 * time the tab is selected, added under the tab's tag, and from then on only hidden and shown, so
 * it keeps its state and can be looked up by tag. The layout needs a TabWidget
 * (android:id/tabs) and a FrameLayout (android:id/tabcontent) as TabHost does; the fragments go to
 * the container given to setup.
 */
public class TabFragmentHost extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    private TabInfo currentTab;

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before tabs are added.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    /**
     * The listener is told after the fragments have been swapped.
     */
    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        tabSpec.setContent(new EmptyTabContent(context));
        TabInfo info = new TabInfo(tabSpec.getTag(), fragmentClass, args);
        // After the activity is recreated the fragment manager already holds the tab's fragment.
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        tabs.add(info);
        // TabHost selects the first tab added, which swaps its fragment in.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
                break;
            }
        }
        if (newTab != null && newTab != currentTab) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (TabInfo tab : tabs) {
                if (tab != newTab && tab.fragment != null && !tab.fragment.isHidden()) {
                    transaction.hide(tab.fragment);
                }
            }
            if (newTab.fragment == null) {
                newTab.fragment = fragmentManager.getFragmentFactory()
                        .instantiate(context.getClassLoader(), newTab.fragmentClass.getName());
                newTab.fragment.setArguments(newTab.args);
                transaction.add(containerId, newTab.fragment, newTab.tag);
            } else {
                transaction.show(newTab.fragment);
            }
            currentTab = newTab;
            transaction.commitAllowingStateLoss();
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    private static final class TabInfo {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    /**
     * TabHost wants a content view per tab; the fragments live in the container instead.
     */
    private static final class EmptyTabContent implements TabContentFactory {
        private final Context context;

        EmptyTabContent(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View view = new View(context);
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }
}
