/*
 * Maps transport-unit ids to display names through a static cache filled lazily from UserSession
 * common info on the first call. Once filled, the cache is not rebuilt, so later changes to the
 * common info are not reflected.
 */
package com.zalderix.logistics_driver.utils;

import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCommon;

import java.util.HashMap;
import java.util.List;

public class TransportUnitNameLookup {

    private static HashMap<String, String> unitNameCache;

    public static String getTransportUnitName(String id) {
        // Built only once. Duplicate ids keep the last name seen, and an unknown id returns null.
        if (unitNameCache == null) {
            unitNameCache = new HashMap<>();
            List<ResCommon.ItemBean> transportUnitList = UserSession.getCommonInfo().getTransportUnit();
            for (int i = 0, size = transportUnitList.size(); i < size; i++) {
                ResCommon.ItemBean itemBean = transportUnitList.get(i);
                unitNameCache.put(itemBean.getId(), itemBean.getName());
            }
        }
        return unitNameCache.get(id);
    }
}
