/*
 * Receives WeChat payment results and passes them to the rest of the app as a broadcast. onCreate
 * and onNewIntent each hand the delivering intent to the WeChat API object, which calls back onReq
 * or onResp. For a pay response, onResp broadcasts the WX_PAY action with the error code and
 * finishes. Other responses leave the activity open.
 */
package com.zalderix.logistics_driver.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderix.logistics_driver.R;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.handleIntent(getIntent(), this);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent matched to the newest delivery. wxApi is already set here
        // because onCreate always runs before onNewIntent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(WXPayEntryActivity.class.getSimpleName(), new Gson().toJson(resp));
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent();
            intent.putExtra("error_code", resp.errCode);
            intent.setAction("com.zalderix.logistics_driver.WX_PAY");
            sendBroadcast(intent);
            finish();
        }
    }
}
