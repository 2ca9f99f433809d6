/*
 * Renders one bank card row through the kale AdapterItem contract. bindViews runs first and
 * captures the context and row views; handleData then fills them for each card and forwards row
 * clicks to the listener given to the constructor. The showPhoneState flag decides whether the
 * missing-phone hint and the name colour are touched at all.
 */
package com.zalderix.logistics_driver.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResCard;
import com.zalderix.logistics_driver.mine.dialog.BankListDialog;

import kale.adapter.item.AdapterItem;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

public class BankItemHolder implements AdapterItem<ResCard> {
    private Context context;
    /**
     * May be null; clicks on the row are then ignored.
     */
    private BankListDialog.OnCardClickListener listener;
    /**
     * When true, handleData leaves the phone hint and name colour as the layout or an earlier bind
     * left them.
     */
    private boolean showPhoneState;

    @BindView(R.id.img_bank_icon)
    ImageView imgBankIcon;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.img_check)
    ImageView imgCheck;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.tv_complete_phone)
    TextView tvCompletePhone;

    public BankItemHolder(BankListDialog.OnCardClickListener listener, boolean showPhoneState) {
        this.listener = listener;
        this.showPhoneState = showPhoneState;
    }

    @Override
    public void bindViews(View view) {
        // handleData uses this context for Glide and colour lookups, so bindViews must run before
        // any handleData call.
        context = view.getContext();
        ButterKnife.bind(this, view);
    }

    @Override
    public void handleData(ResCard item, int position) {
        // Cards whose isAllow is false show an icon and the number's tail; allowed entries show
        // only the name, with the icon hidden.
        if (!item.isAllow()) {
            // The placeholder and error drawables are the same circle, so a missing icon and a
            // failed load look alike.
            GlideUtils.loadImageView(context, item.getIcon(), imgBankIcon,
                    R.drawable.bg_circle_shape_4, R.drawable.bg_circle_shape_4);
            String no = item.getNo();
            // Only the last four characters are kept, so "6222000012345678" gives "(5678)"; a
            // shorter number is shown whole. A null or empty number gives "()".
            String endNo = TextUtils.isEmpty(no) ? "" : no.substring(Math.max(0, no.length() - 4));
            // Visibility is set on both branches because a row is rebound with different cards;
            // the check mark and phone hint follow the same rule.
            imgBankIcon.setVisibility(View.VISIBLE);
            tvName.setText(item.getName() + "(" + endNo + ")");
        } else {
            imgBankIcon.setVisibility(View.GONE);
            tvName.setText(item.getName());
        }
        if (!showPhoneState) {
            // A null or empty phone shows the hint and dims the name with text_4; otherwise the
            // hint keeps its space but is hidden.
            if (TextUtils.isEmpty(item.getPhone())) {
                tvCompletePhone.setVisibility(View.VISIBLE);
                tvName.setTextColor(context.getResources().getColor(R.color.text_4));
            } else {
                tvCompletePhone.setVisibility(View.INVISIBLE);
                tvName.setTextColor(context.getResources().getColor(R.color.text_2));
            }
        }
        if (item.isSelected()) {
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            imgCheck.setVisibility(View.GONE);
        }

        // A new lambda is set on each bind, so a reused row always reports the card it was last
        // bound to.
        llRoot.setOnClickListener(v -> {
            if (null != listener) {
                listener.onCardClick(v, item);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_bank_card;
    }

    /**
     * No setup is needed between binding the views and receiving data.
     */
    @Override
    public void setViews() {

    }

}
