/*
 * Shows the outcome of a member payment: price, order number, order time and payment type from a
 * PaymentResultBundle passed as the "data" serializable extra. Callers build those extras with
 * buildBundle, which writes the same key that initView reads. initView uses the bound view fields
 * directly, so MemberPaymentResultActivity_ViewBinding must have filled them first. The back view
 * only closes the screen.
 */
package com.zalderix.logistics_driver.mine.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import aspect.SingleClick;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.mine.member.model.PaymentResultBundle;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

/******************************
 * 类描述：会员缴费信息
 ******************************/
public class MemberPaymentResultActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    Actionbar actionbar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_payment)
    TextView tvOrderPayment;

    /**
     * Stores the result under "data", the exact key initView checks with hasExtra; renaming one
     * side without the other leaves the screen blank.
     */
    public static Bundle buildBundle(PaymentResultBundle data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_payment_result;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        actionbar.setTheme("trans");
        actionbar.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.member_actionbar_bg));
        actionbar.setTitle(context.getApplicationContext().getResources().getString(R.string.order_title));
        // Without the extra, only the action bar is styled and every text view keeps the text from
        // the layout.
        if (getIntent().hasExtra("data")) {
            PaymentResultBundle data = (PaymentResultBundle) getIntent().getSerializableExtra("data");
            tvPrice.setText(data.getPrice());
            // Each optional field is written only when non-empty. An empty order number keeps the
            // layout text instead of a label formatted with a blank value; a value such as "A1" is
            // passed as the format argument of order_no_ext.
            if (!TextUtils.isEmpty(data.getOrderNo())) {
                tvOrderNo.setText(getApplicationContext().getResources().getString(R.string.order_no_ext , data.getOrderNo()));
            }
            if (!TextUtils.isEmpty(data.getOrderTime())) {
                tvOrderTime.setText(getApplicationContext().getResources().getString(R.string.order_time_ext , data.getOrderTime()));
            }
            if (!TextUtils.isEmpty(data.getPaymentType())) {
                tvOrderPayment.setText(getApplicationContext().getResources().getString(R.string.order_payment_ext , data.getPaymentType()));
            }
        }
    }

    @OnClick(R.id.tv_back)
    @SingleClick
    public void onClick(View view) {
        // Only tv_back is routed here, so any other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
