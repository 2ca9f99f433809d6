/*
 * Renders one signup as a list row and lets the driver cancel it. handleData fills in the logo,
 * company name, route, status, source brand, reference price and date, and makes the row open the
 * goods detail screen. While a signup has status 0, its operation button opens the cancel dialog
 * built by CancelClickListener and CancelDialogConfig. Confirming there calls cancelSignup, which
 * sends a DELETE for the signup id. On success it shows a toast and posts EventRefresh(1), so
 * SignUpFragment reloads.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.driver2.business.running.GoodDetailActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResSignup;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;
import com.zalderix.passport.rx.HttpFunc;
import com.quabevik.android.util2.LauncherIntent;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import kale.adapter.item.AdapterItem;

import com.google.gson.reflect.TypeToken;

public class SignupItem implements AdapterItem<ResSignup> {

    /**
     * Package-visible because CancelClickListener reads it to build the dialog.
     */
    Context context;

    /**
     * One Toast is kept and its text reset, so repeated cancels reuse a single toast instead of
     * creating a new one each time.
     */
    private Toast toast;

    public SignupItem(Context context) {
        this.context = context;
    }

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.cv_root)
    LinearLayout cvRoot;

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(final ResSignup signup, int position) {

        // Casts the existing params, so the layout must give cvRoot margin-capable params. They
        // are edited in place and then set back to apply the change.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cvRoot.getLayoutParams();
        if (position == 0) {
            // Row 0 gets a 12dp top gap, and every other row gets -6dp, which pulls it 6dp up
            // toward the row above.
            layoutParams.topMargin = DisplayUtils.dpToPx(context, 12.0F);
        } else {
            layoutParams.topMargin = DisplayUtils.dpToPx(context, -6.0F);
        }
        cvRoot.setLayoutParams(layoutParams);

        cvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GoodDetailActivity for the signup's find-car id with three boolean extras,
                // and asks for a result with request code 1.
                LauncherIntent.Builder builder = new LauncherIntent.Builder();
                builder.setClass(context, GoodDetailActivity.class);
                builder.putExtra("arg1", signup.getFindCarId());
                builder.putExtra("arg2", false);
                builder.putExtra("arg3", false);
                builder.putExtra("arg5", true);
                builder.build().startActivityForResult(1);
            }
        });

        ResSignup.UserBean user = signup.getUser();
        // Without a user, the photo falls back to the default and the name is cleared.
        if (user != null) {
            GlideUtils.loadImageView(context, user.getPhoto(), ivLogo, R.drawable.default_user_photo, R.drawable.comp_icon);
            tvName.setText(user.getCompanyName());
        } else {
            ivLogo.setImageResource(R.drawable.default_user_photo);
            tvName.setText("");
        }

        ResSignup.SaddrBean saddr = signup.getSaddr();
        // A missing address clears the text.
        if (saddr != null) {
            tvFrom.setText(saddr.getProvince() + "·" + saddr.getCity());
        } else {
            tvFrom.setText("");
        }

        ResSignup.RaddrBean raddr = signup.getRaddr();
        if (raddr != null) {
            tvTo.setText(raddr.getProvince() + "·" + raddr.getCity());
        } else {
            tvTo.setText("");
        }

        // Only status 0 shows the cancel button, with a new CancelClickListener tied to this row
        // and signup. Statuses 1 and 2 hide the button. Any other value leaves the label and
        // button as they were.
        switch (signup.getStatus()) {
            case 0:
                tvState.setText("已报名");
                tvState.setTextColor(context.getResources().getColor(R.color.bill_link));
                tvOperation.setVisibility(View.VISIBLE);
                tvOperation.setOnClickListener(new CancelClickListener(this, signup));
                break;
            case 2:
                tvState.setText("已取消");
                tvState.setTextColor(context.getResources().getColor(R.color.signup_state_cancelled));
                tvOperation.setVisibility(View.GONE);
                break;
            case 1:
                tvState.setText("已派车");
                tvState.setTextColor(context.getResources().getColor(R.color.signup_state_dispatched));
                tvOperation.setVisibility(View.GONE);
                break;
        }

        tvType.setText(signup.getSourceBrand());
        final String transportName = TransportUnitNameLookup.getTransportUnitName(String.valueOf(signup.getGoodsUnit()));
        tvPrice.setText("参考运价：" + NumberFormatter.formatTwoDecimals(signup.getShipFee()) + "元/" + transportName);
        // The add time is shown exactly as received, with no formatting.
        tvDate.setText(signup.getAddTime());


    }

    /**
     * 取消报名成功，弹窗提示，并刷新列表
     */
    private void onCancelSuccess() {
        if (toast == null) {
            toast = Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT);
        } else {
            toast.setText("取消成功");
        }
        toast.show();
        // Type 1 is the refresh type SignUpFragment listens for to reload its list.
        EventBus.getDefault().post(new EventRefresh(1));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_signup;
    }

    @Override
    public void setViews() {

    }

    /**
     * 取消报名
     */
    void cancelSignup(String id) {
        // The id is appended to the path; for example, id 42 gives "v1/enroll/42", and a null id
        // gives "v1/enroll/null".
        final String url = "v1/enroll/" + id;
        // The DELETE runs on an IO thread, and both callbacks run on the main thread, where toasts
        // can be shown.
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .delete(url)
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        onCancelSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A NullPointerException is handled as a successful cancel. Any other
                        // error shows its message in a toast and leaves the list unchanged.
                        if (!(e instanceof NullPointerException)) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            onCancelSuccess();
                        }
                    }
                });
    }


}
