/*
 * Builds a device-registration request body once per instance and caches it. A JSON object of app,
 * OS and device identifiers is serialized as UTF-8 and passed through CodecUtil.encode.
 * DeviceIds.applyKey is then called on the encoded bytes with a fixed key, and the result is
 * stored in cachedBody, so later calls return those same bytes. The public identifier fields are
 * filled as a side effect of building, so they hold values only after buildRequestBody has run.
 */
package com.amap.api.col.transport;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public final class DeviceInfoRequest extends BaseRequest {

    /**
     * Stays null if building threw, so the next call rebuilds from scratch instead of returning a
     * cached failure.
     */
    protected byte[] cachedBody;
    public String token1;
    public String token2;
    public String token3;
    public String signature1;
    public String signature2;
    public String signature3;
    public String signature4;
    public String gaid;
    public String oaid;

    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final byte[] buildRequestBody() {
        if (null != cachedBody) {
            return cachedBody;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("method", "create");
            body.put("package_name", PackageInfoUtil.getPackageName(this.context));
            body.put("model", Build.MODEL);
            body.put("os_version", Build.VERSION.RELEASE);
            body.put("os_type", "Android");
            body.put("sdk_version", "4.3.2");

            // Each identifier is kept on the instance as well as placed in the body, so callers
            // can read exactly the values that were sent.
            this.token1 = DeviceIds.getToken1();
            body.put("t1", this.token1);

            this.token2 = DeviceIds.getToken2();
            body.put("t2", this.token2);

            this.token3 = DeviceIds.getToken3();
            body.put("t3", this.token3);

            this.signature1 = DeviceIds.getSignature1();
            body.put("s1", this.signature1);

            this.signature2 = DeviceIds.getSignature2();
            body.put("s2", this.signature2);

            this.signature3 = DeviceIds.getSignature3();
            body.put("s3", this.signature3);

            this.signature4 = DeviceIds.getSignature4();
            body.put("s4", this.signature4);

            body.put("uuid", DeviceIds.getUuid(this.context));
            body.put("android_id", SystemInfoUtil.getAndroidId(this.context));
            body.put("hostname", DeviceIds.getHostname());
            this.gaid = SystemInfoUtil.getGaid(this.context);
            body.put("gaid", this.gaid);
            this.oaid = SystemInfoUtil.getOaid(this.context);
            body.put("oaid", this.oaid);

            final byte[] rawRequestBody = body.toString().getBytes("utf-8");
            byte[] data = CodecUtil.encode(rawRequestBody);
            // The return value of applyKey is ignored, so what gets cached is whatever data holds
            // after this call.
            DeviceIds.applyKey(data, CodecUtil.decodeString("YWDR1a2R2WEd0M3RXdHRocg==").getBytes());
            this.cachedBody = data;
        } catch (final Throwable e) {

        }

        // Any exception is swallowed, so this returns null on failure, though fields assigned
        // before the failure keep their values.
        return this.cachedBody;
    }
}
