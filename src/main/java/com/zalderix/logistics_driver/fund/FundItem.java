/*
 * Fills one row of the wallet bill list from a bill entry. handleData shows the date group header
 * only when filterTime is non-empty and shows or hides the divider from isShowLine. It then hands
 * the icon, texts and amount colour to bindDetails and sets a tap that opens the bill detail
 * screen. The context given at construction is used both for resources and for that navigation.
 */
package com.zalderix.logistics_driver.fund;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.entity.ResUserBill;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.R;

import kale.adapter.item.AdapterItem;

/**
 * One row of the wallet bill list. bindViews binds this object to a row view before handleData
 * fills it.
 */
public class FundItem implements AdapterItem<ResUserBill.WalletBillDTOBean> {

    @BindView(R.id.tv_date_kind)
    TextView tvDateKind;

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.line)
    View line;

    /**
     * Used for resource lookups in bindDetails and as the launch context for the detail screen.
     */
    private Context context;

    public FundItem(Context context) {
        this.context = context;
    }


    /**
     * Empty; all view setup happens in bindViews and handleData.
     */
    @Override
    public void setViews() {

    }

    @Override
    public void bindViews(View itemView) {
        // Fills the @BindView fields from itemView; handleData depends on them being set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void handleData(ResUserBill.WalletBillDTOBean data, int position) {
        if (!TextUtils.isEmpty(data.getFilterTime())) {
            tvDateKind.setText(data.getFilterTime());
            tvDateKind.setVisibility(View.VISIBLE);
        } else {
            tvDateKind.setVisibility(View.GONE);
        }
        line.setVisibility(data.isShowLine() ? View.VISIBLE : View.GONE);
        bindDetails(data);
        // Each handleData call sets a new listener, so the tap always uses this position's data.
        // Rows whose canDetail is "0" ignore taps; any other value, including null, opens the
        // detail screen with true as the date flag, which gives that screen its action-bar header.
        llRoot.setOnClickListener(v -> {
            if ("0".equals(data.getCanDetail())) {
                return;
            }
            PageNavigator.openFundDetail(context, data.getSerialNo(), true);
        });
    }

    private void bindDetails(ResUserBill.WalletBillDTOBean data) {
        // With an empty type code the method returns before setting anything, so date, icon, type,
        // status and amount keep what the row showed before.
        String typeVoEnum = data.getTypeVoEnum();
        if (TextUtils.isEmpty(typeVoEnum)) {
            return;
        }
        tvDate.setText(data.getTradingHour());
        Drawable icon;
        switch (typeVoEnum) {
            case "1":
                icon = context.getResources().getDrawable(R.drawable.ic_fare);
                break;
            case "2":
                icon = context.getResources().getDrawable(R.drawable.ic_draw);
                break;
            case "3":
                icon = context.getResources().getDrawable(R.drawable.ic_consume);
                break;
            case "4":
                icon = context.getResources().getDrawable(R.drawable.ic_membership);
                break;
            case "5":
                icon = context.getResources().getDrawable(R.drawable.ic_chasing);
                break;
            // Unknown codes fall back to the same icon as "1".
            default:
                icon = context.getResources().getDrawable(R.drawable.ic_fare);
                break;
        }

        imgIcon.setImageDrawable(icon);
        tvType.setText(data.getTypeName());
        tvFail.setText(data.getBillStatusName());
        tvMoney.setText(data.getAmountVo());
        // A colour of "1" uses the highlight colour; any other value, including null, uses the
        // normal one.
        tvMoney.setTextColor("1".equals(data.getColour()) ? context.getResources().getColor(R.color.fund_amount_highlight) : context.getResources().getColor(R.color.fund_amount_normal));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_fund;
    }
}
