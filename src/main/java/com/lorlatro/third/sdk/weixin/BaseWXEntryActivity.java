/*
 * Receives WeChat SDK responses in an activity that subclasses extend, and routes them to the
 * WeixinSdk singleton. On create or on a new intent it takes the shared IWXAPI and lets it parse
 * the intent, closing once it is handled. Login responses go to onAuthResponse, with a toast for
 * denial, cancel or other errors. Share responses go to onShareSuccess or onShareFailure.
 */
package com.lorlatro.third.sdk.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Hands every SDK callback to this activity, which forwards results to WeixinSdk.
 */
public abstract class BaseWXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes a recognised intent to onReq or onResp on this activity and returns
        // true, after which the activity closes.
        api = WeixinSdk.getInstance(this).getApi();
        if (api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so later getIntent calls see this callback, not the one from
        // onCreate.
        setIntent(intent);
        if (api.handleIntent(intent, this)) {
            finish();
        }
    }


    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // A failed login is handed on too, so the auth callback hears of the cancel or denial.
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                WeixinSdk.getInstance(this).onAuthResponse((SendAuth.Resp) resp);
            }
            // Every login outcome closes the activity. For example, ERR_USER_CANCEL is forwarded
            // above, then shows the cancel toast and finishes.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Anything but a share response is handed on as an auth result
                    if (resp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                        WeixinSdk.getInstance(this).onAuthResponse((SendAuth.Resp) resp);
                    }
                    finish();
                    break;
                // Any other error code, already forwarded above, gets a generic toast.
                default:
                    Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp response = (SendMessageToWX.Resp) resp;
            // Share results use the application context and pass errStr on any code other than
            // ERR_OK.
            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                WeixinSdk.getInstance(getApplicationContext()).onShareSuccess();
            } else {
                WeixinSdk.getInstance(getApplicationContext()).onShareFailure(response.errStr);
            }
        }
    }
}
