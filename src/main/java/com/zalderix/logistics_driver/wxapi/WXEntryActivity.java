/*
 * Handles a WeChat show-message request that carries extra info. If that info is non-empty JSON
 * whose type is goods, it opens ADActivity on the share-goods URL with the raw info appended as
 * the query string. Any other request, or a launch that throws, ends with the activity finishing.
 */
package com.zalderix.logistics_driver.wxapi;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zalderix.driver2.utils.JsonParams;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.main.ADActivity;
import com.lorlatro.third.sdk.weixin.BaseWXEntryActivity;
import com.quabevik.android.util2.LauncherIntent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WXEntryActivity extends BaseWXEntryActivity {

    @Override
    public void onReq(BaseReq req) {
        boolean handled = false;
        if (req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            WXMediaMessage mediaMsg = showReq.message;
            if (!TextUtils.isEmpty(mediaMsg.messageExt) &&
                    "goods".equals(new JsonParams(mediaMsg.messageExt).toJsonObject().getString("type"))) {
                try {
                    // For example, extra info of {type:goods} produces the share URL followed by a
                    // question mark and that same JSON text.
                    Uri uri = Uri.parse(WebUrls.shareGoodsUrl + "?" + mediaMsg.messageExt);
                    Log.d(WXEntryActivity.class.getSimpleName(), mediaMsg.messageExt);
                    LauncherIntent.Builder builder = new LauncherIntent.Builder();
                    builder.setClass(WXEntryActivity.this, ADActivity.class);
                    builder.setData(uri);
                    builder.build().startActivity();
                    handled = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // handled is set only after startActivity returns, so an exception during the launch also
        // leads to finish.
        if (!handled) {
            finish();
        }
    }
}
