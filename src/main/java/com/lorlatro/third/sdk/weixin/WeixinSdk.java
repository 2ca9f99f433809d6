package com.lorlatro.third.sdk.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorlatro.third.sdk.BitmapLoader;
import com.lorlatro.third.sdk.HttpRequester;
import com.lorlatro.third.sdk.WechatConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's link to WeChat through the open SDK: registers WechatConstants.appId, sends share and
 * login requests, and gets their answers from BaseWXEntryActivity. WeChat answers only a request
 * that sendReq handed over; when sendReq refuses one (no WeChat app, or one too old), the
 * callback hears of the failure at once.
 */
public class WeixinSdk {
    private static WeixinSdk instance;

    private final IWXAPI api;
    private BitmapLoader thumbnailProvider;
    private HttpRequester authRequester;
    private ShareCallback shareCallback;
    private AuthCallback authCallback;

    private WeixinSdk(Context context) {
        api = WXAPIFactory.createWXAPI(context, WechatConstants.appId, true);
        api.registerApp(WechatConstants.appId);
    }

    public static synchronized WeixinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinSdk(context.getApplicationContext());
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Loads the thumbnail of an image shared by path.
     */
    public void setThumbnailProvider(BitmapLoader thumbnailProvider) {
        this.thumbnailProvider = thumbnailProvider;
    }

    /**
     * Exchanges a login's code for the access token.
     */
    public void setAuthRequester(HttpRequester authRequester) {
        this.authRequester = authRequester;
    }

    /**
     * Shares the image at path to a chat, or to the friend circle.
     */
    public void share(String path, String title, String desc, boolean friendCircle, ShareCallback callback) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.title = title;
        msg.description = desc;
        Bitmap thumb = thumbnailProvider != null
                ? thumbnailProvider.loadThumbnail(path, WechatConstants.thumbSize, WechatConstants.thumbSize) : null;
        if (thumb == null) {
            Bitmap image = BitmapFactory.decodeFile(path);
            if (image != null) {
                thumb = Bitmap.createScaledBitmap(image, WechatConstants.thumbSize, WechatConstants.thumbSize, true);
            }
        }
        if (thumb != null) {
            msg.thumbData = toJpeg(thumb);
        }
        send("img", msg, friendCircle, callback);
    }

    /**
     * Shares the web page at url, shown with thumb, title and desc.
     */
    public void shareWebPage(Bitmap thumb, String url, String title, String desc, boolean friendCircle, ShareCallback callback) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            msg.thumbData = toJpeg(Bitmap.createScaledBitmap(thumb, WechatConstants.thumbSize, WechatConstants.thumbSize, true));
        }
        send("webpage", msg, friendCircle, callback);
    }

    private void send(String type, WXMediaMessage msg, boolean friendCircle, ShareCallback callback) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = friendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(req, callback);
    }

    /**
     * Sends a share request built by the caller; WeChat's answer, or a refusal, goes to callback.
     */
    public void send(SendMessageToWX.Req req, ShareCallback callback) {
        if (api.sendReq(req)) {
            shareCallback = callback;
        } else if (callback != null) {
            callback.onFailure("无法打开微信，分享失败");
        }
    }

    /**
     * Asks WeChat for a login code; the answer goes through the auth requester to callback.
     */
    public void login(AuthCallback callback) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login" + System.currentTimeMillis();
        if (api.sendReq(req)) {
            authCallback = callback;
        } else {
            callback.onError(BaseResp.ErrCode.ERR_SENT_FAILED, new IllegalStateException("无法打开微信，登录失败"));
        }
    }

    void onAuthResponse(SendAuth.Resp resp) {
        AuthCallback callback = authCallback;
        authCallback = null;
        if (callback == null) {
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || resp.code == null) {
            callback.onError(resp.errCode, new IllegalStateException(resp.errStr));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appid", WechatConstants.appId);
        params.put("secret", WechatConstants.appSecret);
        params.put("code", resp.code);
        params.put("grant_type", "authorization_code");
        authRequester.request(WechatConstants.accessTokenUrl, params, callback);
    }

    void onShareSuccess() {
        ShareCallback callback = shareCallback;
        shareCallback = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    void onShareFailure(String msg) {
        ShareCallback callback = shareCallback;
        shareCallback = null;
        if (callback != null) {
            callback.onFailure(msg);
        }
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
