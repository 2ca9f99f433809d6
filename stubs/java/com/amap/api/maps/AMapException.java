// Stand-in for the AMap map SDK's AMapException: the checked error AMapNavi.getInstance declares
// (thrown by the navi stand-in when it gets no Context).
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
