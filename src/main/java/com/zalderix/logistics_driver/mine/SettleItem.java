/*
 * Renders one settlement bill as a list row. bindViews attaches the views through ButterKnife.
 * handleData then fills in the company logo and name, the origin and destination, a status label
 * and colour, the source brand, a reference price per transport unit and the creation time.
 * Tapping the row opens the settlement detail for that bill's id. setViews hides the operation
 * button, and each known status hides it again.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.utils.DateFormatter;
import app.map.DisplayUtils;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResSettle;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import kale.adapter.item.AdapterItem;

public class SettleItem implements AdapterItem<ResSettle> {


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

    /**
     * Used for resources, dp-to-pixel conversion, image loading and navigation.
     */
    private Context context;

    public SettleItem(Context context) {
     this.context = context;
    }

    @Override
    public void setViews() {
        // INVISIBLE keeps the button's layout space until handleData switches it to GONE for a
        // recognised status.
        tvOperation.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(final ResSettle settle, int position) {

        // Only the first row gets a 12dp top margin. Other positions get params without a margin.
        if (position == 0) {
            // Both branches set new params, so a view that last showed row 0 loses its 12dp margin
            // when it is bound to another position.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DisplayUtils.dpToPx(context, 12.0F), 0, 0);
            cvRoot.setLayoutParams(layoutParams);
        } else {
            cvRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A new listener is set on every bind, so the click always uses the bill currently shown.
        cvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openSettleDetail(context, settle.getId());
            }
        });

        ResSettle.UserBean user = settle.getUser();
        // Without a user, the default photo and an empty name are shown.
        if (user != null) {
            GlideUtils.loadImageView(context, user.getPhoto(), ivLogo, R.drawable.default_user_photo, R.drawable.default_user_photo);
            tvName.setText(user.getCompanyName());
        } else {
            ivLogo.setImageResource(R.drawable.default_user_photo);
            tvName.setText("");
        }

        ResSettle.SaddrBean saddr = settle.getSaddr();
        if (saddr != null) {
            // Formats as province·city; for example, province "A" and city "B" give "A·B". A null
            // part prints as the text "null".
            tvFrom.setText(saddr.getProvince() + "·" + saddr.getCity());
        } else {
            tvFrom.setText("");
        }

        ResSettle.RaddrBean raddr = settle.getRaddr();
        if (raddr != null) {
            tvTo.setText(raddr.getProvince() + "·" + raddr.getCity());
        } else {
            tvTo.setText("");
        }

        // Statuses 0 and 1 share the orange colour, while 2 and 3 each have their own. A status
        // outside 0–3 matches no case, so the label, colour and button keep whatever they held
        // before this call.
        switch (settle.getStatus()) {
            case 0:
                tvState.setText("运输在途");
                tvState.setTextColor(context.getResources().getColor(R.color.c_ff8400));
                tvOperation.setVisibility(View.GONE);
                break;
            case 1:
                tvState.setText("待结算");
                tvState.setTextColor(context.getResources().getColor(R.color.c_ff8400));
                tvOperation.setVisibility(View.GONE);
                break;
            case 2:
                tvState.setText("已结算");
                tvState.setTextColor(context.getResources().getColor(R.color.settle_state_settled));
                tvOperation.setVisibility(View.GONE);
                break;
            case 3:
                tvState.setText("已失效");
                tvState.setTextColor(context.getResources().getColor(R.color.settle_state_invalid));
                tvOperation.setVisibility(View.GONE);
                break;
        }

        tvType.setText(settle.getSourceBrand());
        // The numeric goods unit is turned into a string key and looked up. The resulting name
        // follows the "元/" after the formatted fee.
        final String transportName = TransportUnitNameLookup.getTransportUnitName(String.valueOf(settle.getGoodsUnit()));
        tvPrice.setText("参考运价：" + NumberFormatter.formatTwoDecimals(settle.getShipFee()) + "元/" + transportName);
        // The add time is formatted with a date-and-time pattern that goes down to the second.
        tvDate.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", settle.getAddTime()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_settle;
    }
}
