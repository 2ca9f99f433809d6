/*
 * Fills one row of the funds-flow list from an IAccountInfoModel. bindViews attaches the row's
 * views once, then handleData is called for each position and shows either the date header or the
 * content block, based on the model's type. Rows are reused, so every call sets the visibility of
 * both parts.
 */
package com.zalderix.logistics_driver.oilmarket.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.account.model.IAccountInfoModel;

import kale.adapter.item.AdapterItem;

/**
 * Describe:资金流水列表item
 */

public class AccountItemView implements AdapterItem<IAccountInfoModel> {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_dateTime)
    TextView tvDateTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.content)
    ConstraintLayout content;

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(IAccountInfoModel model, int position) {
        // Both branches set the visibility of content and tvDate, because a reused row may have
        // shown the other type before. Any other type leaves the row exactly as it was last bound.
        switch (model.getType()) {
            case TYPE_CONTENT:
                content.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.GONE);
                /* 设置数据*/
                tvTitle.setText(model.getTitle());
                tvAmount.setText(model.getAmount());
                tvDateTime.setText(model.getDateTime());
                tvBalance.setText(model.getBalance());

                break;
            case TYPE_DATE:
                content.setVisibility(View.GONE);
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(model.getDate());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oil_account_item_view;
    }

    @Override
    public void setViews() {

    }
}
