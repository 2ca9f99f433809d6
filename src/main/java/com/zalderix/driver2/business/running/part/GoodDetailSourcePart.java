/*
 * Shows the goods details in two item views: the first is always visible and the second folds
 * behind a toggle label. The fold state is kept only in the toggle's tag: true means folded and
 * null means expanded. refreshView always resets the section to folded, and clicks flip the state.
 * bindData rebuilds both views from the detail record.
 */
package com.zalderix.driver2.business.running.part;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.R;
import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.business.running.bean.SourceOwner;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;

/**
 * 货源详情
 */

public class GoodDetailSourcePart extends BaseGoodDetailPart {

    @BindView(R.id.itemView1)
    ItemInfoView mItemView1;
    @BindView(R.id.itemView2)
    ItemInfoView mItemView2;
    @BindView(R.id.tv_fold)
    TextView mTv_fold;

    @Override
    public void refreshView() {
        super.refreshView();

        // Each refresh folds the section, whatever state the user left it in.
        updateFoldState(true);
    }

    // 忽略短时间内的重复点击
    @SingleClick
    @OnClick(R.id.tv_fold)
    public void onClickFold(View view) {
        // A null tag means the section is expanded, so a click folds it. Starting from a refresh
        // (tag true), the first click expands it and clears the tag, and the next click folds it
        // again.
        boolean collapsed = view.getTag() == null ? true : false;
        updateFoldState(collapsed);
    }

    private void updateFoldState(boolean collapsed) {
        if (!collapsed) {
            mTv_fold.setTag(null);
            mTv_fold.setText(R.string.merchandise_details_up);
            mTv_fold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            mItemView2.setVisibility(View.VISIBLE);

        } else {
            mTv_fold.setTag(true);
            mTv_fold.setText(R.string.merchandise_details_down);
            mTv_fold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            mItemView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(GoodDetailData item) {
        mItemView1.clear();
        // A source owner is required: a null owner makes the next line throw.
        SourceOwner sourceOwner = item.getSourceOwner();
        mItemView1.setTitle("货源信息");
        mItemView1.addLine("货主: " + (TextUtils.isEmpty(sourceOwner.getCompanyName()) ? "" : sourceOwner.getCompanyName()));
        mItemView1.addLine("品名: " + item.getSourceBrand());
        mItemView1.addLine("品种: " + item.getSourceKinds());
        mItemView1.addLine("标签: " + item.getLabel());
        mItemView1.addLine("供应商："+item.getSourceSupplier());

        mItemView1.apply();

        mItemView2.clear();
        String sourceGoodsWorth = item.getSourceGoodsWorth();
        // The raw worth is formatted together with the transport unit before it goes into the
        // title.
        sourceGoodsWorth = AmountFormatter.formatPrice(sourceGoodsWorth, item.getTransportUnit());

        mItemView2.setTitle("货物价值: " + sourceGoodsWorth);
        // Null texts are shown as an empty value after the label.
        mItemView2.addLine("货物描述: " + (item.getSourceDescribe() != null ? item.getSourceDescribe() : ""));
        mItemView2.addLine("路耗: " + item.getSourcePathLoss() + "%");
        mItemView2.addLine("运输约定: " + (item.getTransitArrange() != null ? item.getTransitArrange() : ""));
        mItemView2.addLine("理赔约定: " + (item.getClaimArrange() != null ? item.getClaimArrange() : ""));
        mItemView2.addLine("其他约定: " + (item.getOtherArrange() != null ? item.getOtherArrange() : ""));

        mItemView2.apply();
    }

    @Override
    public void bindOrderInfo(OrderInfo orderInfo) {

    }
}
