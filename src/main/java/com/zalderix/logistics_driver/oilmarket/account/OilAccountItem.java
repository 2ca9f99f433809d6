/*
 * Renders one ledger entry as a row in a kale adapter list and opens the detail page when the row
 * is tapped. The adapter calls bindViews once per row view to attach the annotated fields. It then
 * calls handleData for each entry shown in that row, which fills the date, icon, type label and
 * signed amount and installs a click listener for that entry's id. The Context given to the
 * constructor is used both to load icons and to navigate.
 */
package com.zalderix.logistics_driver.oilmarket.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.oilmarket.entity.OilAccountDetail;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kale.adapter.item.AdapterItem;

public class OilAccountItem implements AdapterItem<OilAccountDetail> {

    /**
     * 账单类型
     */
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    /**
     * 账单类型
     */
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * 账单日期
     */
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * 账单金额
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /** context */
    private Context context;

    public OilAccountItem(Context context) {
        this.context = context;
    }

    @Override
    public void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(OilAccountDetail item, int position) {
        // Rows are reused, so the visible state and the listener are set again for every entry.
        line.setVisibility(View.VISIBLE);
        bindDetail(item);
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry's id so that OilAccountDetailFragment can fetch the same record
                // by id.
                PageNavigator.openSimplePage(
                        context,
                        OilAccountDetailFragment.class.getName(),
                        OilAccountDetailFragment.newArguments(item.getId()));
            }
        });
    }
    private void bindDetail(OilAccountDetail detail){

        String transactionType = detail.getTradeType(); //交易收支类型
        // An empty trade type is treated like an unknown type, so every view is still set.
        if(TextUtils.isEmpty(transactionType)) transactionType = "";
        tvDate.setText(detail.getDealDate()); //交易日期

        Drawable drawableIn = null;
        boolean positive = true;
        // The trade type picks both the icon and the sign. An unrecognised type leaves the icon
        // null, which clears any image left from a reused row, and keeps the plus sign.
        switch (transactionType){
            case "CHARGE" : {
                drawableIn = context.getResources().getDrawable(R.drawable.ic_fare);
                positive = true;
                break;
            }
            case "CONSUME" : {
                drawableIn = context.getResources().getDrawable(R.drawable.ic_consume);
                positive = false;
                break;
            }
            case "REVERSE" : {
                drawableIn = context.getResources().getDrawable(R.drawable.ic_draw);
                positive = true;
                break;
            }
            default: {}
        }

        imgIcon.setImageDrawable(drawableIn);

        // The label comes from the server's dictionary text rather than from the trade type
        // switch, and falls back to a fixed text when that text is absent.
        String type = detail.getTradeType_dictText();
        if(!TextUtils.isEmpty(type)){ tvType.setText(type);}
        else { tvType.setText("未知类型"); }

        String pm = positive ? "+" : "-";

        // The amount is shown rounded to two places half up with its sign, so a CHARGE of 5 shows
        // as +5.00.
        if(null != detail.getAmount()){
            BigDecimal bigDecimal = detail.getAmount()
                    .setScale(2, RoundingMode.HALF_UP);
            tvMoney.setText(pm + bigDecimal.toString());
        } else{
            tvMoney.setText("未知金额");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oil_market_bill_item;
    }
}
