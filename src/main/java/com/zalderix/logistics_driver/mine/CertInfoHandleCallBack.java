package com.zalderix.logistics_driver.mine;

/**
 * Called by CertifyUtil.setCertInfo once the certification info request has ended, whether it
 * succeeded (the cache is updated first) or failed.
 */
public interface CertInfoHandleCallBack {

    void handleMessage();
}
