/*
 * Shows a horizontal list of member packages, an agreement line with a tappable link, and a pay
 * button, all from one inflated layout. The constructor inflates and binds the views, points the
 * adapter's item taps at onItemSelected, and then builds the agreement text. Tapping a package
 * moves the checked flag onto it. The pay button requires the agreement and cbPayWx boxes to be
 * checked before it passes the adapter's selected item to the listener set by setOrderCallback.
 */
package com.zalderix.logistics_driver.mine.member.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.driver2.utils.LinkTextBuilder;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.SpacingItemDecoration;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.mine.member.model.ResMemberPackage;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.quabevik.core.util.Toaster;

import java.util.List;

import adapter.MemberPackageAdapter;
import aspect.SingleClick;

public class MemberPackageView extends FrameLayout implements MemberPackageAdapter.OnItemSelectListener{


    private Context context;

    @BindView(R.id.cbMemberAgreement)
    CheckBox cbMemberAgreement;
    @BindView(R.id.cbPayWx)
    CheckBox cbPayWx;
    @BindView(R.id.tvMemberAgreement)
    TextView tvMemberAgreement;
    @BindView(R.id.rcyPackage)
    RecyclerView rcyPackage;
    private MemberPackageAdapter packageAdapter;

    public MemberPackageView(Context context) {
        this(context, null);
    }

    public MemberPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because it stores context and binds tvMemberAgreement, and
        // setupAgreementText reads both.
        initView(context);
        setupAgreementText();
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_member_package, this);
        // Binding comes after the inflate call, which attaches the layout's children to this view;
        // binding earlier would fail because the required ids could not yet be found.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyPackage.setLayoutManager(linearLayoutManager);
        rcyPackage.setHasFixedSize(true);

        rcyPackage.addItemDecoration(new SpacingItemDecoration(10));
        packageAdapter = new MemberPackageAdapter(rcyPackage);
        rcyPackage.setAdapter(packageAdapter);
        packageAdapter.setOnItemSelectListener(this);
    }

    private void setupAgreementText() {
        String simpleName = context.getApplicationContext().getResources().getString(R.string.text_agreement);
        String linkString = context.getApplicationContext().getResources().getString(R.string.text_member_agreement);
        String linkText = simpleName + linkString;
        int linkColor = ContextCompat.getColor(context.getApplicationContext(), R.color.bdf_brand_creative);
        OnClickListener onClickListener = new AgreementLinkListener(context.getApplicationContext(), WebUrls.vipAgreementUrl);
        SpannableStringBuilder mText = LinkTextBuilder.create(linkText)
                .setColor(linkColor, false, linkString)
                .setClick(linkString, linkString, onClickListener).build();
        // LinkMovementMethod lets clickable spans in the TextView receive taps; without it the
        // link would show but not respond.
        tvMemberAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvMemberAgreement.setText(mText);
        tvMemberAgreement.setGravity(Gravity.START);
        tvMemberAgreement.setTextColor(ContextCompat.getColor(context.getApplicationContext(),R.color.bdf_black));
    }

    /**
     * Checks run in order, the agreement box first and then cbPayWx, and each failure shows its
     * own toast and returns. With both boxes checked, the listener gets the selected package only
     * if the adapter has one and a listener is set; otherwise the tap ends silently.
     */
    @OnClick({R.id.tvPayPackage,R.id.tvMemberAgreement})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPayPackage:
                if (!cbMemberAgreement.isChecked()){
                    Toaster.show(context.getApplicationContext(),context.getApplicationContext().getResources().getString(R.string.msg_agree_agreement));
                    return;
                }
                if (!cbPayWx.isChecked()){
                    Toaster.show(context.getApplicationContext(),context.getApplicationContext().getResources().getString(R.string.msg_choose_pay_way));
                    return;
                }
                if (packageAdapter.getSelectedItem()!=null&&selectListener!=null){
                    selectListener.onPackageSelected(packageAdapter.getSelectedItem());
                }
                break;
            case R.id.tvMemberAgreement:
                break;
        }
    }

    /**
     * Tapping the already selected package returns without changes. Otherwise each item's checked
     * flag is set to whether its id equals the tapped id: with ids A, B and C, A selected and C
     * tapped, A and B end unchecked and C checked, and any items sharing C's id would all be
     * checked. A null or empty list skips all of this.
     */
    @Override
    public void onItemSelected(ResMemberPackage item, int position) {
        //单选
        if (packageAdapter.getItems() != null && packageAdapter.getItemCount() != 0) {
            if (packageAdapter.getSelectedItem().getId().equals(item.getId())) {
                return;
            }

            for (ResMemberPackage higoPackage : packageAdapter.getItems()) {
                higoPackage.setChecked(higoPackage.getId().equals(item.getId()));
            }
            packageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the list straight to the adapter; checked flags on the incoming items are kept as they
     * are.
     */
    public void setNewDataList(List<ResMemberPackage> list) {
        packageAdapter.setItems(list);
    }

    /**
     * 会员服务协议点击事件
     */
    static class AgreementLinkListener implements OnClickListener {
        private final Context context;
        private final String url;

        AgreementLinkListener(Context context, String url) {
            // Keeps the application context instead of the given one, and as a static class it
            // holds no reference to the enclosing view either.
            this.context = context.getApplicationContext();
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            PageNavigator.openH5Page(context, url);
        }
    }

    public interface OnPackageSelectListener {

        void onPackageSelected(ResMemberPackage data);
    }

    /**
     * Null until setOrderCallback runs; while it is null, a valid pay tap reports nothing.
     */
    private OnPackageSelectListener selectListener;

    public void setOrderCallback(OnPackageSelectListener listener) {
        this.selectListener = listener;
    }
}
