/*
 * Turns the oil assignment code and the list of rates or amounts into selectable OilRuleItem
 * entries. The rule codes "0" to "4" are declared as string constants and compared as text.
 */
package com.zalderix.driver2.business.running.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      油配置规则，按照油配置规则生成选择条目
 * </pre>
 */

public class OilAssignRuleData implements Serializable {
    public static final String RULE_NONE = "0";
    public static final String RULE_FIXED_AMOUNT = "1";
    public static final String RULE_FIXED_SCALE = "2";
    public static final String RULE_NO_FIXED_AMOUNT = "3";
    public static final String RULE_NO_FIXED_SCALE = "4";

    public static final String HIDDEN_FIXED_AMOUNT = "0";
    public static final String SHOW_FIXED_AMOUNT = "1";

    /**
     * 油分配规则
     * <pre>
     *     0 - 无
     *     1 - 定额
     *     2 - 定比
     *     3 - 不定额
     *     4 - 不定比
     * </pre>
     */
    private String oilAssignRule;
    /**
     * 油配置比例/定额
     */
    private List<String> oilRateList;

    /**
     * 规则条目列表
     */
    private List<OilRuleItem> mRuleList;

    /**
     * Builds the list once and caches it in mRuleList, so later changes to oilRateList or
     * oilAssignRule do not rebuild it. It returns null whenever oilRateList is null or empty, even
     * after a cached list exists.
     */
    public List<OilRuleItem> getRuleList() {
        if (oilRateList != null && oilRateList.size() > 0) {
            if (mRuleList == null) {
                mRuleList = new ArrayList<>();
                for (String itemStr : oilRateList) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(itemStr);
                    // Only the scale rules "2" and "4" add a percent sign; for example, rule "2"
                    // with rates ["30", "50"] yields "30%" and "50%", while rule "1" with ["100"]
                    // yields "100".
                    if (TextUtils.equals(oilAssignRule, RULE_FIXED_SCALE) || TextUtils.equals(oilAssignRule, RULE_NO_FIXED_SCALE)) {
                        stringBuilder.append("%");
                    }
                    String content = stringBuilder.toString();
                    OilRuleItem item = new OilRuleItem();
                    item.setSelected(false);
                    item.setContent(content);
                    mRuleList.add(item);
                }
                // Pre-selects the first entry, which is safe here because this branch only runs
                // when oilRateList has at least one element.
                mRuleList.get(0).setSelected(true);
            }
        }else {
            return null;
        }
        return mRuleList;
    }

    public String getOilAssignRule() {
        return oilAssignRule;
    }

    public void setOilAssignRule(String oilAssignRule) {
        this.oilAssignRule = oilAssignRule;
    }

    public List<String> getOilRateList() {
        return oilRateList;
    }

    public void setOilRateList(List<String> oilRateList) {
        this.oilRateList = oilRateList;
    }
}
