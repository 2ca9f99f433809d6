/*
 * Lazily built singleton that hands out the shared default HTTP methods and the oil-market HTTP
 * methods; callers reach both only through getInstance, because the constructor is private.
 */
package com.zalderix.logistics_driver.oilmarket.network;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.IHttpFactory;

public class HttpFactory extends IHttpFactory{
    private HttpFactory(){
    }

    // 默认
    public HttpMethods getDefaultHttpMethods(){
        return HttpMethods.getInstance();
    }
    // 加油
    public OilMarketHttpMethods getOilHttpMethods(){
        return OilMarketHttpMethods.getInstance();
    }
    public static HttpFactory getInstance(){
        return HttpFactoryHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    static class HttpFactoryHolder {
        private final static HttpFactory INSTANCE = new HttpFactory();
    }
}
