/*
 * Lazily created singleton that hands out the shared HTTP method objects: the common HttpMethods
 * and the oil-market OilMarketHttpMethods, each fetched through its own getInstance.
 */
package com.zalderix.logistics_driver.oilmarket.network;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.IHttpFactory;

public class OilMarketHttpFactory extends IHttpFactory {
    public static OilMarketHttpFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public HttpMethods getHttpMethods() {
        return HttpMethods.getInstance();
    }

    public OilMarketHttpMethods getOilMethods() {
        return OilMarketHttpMethods.getInstance();
    }

    private OilMarketHttpFactory() {
    }

    /**
     * The holder class is initialized only when getInstance first reads INSTANCE, and JVM class
     * initialization runs once, so exactly one factory is built without locking.
     */
    static class SingletonHolder {
        private static final OilMarketHttpFactory INSTANCE = new OilMarketHttpFactory();
    }

}
