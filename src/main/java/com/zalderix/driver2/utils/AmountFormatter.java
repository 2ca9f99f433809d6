package com.zalderix.driver2.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCommon;

import java.util.List;

/**
 * Display texts of goods and waybills: amounts and prices with the name of their transport unit,
 * dictionary names (pay type, exception type, timing unit), places, distances and masked contacts.
 * Unit, pay type, exception type and timing unit arrive as ids of the common dictionary
 * (UserSession.getCommonInfo()); an id the dictionary lacks, or a missing dictionary, gives no name.
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    /**
     * The name of a transport unit, e.g. "吨"; "" when unknown.
     */
    public static String getAmountUnit(String unitId) {
        ResCommon common = UserSession.getCommonInfo();
        return common == null ? "" : dictName(common.getTransportUnit(), unitId);
    }

    /**
     * The unit of a price per transport unit, e.g. "元/吨"; "元" when the unit is unknown.
     */
    public static String getFreightUnit(String unitId) {
        String unit = getAmountUnit(unitId);
        return TextUtils.isEmpty(unit) ? "元" : "元/" + unit;
    }

    /**
     * An amount followed by its unit, e.g. "32.5吨"; "" for an empty amount.
     */
    public static String formatAmount(String unitId, String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        return amount + getAmountUnit(unitId);
    }

    /**
     * A price per transport unit, e.g. "120元/吨"; "" for an empty price.
     */
    public static String formatPrice(String price, String unitId) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        return price + getFreightUnit(unitId);
    }

    /**
     * The price on one line and its unit on the next, e.g. "120\n元/吨".
     */
    public static String unitPriceTwoLine(String price, String unitId) {
        return (TextUtils.isEmpty(price) ? "" : price) + "\n" + getFreightUnit(unitId);
    }

    /**
     * The load of a goods source: its amount with unit, then the car spec when there is one, e.g.
     * "32.5吨 13米".
     */
    public static String formatLoad(String unitId, String amount, String carSpec) {
        String load = formatAmount(unitId, amount);
        if (TextUtils.isEmpty(carSpec)) {
            return load;
        }
        return TextUtils.isEmpty(load) ? carSpec : load + " " + carSpec;
    }

    /**
     * The name of a pay type; the id itself when the dictionary lacks it, "" for null.
     */
    public static String formatPayType(String payType) {
        ResCommon common = UserSession.getCommonInfo();
        String name = common == null ? "" : dictName(common.getPayType(), payType);
        return TextUtils.isEmpty(name) ? (payType == null ? "" : payType) : name;
    }

    /**
     * The name of a waybill exception type; the id itself when the dictionary lacks it, "" for
     * null.
     */
    public static String formatExceptionType(String type) {
        ResCommon common = UserSession.getCommonInfo();
        String name = common == null ? "" : dictName(common.getOrderExceptionType(), type);
        return TextUtils.isEmpty(name) ? (type == null ? "" : type) : name;
    }

    /**
     * A transport time limit, e.g. timing "3" with the unit of id "1" gives "3天"; "" for an empty
     * timing.
     */
    public static String formatTiming(String timingUnit, String timing) {
        if (TextUtils.isEmpty(timing)) {
            return "";
        }
        ResCommon common = UserSession.getCommonInfo();
        return timing + (common == null ? "" : dictName(common.getTimingUnit(), timingUnit));
    }

    /**
     * Province, city and district joined with no separator, leaving out empty parts and a city
     * that repeats its province (e.g. "北京市"): "河北省石家庄市长安区". "" when all are empty.
     */
    public static String formatAddress(String province, String city, String district) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(province)) {
            builder.append(province);
        }
        if (!TextUtils.isEmpty(city) && !city.equals(province)) {
            builder.append(city);
        }
        if (!TextUtils.isEmpty(district)) {
            builder.append(district);
        }
        return builder.toString();
    }

    /**
     * A distance in kilometres, e.g. "约120公里"; "" for an empty distance.
     */
    public static String formatDistance(String distance) {
        return TextUtils.isEmpty(distance) ? "" : "约" + distance + "公里";
    }

    /**
     * The number of goods sources, e.g. "12条货源".
     */
    public static String formatSourceCount(Context context, int count) {
        return context.getString(R.string.template_good_src_count, count);
    }

    /**
     * A name with all but its first character masked, e.g. "张**"; "" for null.
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder builder = new StringBuilder().append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    /**
     * A phone number with its middle four digits masked, e.g. "138****5678". Numbers shorter than
     * eight digits keep only their first three; "" for null.
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() >= 8) {
            return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        return phone.length() > 3 ? phone.substring(0, 3) + "****" : phone;
    }

    private static String dictName(List<ResCommon.ItemBean> items, String id) {
        if (items == null || id == null) {
            return "";
        }
        for (ResCommon.ItemBean item : items) {
            if (id.equals(item.getId())) {
                return item.getName() == null ? "" : item.getName();
            }
        }
        return "";
    }
}
