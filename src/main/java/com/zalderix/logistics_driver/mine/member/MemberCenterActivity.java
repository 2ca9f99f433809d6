/*
 * Member centre screen that shows the user's membership state, a grid of five privileges,
 * enterprise names from the cached common info, and the packages that can be bought. initView
 * registers a receiver for the WX_PAY action, builds both grids, fills the privileges, and starts
 * the package-list and member-info requests. Picking a package in the inline view or in the meal
 * dialog posts an open or renew order and passes the reply to the WeChat SDK as a PayReq. The
 * payment callback onErrorCode may report the status to the server, then reloads the data and
 * opens the result page. Member info cached in UserSession is read by the display, the order and
 * the callback.
 */
package com.zalderix.logistics_driver.mine.member;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.DateFormatter;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.utils.LinkTextBuilder;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.mine.member.dialog.MemberMealDialog;
import com.zalderix.logistics_driver.mine.member.model.MemberPrivilegesModel;
import com.zalderix.logistics_driver.mine.member.model.PaymentResultBundle;
import com.zalderix.logistics_driver.mine.member.model.RequestOpenMember;
import com.zalderix.logistics_driver.mine.member.model.ResMemberInfo;
import com.zalderix.logistics_driver.mine.member.model.ResMemberPackage;
import com.zalderix.logistics_driver.mine.member.model.ResPaymentResult;
import com.zalderix.logistics_driver.mine.member.view.MemberPackageView;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;
import com.lorlatro.third.sdk.weixin.WeixinSdk;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import adapter.EnterpriseLogoAdapter;
import adapter.MemberPrivilegeAdapter;

import aspect.SingleClick;

import dialog.DialogHelper;

import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 开通会员界面
 */
public class MemberCenterActivity extends BaseActivity implements MemberPackageView.OnPackageSelectListener, PaymentBroadCast.PaymentCallback {
    /**
     * Filled and later nulled by MemberCenterActivity_ViewBinding; none of these views may be
     * touched after unbind.
     */
    @BindView(R.id.action_bar)
    Actionbar actionbar;

    @BindView(R.id.con_member_service_not_open)
    ViewGroup conMemberServiceNotOpen;
    @BindView(R.id.con_member_service_open)
    ViewGroup conMemberServiceOpen;

    @BindView(R.id.tv_special_service)
    TextView tvSpecialService;

    @BindView(R.id.img_member_user_header)
    ImageView imgMemberUserHeader;
    @BindView(R.id.tv_member_user_name)
    TextView tvMemberUserName;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.tv_valid_until)
    TextView tvValidUntil;
    @BindView(R.id.img_member_flag)
    ImageView imgMemberFlag;

    @BindView(R.id.rcy_member)
    RecyclerView rcyMember;

    @BindView(R.id.tv_owner_enterprise)
    TextView tvOwnerEnterprise;

    @BindView(R.id.rcy_en_terprise)
    RecyclerView rcyEnterPrise;

    @BindView(R.id.con_member_payment)
    MemberPackageView conMemberPayment;

    /**
     * Created once in initView, given the package list by isWindowTranslucent, and dismissed and
     * nulled in onDestroy.
     */
    private MemberMealDialog memberMealDialog;
    private MemberPrivilegeAdapter privilegeAdapter;
    private EnterpriseLogoAdapter enterpriseAdapter;
    private PaymentBroadCast paymentReceiver;

    /**
     * Appended to and never cleared, so each call of unlockScreenOrientation adds five more
     * entries.
     */
    private final List<MemberPrivilegesModel> privileges = new ArrayList<>();

    /**
     * 微信支付下单结果
     */
    private ResPaymentResult paymentResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }


    /**
     * One handle per kind of request: a new request of a kind disposes the running one first, and
     * onDestroy disposes all three.
     */
    Disposable mealListRequest, memberInfoRequest, openMemberRequest;

    /**
     * Loads the package list; this method is named isWindowTranslucent, but it returns nothing and
     * only issues this request and updates the views.
     */
    private void isWindowTranslucent() {
        getNavigator().showLoading();
        if (mealListRequest != null && !mealListRequest.isDisposed()) mealListRequest.dispose();
        mealListRequest = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .postBody("driverMatch/getMealList")
                .map(new HttpFunc<List<ResMemberPackage>>(new TypeToken<HttpResult<List<ResMemberPackage>>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    getNavigator().hideLoading();

                    // The first package starts out selected, and the same list object goes to both
                    // the inline view and the dialog. An empty list hides the inline payment view
                    // instead.
                    if (list.size() > 0) {
                        list.get(0).setChecked(true);
                        conMemberPayment.setNewDataList(list);
                        memberMealDialog.setMemberPackages(list);
                    } else {
                        conMemberPayment.setVisibility(View.GONE);
                    }
                }, e -> {
                    getNavigator().hideLoading();
                    getStateView().showError(e);
                });
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the receiver must be
     * unregistered in onDestroy.
     */
    private void registerPaymentReceiver() {
        paymentReceiver = new PaymentBroadCast();
        paymentReceiver.setListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalderix.logistics_driver.WX_PAY");
        registerReceiver(paymentReceiver, filter, RECEIVER_NOT_EXPORTED);
    }

    private void unregisterPaymentReceiver() {
        // The null check, together with the reset below, keeps unregisterReceiver from being
        // called twice, because it throws IllegalArgumentException for a receiver that is not
        // registered.
        if (paymentReceiver != null) {
            unregisterReceiver(paymentReceiver);
            paymentReceiver = null;
        }
    }

    @Override
    public void initView(Context ctx, Bundle args) {
        Actionbar ab = actionbar;
        ab.setTitle(ctx.getApplicationContext().getResources().getString(R.string.app_open_the_vip));
        ab.setTheme("trans");
        ab.setBackground(getDrawable(R.drawable.bg_top_mark));

        registerPaymentReceiver();

        // Five columns hold the five privileges in a single row; the enterprise grid below uses
        // three columns.
        rcyMember.setLayoutManager(new GridLayoutManager(this, 5));
        rcyMember.setHasFixedSize(true);
        privilegeAdapter = new MemberPrivilegeAdapter(rcyMember);
        rcyMember.setAdapter(privilegeAdapter);

        rcyEnterPrise.setLayoutManager(new GridLayoutManager(this, 3));
        rcyEnterPrise.setHasFixedSize(true);
        enterpriseAdapter = new EnterpriseLogoAdapter(rcyEnterPrise);
        rcyEnterPrise.setAdapter(enterpriseAdapter);

        // Both the dialog and the inline package view get this activity as their callback, so
        // either one ends up in onPackageSelected.
        if (memberMealDialog == null) {
            memberMealDialog = new MemberMealDialog();
            memberMealDialog.setOrderCallback(this);
        }
        conMemberPayment.setOrderCallback(this);
        // Must come after the adapters, the dialog and the callbacks exist, because it fills the
        // adapters and starts the requests that write into the dialog.
        unlockScreenOrientation();
    }

    @OnClick(R.id.ll_open_member)
    @SingleClick
    public void onClick(View v) {
        if (v.getId() == R.id.ll_open_member) {
            DialogHelper.DialogBuilder helper = getPageHelper();
            helper.setDialog(memberMealDialog);
            helper.show();
        }
    }

    /**
     * Reloads the package list and the member info; showPaymentResult calls this with status 0
     * after a successful payment.
     */
    @Override
    public void onStateChanged(int status) {
        super.onStateChanged(status);
        isWindowTranslucent();
        checkAppVersion();
    }

    private void unlockScreenOrientation() {
        // The five privileges are fixed and come from string and drawable resources, in this
        // display order.
        MemberPrivilegesModel privilege = new MemberPrivilegesModel(getResources().getString(R.string.app_mine_factory_price), R.drawable.icon_mine_factory_price);
        privileges.add(privilege);

        privilege = new MemberPrivilegesModel(getResources().getString(R.string.app_buy_tactics), R.drawable.icon_strategic_procurement);
        privileges.add(privilege);

        privilege = new MemberPrivilegesModel(getResources().getString(R.string.app_member_text_5), R.drawable.icon_factory_performance);
        privileges.add(privilege);

        privilege = new MemberPrivilegesModel(getResources().getString(R.string.app_mine_find_place_to_unload), R.drawable.icon_order_management);
        privileges.add(privilege);

        privilege = new MemberPrivilegesModel(getResources().getString(R.string.app_mine_carriage_subsidies), R.drawable.icon_carriage_subsidies_select);
        privileges.add(privilege);

        privilegeAdapter.setItems(privileges);

        // Shows the cached member info at once; the checkAppVersion reply below replaces it.
        if (UserSession.getMemberInfo() != null) {
            updateMemberStatusView(UserSession.getMemberInfo());
        }

        isWindowTranslucent();

        checkAppVersion();

        // The enterprise title is made visible only when the cached logo list is non-empty; only
        // each item's name goes to the adapter.
        if (UserSession.getCommonInfo().getSteelMillLogo() != null && UserSession.getCommonInfo().getSteelMillLogo().size() != 0) {
            tvOwnerEnterprise.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (ResCommon.ItemBean item : UserSession.getCommonInfo().getSteelMillLogo()) {
                list.add(item.getName());
            }
            enterpriseAdapter.setItems(list);
        }
    }

    /**
     * Fetches the member info on the io scheduler, updates the views and caches the result.
     */
    private void checkAppVersion() {
        if (memberInfoRequest != null && !memberInfoRequest.isDisposed()) memberInfoRequest.dispose();
        memberInfoRequest = OilMarketHttpFactory.getInstance()
                .getHttpMethods().getApi()
                .postBody("driverMatch/getMember")
                .map(new HttpFunc<ResMemberInfo>(new TypeToken<HttpResult<ResMemberInfo>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    updateMemberStatusView(result);
                    saveMemberInfo(result);

                }, e -> {
                    getNavigator().hideLoading();
                    // RxJava 2 rejects a null mapped value with a NullPointerException. This
                    // branch reads that as "no membership", so it shows and caches a status of 0.
                    if (e instanceof NullPointerException) {
                        ResMemberInfo memberInfo = new ResMemberInfo();
                        memberInfo.setStatus(0);
                        updateMemberStatusView(memberInfo);
                        saveMemberInfo(memberInfo);
                    } else {
                        getStateView().showError(e);
                    }
                });
    }

    /**
     * Writes only when the new value differs, by equals(), from the cached one.
     */
    private void saveMemberInfo(ResMemberInfo memberInfo) {
        if (UserSession.getMemberInfo() != null && UserSession.getMemberInfo().equals(memberInfo)) {
            return;
        }
        UserSession.saveMemberInfo(memberInfo);

    }

    private void updateMemberStatusView(ResMemberInfo memberInfo) {
        // Status 1 or 2 counts as a member. For example, status 0 shows the not-open panel and the
        // payment view, status 1 shows the open panel with the member icon, and status 2 shows the
        // open panel with the expired icon. With 1 or 2 the payment view is GONE.
        boolean isOpenMember = memberInfo.getStatus() == 1 || memberInfo.getStatus() == 2;
        conMemberServiceNotOpen.setVisibility(!isOpenMember ? View.VISIBLE : View.INVISIBLE);
        conMemberServiceOpen.setVisibility(!isOpenMember ? View.INVISIBLE : View.VISIBLE);
        conMemberPayment.setVisibility(!isOpenMember ? View.VISIBLE : View.GONE);
        if (!isOpenMember) {
            // The buy-now text comes first, then a space, then the second string, and only that
            // second part is coloured with the main text colour.
            String last = getApplicationContext().getResources().getString(R.string.app_buy_member_now);
            String first = getApplicationContext().getResources().getString(R.string.app_value_besselife_car_service_department_open_member);
            SpannableStringBuilder span = LinkTextBuilder
                    .create(last + " " + first)
                    .setColor(ContextCompat.getColor(self.getApplicationContext(), R.color.colorMainTextColor), false, first)
                    .build();
            tvSpecialService.setText(span);
        } else {
            tvMemberPhone.setText(UserSession.getUserCenter().getPhone());
            // Falls back to the phone number when the full name is empty.
            tvMemberUserName.setText(TextUtils.isEmpty(UserSession.getUserCenter().getFullName()) ? UserSession.getUserCenter().getPhone() : UserSession.getUserCenter().getFullName());
            // With no maturity time, the valid-until text is left as it was.
            if (!TextUtils.isEmpty(memberInfo.getMaturityTime())) {
                tvValidUntil.setText(getString(R.string.app_member_valid_until,
                        memberInfo.getMaturityTime()));
            }
            imgMemberFlag.setImageResource(memberInfo.getStatus() == 2
                    ? R.drawable.icon_member_expried
                    : R.drawable.icon_member);
        }
    }

    /**
     * Only status 0 has an effect. The order time is the device's clock at this moment, and the
     * price is the one stored in onPackageSelected.
     */
    private void showPaymentResult(int status) {
        if (status == 0) {
            onStateChanged(status);
            if (paymentResult == null) {
                return;
            }
            PaymentResultBundle bundle = new PaymentResultBundle();
            bundle.setPaymentType("微信支付");
            bundle.setOrderNo(paymentResult.getPayOrderNo());
            bundle.setPrice(paymentResult.getPrice());
            bundle.setOrderTime(DateFormatter.format("yyyy-MM-dd HH:mm:ss", new Date().getTime()));
            PageNavigator.openMemberPaymentResult(this, bundle);

        }
    }

    @Override
    public void onPackageSelected(ResMemberPackage rmp) {
        // The dialog closes first, so selecting from it never leaves it open over the payment
        // flow.
        if (memberMealDialog != null && memberMealDialog.isShowing()) {
            memberMealDialog.dismissDialog();
        }

        // Without cached member info it returns silently and sends no order.
        if (UserSession.getMemberInfo() == null) {
            return;
        }

        String url = "driverMatch/openMember";
        String type = "1";
        // A null status counts as 0. Only status 1 renews, with type "2"; any other status,
        // including 2, uses openMember with type "1".
        if (1 == (UserSession.getMemberInfo().getStatus() == null ? 0 : UserSession.getMemberInfo().getStatus())) {
            url = "driverMatch/renewMember";
            type = "2";
        }
        if (openMemberRequest != null && !openMemberRequest.isDisposed()) openMemberRequest.dispose();
        getNavigator().showLoading();
        RequestOpenMember requestOpenMember = new RequestOpenMember(rmp.getId(), "1", type, "1");
        openMemberRequest = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody(url, IHttpMethods.mGson.toJson(requestOpenMember))
                .map(new HttpFunc<ResPaymentResult>(new TypeToken<HttpResult<ResPaymentResult>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .subscribe(result -> {
                    getNavigator().hideLoading();
                    paymentResult = result;
                    // Uses money unless it is empty, in which case it uses the preferential price:
                    // money "" with a preferential price of "99" gives "99".
                    result.setPrice(TextUtils.isEmpty(rmp.getMoney()) ? rmp.getPreferentialPrice() : rmp.getMoney());
                    PayReq payReq = new PayReq();
                    payReq.appId = result.getAppId();
                    payReq.partnerId = result.getPartnerId();
                    payReq.prepayId = result.getPrepayId();
                    // "Sign=WXPay" is the fixed package value that WeChat Pay app requests use;
                    // the other fields are copied from the server's order reply.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = result.getNonceStr();
                    payReq.timeStamp = result.getTimestamp();
                    payReq.sign = result.getSign();
                    // sendReq does not return the payment outcome; this activity gets it through
                    // onErrorCode.
                    WeixinSdk.getInstance(this).getApi().sendReq(payReq);

                }, e -> getNavigator().hideLoading());
    }

    @Override
    public void onErrorCode(int status) {
        // When the cached status is 1, the status report to the server is skipped and only the
        // result handling runs.
        if (UserSession.getMemberInfo().getStatus() == 1) {
            showPaymentResult(status);
            return;
        }
        HashMap map = MapUtil.newHashMap();
        // Status 0 is reported as "1", and any other status as "4".
        map.put("status", status == 0 ? "1" : "4");
        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("driverMatch/upMember", IHttpMethods.mGson.toJson(map))
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.computation())
                .subscribe(s -> {
                    showPaymentResult(status);
                    Log.d(MemberCenterActivity.class.getSimpleName(), "状态更改响应数据：" + s);
                }, e -> {
                    // A null reply still counts as done and shows the result; any other error is
                    // only logged.
                    if (e instanceof NullPointerException) {
                        showPaymentResult(status);
                    }
                    Log.e(MemberCenterActivity.class.getSimpleName(), "状态更改异常：" + e.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Requests are disposed so that late replies do not touch views being released. After that
        // the page helper and the meal dialog are dismissed and the receiver is unregistered.
        super.onDestroy();
        if (memberInfoRequest != null && !memberInfoRequest.isDisposed()) {
            memberInfoRequest.dispose();
            memberInfoRequest = null;
        }

        if (mealListRequest != null && !mealListRequest.isDisposed()) {
            mealListRequest.dispose();
            mealListRequest = null;
        }

        if (openMemberRequest != null && !openMemberRequest.isDisposed()) {
            openMemberRequest.dispose();
            openMemberRequest = null;
        }

        getPageHelper().dismiss();

        unregisterPaymentReceiver();

        if (memberMealDialog != null) {
            memberMealDialog.dismissDialog();
            memberMealDialog = null;
        }
    }
}
