/*
 * Collects four star ratings and a free-text review for one order, then posts them with the order
 * id to the order discuss endpoint through HttpHelper when submit is tapped. initView reads the
 * order id and a result flag from the launching intent. That flag decides whether a finisher,
 * which sets RESULT_OK and closes the screen, is handed to the request.
 */
package com.zalderix.driver2.business.bill;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import aspect.SingleClick;

import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.R;
import com.zalderix.driver2.view.StarRatingBar;
import com.zalderix.logistics_driver.common.WebUrls;

import http.HttpHelper;

import java.util.Arrays;
import java.util.List;

public class AppraisalActivity extends BaseActivity {
    @BindView(R.id.rting1)
    StarRatingBar mRting1;
    @BindView(R.id.rting2)
    StarRatingBar mRting2;
    @BindView(R.id.rting3)
    StarRatingBar mRting3;
    @BindView(R.id.rting4)
    StarRatingBar mRting4;
    @BindView(R.id.et_evaluate)
    EditText mEt;
    @BindView(R.id.tv_submit)
    TextView mTv_submit;
    private String orderId;
    private boolean needResult;

    @OnClick(R.id.tv_submit)
    @SingleClick
    public void onClickSubmit(View view) {
        // Null unless the launcher passed arg2 as true, so by default no finisher is given to the
        // request.
        AppraisalResultFinisher callback = needResult ? new AppraisalResultFinisher(this) : null;
        String initPointcuts = initPointcuts();
        List<Integer> unlockScreenOrientation = unlockScreenOrientation();
        HttpHelper.request(this, this, WebUrls.buildApiUrl("v1/waybill/order/discuss"), MapUtil.newMap()
                .append("orderId", orderId)
                .append("discussContent", initPointcuts)
                .append("discussLevels", unlockScreenOrientation),
                "", true, callback);
    }

    public String initPointcuts() {
        return mEt.getText().toString();
    }

    public List<Integer> unlockScreenOrientation() {
        // Fixed-size list of each bar's getNumStars value in bar order 1 to 4. For example, bars
        // giving 5, 4, 5 and 3 produce [5, 4, 5, 3], which is sent as discussLevels.
        return Arrays.asList(mRting1.getNumStars(), mRting2.getNumStars(), mRting3.getNumStars(), mRting4.getNumStars());
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Null if the intent carries no arg1. The arg2 flag on the next line defaults to false
        // when absent.
        orderId = getIntent().getStringExtra("arg1");
        needResult = getIntent().getBooleanExtra("arg2", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bill_activity_evaluate;
    }
}
