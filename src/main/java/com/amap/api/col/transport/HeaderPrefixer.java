/*
 * Prepends a device header to every payload passing through this ByteProcessor in the chain,
 * rebuilding the header on each call. The header is a run of CodecUtil.writeField entries covering
 * the SDK version string, platform, device, OS, screen density, manufacturer, model, library
 * version and app package, name and version, followed by one zero byte.
 */
package com.amap.api.col.transport;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public final class HeaderPrefixer extends ByteProcessor {
    public static int releaseNumber = 13;
    public static int patchNumber = 6;

    private Context context;

    public HeaderPrefixer(Context context, ByteProcessor byteProcessor) {
        super(byteProcessor);
        this.context = context;
    }

    @Override
    protected final byte[] process(byte[] rawData) {
        byte[] header = buildDeviceHeader(this.context);
        // If building the header failed it is empty, so the output is just a copy of rawData.
        byte[] headerData = new byte[header.length + rawData.length];
        System.arraycopy(header, 0, headerData, 0, header.length);
        System.arraycopy(rawData, 0, headerData, header.length, rawData.length);
        return headerData;
    }

    private static byte[] buildDeviceHeader(Context context) {
        ByteArrayOutputStream headerOS = new ByteArrayOutputStream();
        byte[] header = new byte[0];
        try {
            CodecUtil.writeField(headerOS, "1" + "." + "2" + "." + HeaderPrefixer.releaseNumber + "." + HeaderPrefixer.patchNumber);
            CodecUtil.writeField(headerOS, "Android"); // 平台类型
            CodecUtil.writeField(headerOS, SystemInfoUtil.getDeviceNumber());
            CodecUtil.writeField(headerOS, SystemInfoUtil.getOsVersion());
            CodecUtil.writeField(headerOS, SystemInfoUtil.getScreenDensity(context));
            CodecUtil.writeField(headerOS, android.os.Build.MANUFACTURER); // 制造商
            CodecUtil.writeField(headerOS, android.os.Build.MODEL); // 手机型号
            CodecUtil.writeField(headerOS, android.os.Build.DEVICE);
            CodecUtil.writeField(headerOS, SystemInfoUtil.getLibraryVersion(context));
            CodecUtil.writeField(headerOS, PackageInfoUtil.getPackageName(context)); // 包名
            CodecUtil.writeField(headerOS, PackageInfoUtil.getAppName(context));
            CodecUtil.writeField(headerOS, PackageInfoUtil.getAppVersion(context));
            // The freshly allocated array is zero-filled, so this appends a single 0 byte after
            // the last field.
            byte[] preserve = new byte[1];
            headerOS.write(preserve);
            header = headerOS.toByteArray();
        } catch (Throwable e) {
            // Any failure discards the partly written fields and leaves header as the empty array.
            ExceptionLogger.logException(e, "sm", "gh");
        } finally {
            try {
                headerOS.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return header;
    }
}
