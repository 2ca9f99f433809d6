// Stand-in for the AMap search SDK's AMapException: the checked error the search, geocode and
// district stand-ins throw when they are built without a Context.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
