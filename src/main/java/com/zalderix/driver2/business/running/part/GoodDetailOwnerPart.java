/*
 * Fills the owner card from the agent info in GoodDetailData. Each row (location, contact, phone)
 * is shown with its text when the value is non-empty and hidden otherwise. The star rating is
 * shown only when the reputation value parses as a float.
 */
package com.zalderix.driver2.business.running.part;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.R;
import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.business.running.bean.SourceOwner;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.utils.ColoredTextBuilder;
import com.zalderix.driver2.view.StarRatingBar;

/**
 * 货主信息
 */

public class GoodDetailOwnerPart extends BaseGoodDetailPart {

    @BindView(R.id.tv_offeror_name)
    TextView mTv_offer;
    @BindView(R.id.tv_location)
    TextView mTv_location;
    @BindView(R.id.tv_contract_name)
    TextView mTv_contract_name;
    @BindView(R.id.tv_contract_phone)
    TextView mTv_contract_phone;
    @BindView(R.id.vg_rating)
    ViewGroup mVg_rating;
    @BindView(R.id.ratingBar_owner)
    StarRatingBar mRatingBar_owner;

    @Override
    public void bindData(GoodDetailData data) {
        
        int colorGreen = getResources().getColor(R.color.colorPrimary);
        
        SourceOwner sourceOwner = data.getAgentInfo();
        // With no agent info, nothing is changed, so the views keep whatever an earlier bind set.
        if (sourceOwner != null) {
            // The displayed name comes from the detail record itself, not from the agent object.
            mTv_offer.setText(data.getOfferorUserName());
            
            // 所在地
            if (!TextUtils.isEmpty(sourceOwner.getLocation())) {
                mTv_location.setText("所在地: " + sourceOwner.getLocation());
                mTv_location.setVisibility(View.VISIBLE);
            } else {
                // Rows hidden here are shown again when a later bind
                // has the value.
                mTv_location.setVisibility(View.GONE);
            }

            // 联系人
            if (!TextUtils.isEmpty(sourceOwner.getContactMan())) {
                mTv_contract_name.setText("联系人: " + AmountFormatter.maskName(sourceOwner.getContactMan()));
                mTv_contract_name.setVisibility(View.VISIBLE);
            } else {
                mTv_contract_name.setVisibility(View.GONE);
            }
            // 联系电话
            if (!TextUtils.isEmpty(sourceOwner.getContactPhone())) {
                // The label and the masked number both use the primary color.
                ColoredTextBuilder builder = new ColoredTextBuilder();
                builder.appendColor("联系电话: ", colorGreen);
                builder.appendColor(AmountFormatter.maskPhone(sourceOwner.getContactPhone()), colorGreen);
                mTv_contract_phone.setText(builder);
                mTv_contract_phone.setVisibility(View.VISIBLE);
            } else {
                mTv_contract_phone.setVisibility(View.GONE);
            }

            // 星星评分
            try {
                // Float.valueOf throws NullPointerException for null and NumberFormatException for
                // text such as "" or "n/a". Both go to the catch block, which hides the rating
                // group. "4.5" sets 4.5 stars.
                mRatingBar_owner.setRating(Float.valueOf(sourceOwner.getReputationRate()));
                mVg_rating.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // 评分格式错误或没有评分时隐藏
                mVg_rating.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty: the owner card uses only GoodDetailData.
     */
    @Override
    public void bindOrderInfo(OrderInfo orderInfo) {
    }
}
