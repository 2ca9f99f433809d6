/*
 * Shows the detail screen for one wallet bill, chosen by its serial number. initView reads the
 * arguments, sets the header and calls loadBillDetail. That method fetches the bill on an IO
 * thread, then on the main thread stores it in billDetail and calls bindBillDetail. bindBillDetail
 * picks an icon and, depending on the bill type, fills llContent with label rows from createRow;
 * type "4" also gets the three steps from buildStatuses. The one disposable is shared by
 * loadBillDetail, onDestroy and onStateChanged so that at most one request runs at a time, and
 * dateMode picks one of the two header layouts in updateHeader.
 */
package com.zalderix.logistics_driver.fund;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResBillDetail;
import com.zalderix.logistics_driver.entity.ResBillStatus;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.mine.view.StepView;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import aspect.SingleClick;

import com.google.gson.reflect.TypeToken;

public class FundDeatilFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    Actionbar actionBar;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.stepView)
    StepView stepView;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.state_line)
    View stateLine;
    @BindView(R.id.ll_root)
    ScrollView llRoot;

    /**
     * Set only by a successful load; the show methods and buildStatuses read it, so they must run
     * after a response has arrived.
     */
    private ResBillDetail billDetail;
    private String serialNo;
    /**
     * The one request in flight; every loadBillDetail call replaces it, and both that method and
     * onDestroy dispose it.
     */
    private Disposable disposable;
    /**
     * Read from the "date" argument; true gives an action-bar header with a title, false hides the
     * action bar and shows tvCompleted instead.
     */
    private boolean dateMode = false;
    /**
     * Taken from the session once in initView; when the session has no common info it is null and
     * getStatusText returns an empty string for every code.
     */
    private List<ResCommon.ItemBean> walletBillStatuses;

    /**
     * The keys "serial_id" and "date" must match the ones initView reads; a bundle without them
     * yields a null serial and false for the date flag.
     */
    public static Bundle newArguments(String serialNo, boolean isDate) {
        Bundle bundle = new Bundle();
        bundle.putString("serial_id", serialNo);
        bundle.putBoolean("date", isDate);
        return bundle;
    }


    @Override
    public void initView(Context context, Bundle args) {
        // getArguments() must be non-null here, so the fragment has to be created with a bundle
        // such as the one from newArguments.
        serialNo = getArguments().getString("serial_id");
        dateMode = getArguments().getBoolean("date");
        updateHeader(dateMode, "账单明细");
        setLoading(true);
        walletBillStatuses = UserSession.getCommonInfo() != null ? UserSession.getCommonInfo().getWalletBillStatus() : null;
        loadBillDetail();
    }

    private void loadBillDetail() {
        // A request still in flight is dropped first, so an older response cannot bind over a
        // newer one when onStateChanged reloads.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // HttpFunc maps the raw response to a ResBillDetail; it is given the full
        // HttpResult<ResBillDetail> type through a TypeToken because a generic type cannot be
        // passed as a class literal.
        MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("serialNo", serialNo);
        // The request runs on the IO scheduler, and both consumers touch views, so results are
        // observed on the main thread.
        disposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/wallet/detail", map)
                .map(new HttpFunc<ResBillDetail>(new TypeToken<HttpResult<ResBillDetail>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResBillDetail>() {
                    @Override
                    public void accept(ResBillDetail detail) throws Exception {
                        billDetail = detail;
                        bindBillDetail();
                        // The scroll content becomes visible only once the rows are bound.
                        llRoot.setVisibility(View.VISIBLE);
                        // Because this runs after bindBillDetail, in non-date mode the ic_draw
                        // icon set by updateHeader(false) replaces the icon that bindBillDetail
                        // chose.
                        updateHeader(dateMode, "账单明细");
                        release();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        llRoot.setVisibility(View.GONE);
                        release();
                        // On error the action bar is shown even outside date mode, with an empty
                        // title in that case, and the state view then shows the error.
                        updateHeader(true, dateMode ? "账单明细" : "");
                        getStateView().showError(0, throwable);
                    }
                });
    }

    /**
     * Types "3" and "5" only change the icon and leave llContent and the step area as the layout
     * had them; any other type changes neither. The type must be non-null, because a switch on a
     * null String throws NullPointerException.
     */
    private void bindBillDetail() {
        String walletBillType = billDetail.getWalletBillType();
        Drawable icon = null;
        switch (walletBillType) {
            case "1":
                showPendingDetail();
                icon = getResources().getDrawable(R.drawable.ic_fare);
                break;
            case "3":
                icon = getResources().getDrawable(R.drawable.ic_invest);
                break;
            case "4":
                icon = getResources().getDrawable(R.drawable.ic_draw);
                // Only status "1" or "0" reaches showFinalSteps, with isFail true for "1"; any
                // other status, including null, goes to showSuccessSteps. For example, status "2"
                // shows the in-progress steps.
                if (Status.FAILED.value.equals(billDetail.getBillStatus()) || Status.COMPLETED.value.equals(billDetail.getBillStatus())) {
                    showFinalSteps(Status.FAILED.value.equals(billDetail.getBillStatus()));
                } else {
                    showSuccessSteps();
                }
                break;
            case "5":
                icon = getResources().getDrawable(R.drawable.ic_consume);
                break;
        }

        if (icon != null) {
            imgIcon.setImageDrawable(icon);
        }

        if (billDetail.getMoney() != null) {
            billDetail.getMoney().contains("-");
        }
        "4".equals(billDetail.getWalletBillType());

        // Title and amount are set for every type, including unknown ones.
        tvName.setText(billDetail.getTitle());
        tvMoney.setText(billDetail.getMoney());
    }

    /**
     * Each show method clears llContent first, so a reload through onStateChanged does not stack a
     * second set of rows. Here the step area and its divider are hidden, and the status row is
     * blank when the session table lacks the code.
     */
    private void showPendingDetail() {
        llContent.removeAllViews();
        llStep.setVisibility(View.GONE);
        stateLine.setVisibility(View.GONE);
        llContent.addView(createRow("当前状态：", "已存入钱包", 0, false));
        llContent.addView(createRow("业务单号：", billDetail.getBizNo(), 0, false));
        llContent.addView(createRow("交易状态：", getStatusText(billDetail.getBillStatus()), 0, false));
        llContent.addView(createRow("支付时间：", billDetail.getBizTime(), 0, false));
        llContent.addView(createRow("联系打款方：", billDetail.getContact(), getResources().getColor(R.color.colorTheme), true));
    }

    /**
     * The step list comes from buildStatuses for the current status, and the step view gets 2 and
     * 3 with the last flag false, whereas showFinalSteps passes 3 and 3.
     */
    private void showSuccessSteps() {
        llContent.removeAllViews();
        llStep.setVisibility(View.VISIBLE);
        stateLine.setVisibility(View.VISIBLE);
        List<ResBillStatus> statuses = buildStatuses(billDetail.getBillStatus());
        stepView.setSteps(2, 3, statuses, false);
        llContent.addView(createRow("提现金额：", billDetail.getMoney(), 0, false));
        llContent.addView(createRow("提现账户：", billDetail.getOppAccountNo(), 0, false));
        llContent.addView(createRow("提现银行：", billDetail.getOppBankName(), 0, false));
        llContent.addView(createRow("申请时间：", billDetail.getBizTime(), 0, false));
        llContent.addView(createRow("联系客服：", billDetail.getContact(), getResources().getColor(R.color.colorTheme), true));
    }

    /**
     * Callers come here only when the status is "0" or "1", so getBillStatus() is non-null and the
     * equals call cannot throw. The step view's last flag is true only for "0". When isFail is
     * true, the final row shows fixed failure text instead of getBizCompleteTime().
     */
    private void showFinalSteps(boolean isFail) {
        llContent.removeAllViews();
        llStep.setVisibility(View.VISIBLE);
        stateLine.setVisibility(View.VISIBLE);
        List<ResBillStatus> statuses = buildStatuses(billDetail.getBillStatus());
        stepView.setSteps(3, 3, statuses, billDetail.getBillStatus().equals(Status.COMPLETED.value));

        llContent.addView(createRow("提现金额：", billDetail.getMoney(), 0, false));
        llContent.addView(createRow("提现账户：", billDetail.getOppAccountNo(), 0, false));
        llContent.addView(createRow("提现银行：", billDetail.getOppBankName(), 0, false));
        llContent.addView(createRow("申请时间：", billDetail.getBizTime(), 0, false));
        llContent.addView(createRow("到账时间：", isFail ? "到账失败" : billDetail.getBizCompleteTime(), 0, false));
        llContent.addView(createRow("联系客服：", billDetail.getContact(), getResources().getColor(R.color.colorTheme), true));
    }

    /**
     * value is compared directly as a string by the fragment rather than going through getStatus.
     */
    public enum Status {
        COMPLETED("0"),
        FAILED("1"),
        IN("2");

        Status(String value) {
            this.value = value;
        }

        String value;

        /**
         * Any code other than "0" or "1", including null, maps to IN; for example "7" gives IN.
         */
        public static Status getStatus(String from) {
            if (COMPLETED.value.equals(from)) {
                return COMPLETED;
            } else if (FAILED.value.equals(from)) {
                return FAILED;
            } else {
                return IN;
            }
        }
    }

    /**
     * colorRes is a resolved colour int, not a resource id, since callers pass getColor(...); 0
     * keeps the layout's colour. Inflating with llContent as parent but without attaching gives
     * the row LinearLayout params and leaves the add to the caller. When click is true, a tap
     * opens the dialer with "tel:" plus the content; ACTION_DIAL fills in the number without
     * placing the call, and empty content makes the tap do nothing.
     */
    private View createRow(String title, final String content, int colorRes, boolean click) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bill, llContent, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        if (colorRes != 0) {
            tvContent.setTextColor(colorRes);
        }
        if (click) {
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(content)) {
                        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + content));
                        startActivity(phoneIntent);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Always returns exactly three steps. A null code is treated as still in progress.
     */
    private List<ResBillStatus> buildStatuses(String code) {
        // In every branch the first step carries getBizTime(); only the completed branch uses
        // getBizCompleteTime().
        List<ResBillStatus> list = new ArrayList<>();
        if (Status.COMPLETED.value.equals(code)) {
            list.add(new ResBillStatus("发起提现", billDetail.getBizTime()));
            list.add(new ResBillStatus("银行处理中", ""));
            list.add(new ResBillStatus("到账成功", billDetail.getBizCompleteTime()));
        } else if (Status.FAILED.value.equals(code)) {
            list.add(new ResBillStatus("发起提现", billDetail.getBizTime()));
            list.add(new ResBillStatus("银行处理中", ""));
            list.add(new ResBillStatus("到账失败", "已将提现资金退回至钱包"));
        } else {
            list.add(new ResBillStatus("发起提现", billDetail.getBizTime()));
            list.add(new ResBillStatus("银行处理中", "预计两个小时内到账"));
            list.add(new ResBillStatus("到账成功", ""));
        }
        return list;
    }

    /**
     * Scans the session table for a matching id and returns "" when the table is null or nothing
     * matches, so an unknown code shows as a blank value.
     */
    private String getStatusText(String billStatus) {
        if (walletBillStatuses == null) {
            return "";
        }
        for (ResCommon.ItemBean item : walletBillStatuses) {
            if (item.getId().equals(billStatus)) {
                return item.getShowText();
            }
        }
        return "";
    }

    /**
     * tvCompleted is visible only in non-date mode, so this handler fires only there; it closes
     * the whole host activity, not just this fragment.
     */
    @SingleClick
    @OnClick(R.id.tv_completed)
    public void onClick(View view) {
        getActivity().finish();
    }

    /**
     * false also switches the status bar to light mode, sets the icon's top margin to 67 dp and
     * its image to ic_draw. The margin is set on the existing params, so repeated calls leave it
     * at 67 dp instead of adding up.
     */
    private void updateHeader(boolean isTopBar, String title) {
        if (isTopBar) {
            tvCompleted.setVisibility(View.GONE);
            actionBar.setVisibility(View.VISIBLE);
            actionBar.setTitle(title);
        } else {
            StatusBarUtil.setLightStatusBar(getActivity().getWindow(), true);
            tvCompleted.setVisibility(View.VISIBLE);
            actionBar.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgIcon.getLayoutParams();
            lp.setMargins(0, DisplayUtils.dpToPx(getContext(), 67.0F), 0, 0);
            imgIcon.setImageResource(R.drawable.ic_draw);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps a late response from calling into views after the fragment is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The status argument is not used; loadBillDetail cancels any request still running before
     * starting a new one.
     */
    @Override
    public void onStateChanged(int status) {
        setLoading(true);
        loadBillDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_deatil;
    }
}
