/*
 * Lets a driver report an exception on a waybill order: they pick one exception type from a list,
 * type a cause, and both are posted with the order id through HttpHelper. The type list comes from
 * the session's common info, or from three default ids when that has none. Submit is enabled only
 * while a type is selected and the cause is non-empty. checkAppVersion recomputes this after every
 * text change and row tap, reading selection from the adapter built in initView.
 */
package com.zalderix.driver2.business.bill;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import aspect.SingleClick;

import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.quabevik.adapter.BaseSelector;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.SimpleTextWatcher;
import com.quabevik.java.base.util.Predicates;
import com.quabevik.java.visitor.collection.VisitServices;

import com.quabevik.java.visitor.ItemMapper;

import http.HttpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillExceptionApplyActivity extends BaseActivity {
    @BindView(R.id.rv_reason)
    RecyclerView mRv;
    @BindView(R.id.et_cause)
    EditText mEt_cause;
    @BindView(R.id.tv_submit)
    TextView mTv_submit;

    /**
     * Read from the arg1 extra in initView. needResult comes from arg2 and decides whether the
     * request gets a finisher.
     */
    private String waybillOrderId;
    private boolean needResult;

    /**
     * Assigned inside initView, so checkAppVersion and onClickSubmit must not run before initView
     * has set it.
     */
    private QuickRecycleViewAdapter<ExceptionType> adapter;

    private List<ExceptionType> unlockScreenOrientation() {
        ArrayList<ResCommon.ItemBean> list = null;
        ResCommon common = UserSession.getCommonInfo();
        // With no common info the list stays null, and the default types below are used.
        if (common != null) {
            list = common.getOrderExceptionType();
        }
        // fall back to the default types when the session has none
        if (Predicates.isEmpty(list)) {
            return Arrays.asList(new ExceptionType(1),
                    new ExceptionType(2),
                    new ExceptionType(3));
        }
        // Each session item becomes one ExceptionType keyed by its getId value.
        return VisitServices.from(list).map(new ItemMapper<ResCommon.ItemBean, ExceptionType>() {
            @Override
            public ExceptionType map(ResCommon.ItemBean itemBean, Object param) {
                return new ExceptionType(itemBean.getId());
            }
        }).getAsList();
    }

    private void checkAppVersion() {
        ExceptionType type = adapter.getSelectHelper().getSelectedItem();
        String reason = mEt_cause.getText().toString();
        // Both parts are required. For example, the cause "flat tyre" with no row selected gives
        // false, and a selected row with an empty cause also gives false.
        boolean enable = !reason.isEmpty() && type != null;
        mTv_submit.setEnabled(enable);
    }

    @OnClick(R.id.tv_submit)
    @SingleClick
    public void onClickSubmit(View view) {
        ExceptionType type = adapter.getSelectHelper().getSelectedItem();
        String reason = mEt_cause.getText().toString();
        // Null unless the launcher passed arg2 as true.
        BillExceptionResultFinisher callback = needResult ? new BillExceptionResultFinisher(this) : null;
        HttpHelper.request(this, this, WebUrls.buildApiUrl("v1/waybill/order/exception"), MapUtil.newMap()
                .append("waybillOrderId", waybillOrderId)
                .append("wayOrderExceptionType", type.typeId)
                .append("orderExceptionRemark", reason),
                "", true, callback);
    }


    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        waybillOrderId = getIntent().getStringExtra("arg1");
        needResult = getIntent().getBooleanExtra("arg2", false);
        mEt_cause.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mTv_submit.setEnabled(!s.toString().isEmpty());
                // Runs after the line above, so its stricter check, which also needs a selected
                // type, sets the final enabled state.
                checkAppVersion();
            }
        });

        mRv.setVisibility(View.VISIBLE);
        mRv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        // The list is built once here from unlockScreenOrientation, and the new adapter is stored
        // in the field within the same expression.
        mRv.setAdapter(adapter = new QuickRecycleViewAdapter<ExceptionType>(R.layout.common_item_pack5, unlockScreenOrientation()) {

            @Override
            protected void onBindData(Context context, final int position, ExceptionType item, int itemViewType, ViewHelper2 helper) {
                // The text colour and check icon both follow the item's isSelected state.
                helper.setText(R.id.tv_name, item.getDisplayName())
                        .setTextColorRes(R.id.tv_name, item.isSelected() ? R.color.color_A7CC6D : R.color.color_c2c2c2)
                        .setImageResource(R.id.iv_check, item.isSelected() ? R.drawable.delivery_ic_selected : R.drawable.delivery_ic_unselected)
                        .setRootOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles the row at the captured position in the adapter's
                                // selection helper, then rechecks whether submit may be enabled.
                                getSelectHelper().toggleSelect(position);
                                checkAppVersion();
                            }
                        });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.bill_activity_exception_apply;
    }

    public static class ExceptionType extends BaseSelector {
        final String typeId;

        public ExceptionType(String typeId) {
            this.typeId = typeId;
        }

        public String getDisplayName() {
            // The display text comes from AmountFormatter for the string id. For example, default
            // id 2 is passed as "2".
            return AmountFormatter.formatExceptionType(typeId);
        }

        public ExceptionType(int id) {
            // Stores the int as its decimal string, so 3 becomes "3", the same form the String
            // constructor takes.
            this.typeId = "" + id;
        }
    }
}
