/*
 * Contract for a second vehicle licence scanner, which OcrManager registers under
 * VEHICLE_LICENSE_SCAN. It has three capture methods, each paired with a request-code getter that
 * OcrManager uses to route selectPhoto and onActivityResult, plus getters for stored URL strings.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;

public interface VehicleLicenseScan extends IOcrScan{
    String VEHICLE_LICENSE_SCAN = "VehicleLicenseScan";

    void destroy();

    /**
     * 行驶证反面
     */
    void toScanCarBack(Activity context,String saveName);

    /**
     * 扫描挂车时
     * 挂车行驶证可见信息
     * */
    void toScanTrailer(Activity context,String saveName);

    /**
     * 营运证
     * */
    void toScanEnviron(Activity context,String saveName);


    String getTrailerValidDateUrl();

    /**
     * 获取扫描营运证
     * */
    String getEnvironUrl();
    /**
     * 获取行驶证反面
     * */
    String getCarBackUrl();


    int getCarBackRequestCode();

    int getEnvironRequestCode();
    /**
     * 扫描挂车时
     * 挂车行驶证可见信息
     * */
    int getTrailerRequestCode();


}
