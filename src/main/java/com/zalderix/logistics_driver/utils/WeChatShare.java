/*
 * Shares an image to WeChat, either as a chat message or to the timeline. share picks the path:
 * when the installed WeChat reports a support level at or above a fixed threshold and the device
 * runs Android 11 or later, shareImage saves the bitmap to a file on the IO scheduler, exposes it
 * through a FileProvider content URI readable by the WeChat package, and sends an image message
 * with a PNG thumbnail on the main thread. Otherwise the SDK's own share call is given the
 * parameter's path. Results and failures reach the ShareCallback, and one shared instance is
 * reached through getInstance.
 */
package com.zalderix.logistics_driver.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lorlatro.third.sdk.WechatConstants;
import com.lorlatro.third.sdk.bean.WechatShareParam;
import com.lorlatro.third.sdk.weixin.ShareCallback;
import com.lorlatro.third.sdk.weixin.WeixinSdk;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WeChatShare {
    private static final String TAG = "p";

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialisation makes that happen once.
     */
    private static class InstanceHolder {
        static final WeChatShare INSTANCE = new WeChatShare();
    }

    public static WeChatShare getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void shareImage(Context context, WechatShareParam wechatShareParam, ShareCallback callBack) {
        // Without an icon, nothing is shared and the callback hears of the failure.
        if (wechatShareParam.getIcon() == null) {
            callBack.onFailure("没有可分享的图片");
            return;
        }
        // The saved file arrives on the main thread, where the message is built and sent; errors
        // from saving are logged and passed to the callback.
        saveBitmapToFile(context, wechatShareParam.getIcon()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                // A content URI string rather than a file path; getShareUri also grants the WeChat
                // app read access to it.
                String path = getShareUri(context, file);
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(path);
                WXMediaMessage msg = new WXMediaMessage(imgObj);
                msg.title = wechatShareParam.getTitle();
                msg.description = wechatShareParam.getDesc();
                //生成缩略图
                Bitmap thumb = Bitmap.createScaledBitmap(wechatShareParam.getIcon(), WechatConstants.thumbSize, WechatConstants.thumbSize, true);
                wechatShareParam.getIcon().recycle();
                msg.thumbData = compressToPng(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Transaction label is "img" followed by the current time in milliseconds.
                req.transaction = appendTimestamp("img");
                req.message = msg;
                // isShareToFriendCircle selects the timeline scene; otherwise the message goes to
                // a chat.
                req.scene = wechatShareParam.isShareToFriendCircle() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                WeixinSdk.getInstance(context).send(req, callBack);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "Failed to share image.", throwable);
                callBack.onFailure(throwable.getMessage());
            }
        });
    }

    public void share(Context context, WechatShareParam wechatShareParam, ShareCallback callBack) {
        // Both conditions are needed for the file-based path; an older WeChat or Android version
        // falls back to the SDK share with getPath.
        if (isTimelineSupported(context) && isAndroid11OrLater()) {
            shareImage(context, wechatShareParam, callBack);
        } else {
            WeixinSdk.getInstance(context).share(wechatShareParam.getPath(), wechatShareParam.getTitle(), wechatShareParam.getDesc(), wechatShareParam.isShareToFriendCircle(), callBack);
        }
    }

    private byte[] compressToPng(Bitmap thumb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored by Bitmap.compress.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            // Closing a ByteArrayOutputStream has no effect; toByteArray still returns the written
            // bytes afterwards.
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    private static String appendTimestamp(String prefix) {
        // A null prefix yields just the millisecond count.
        if (prefix == null) return String.valueOf(System.currentTimeMillis());
        return prefix + System.currentTimeMillis();
    }

    /**
     * Nothing runs until subscription; the work then happens on the IO scheduler and either emits
     * one file and completes or reports an IOException as an error.
     */
    public static Observable<File> saveBitmapToFile(Context context, Bitmap pickedBitmap) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(final ObservableEmitter<File> e) {
                OutputStream outputStream = null;
                try {
                    String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                    // Files live in a shareData folder under the app's external files directory.
                    File directory = new File(context.getExternalFilesDir(null), "shareData");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    } else {
                        // 清理旧的分享图片
                        for (File listFile : directory.listFiles()) {
                            if (listFile.isFile()) listFile.delete();
                        }
                    }
                    File photoFile = new File(directory, fileName);
                    outputStream = new BufferedOutputStream(new FileOutputStream(photoFile));
                    // JPEG at quality 90; the flush makes the bytes reach the file before it is
                    // emitted.
                    pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    e.onNext(photoFile);
                    e.onComplete();
                } catch (IOException exception) {
                    e.onError(exception);
                } finally {
                    // Closing in finally also runs after an error; a close failure is only logged,
                    // since the file has already been emitted or the error reported.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException closeException) {
                            Log.e(TAG, "Failed to close OutputStream.");
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public String getShareUri(Context context, File photoFile) {
        if (photoFile != null && photoFile.exists()) {
            // The authority is the package name plus ".wechatShare", which must match a
            // FileProvider declared for the app; an unmatched authority or file location makes
            // getUriForFile throw.
            Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", photoFile);
            context.grantUriPermission("com.tencent.mm", path, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return path.toString();
        }
        // A null or missing file yields null.
        return null;
    }

    public boolean isTimelineSupported(Context context) {
        // Compares the installed WeChat's reported API level with a fixed threshold.
        return WeixinSdk.getInstance(context).getApi().getWXAppSupportAPI() >= 654314752;
    }

    public boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
