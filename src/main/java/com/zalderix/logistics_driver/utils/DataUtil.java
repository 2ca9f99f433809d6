/*
 * Maps transport unit ids and transport type ids to display names. Each lookup table is built
 * lazily from DataManager.getCommon() on its first use and then kept for the rest of the process.
 */
package com.zalderix.logistics_driver.utils;

import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.ResCommon;

import java.util.HashMap;
import java.util.List;

public class DataUtil {
    private static HashMap<String, String> mTransportUnit;
    private static HashMap<String, String> mTransportType;

    public static String getTransportUnit(String unitType) {
        // Built once and never rebuilt here, so later changes to the common data are not picked
        // up; for a duplicate id the later item wins, and an unknown id returns null.
        if (mTransportUnit == null) {
            mTransportUnit = new HashMap<>();
            List<ResCommon.ItemBean> transportUnit = DataManager.getCommon().getTransportUnit();
            int size = transportUnit.size();
            for (int i = 0; i < size; i++) {
                ResCommon.ItemBean itemBean = transportUnit.get(i);
                mTransportUnit.put(itemBean.getId(), itemBean.getName());
            }
        }
        return mTransportUnit.get(unitType);
    }

    public static String getTransportType(String type) {
        // Same lazy build as the unit table, from the transport type list.
        if (mTransportType == null) {
            mTransportType = new HashMap<>();
            List<ResCommon.ItemBean> transportType = DataManager.getCommon().getTransportType();
            int size = transportType.size();
            for (int i = 0; i < size; i++) {
                ResCommon.ItemBean itemBean = transportType.get(i);
                mTransportType.put(itemBean.getId(), itemBean.getName());
            }
        }
        return mTransportType.get(type);
    }
}
