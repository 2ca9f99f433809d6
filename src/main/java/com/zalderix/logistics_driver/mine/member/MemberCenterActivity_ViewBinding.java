/*
 * ButterKnife binding for MemberCenterActivity. The constructor runs the base binding, fills the
 * activity's thirteen @BindView fields by id and wires ll_open_member to onClick; unbind undoes
 * all of this before the base unbind. If any id is missing from the layout or has the wrong type,
 * construction throws.
 */
package com.zalderix.logistics_driver.mine.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.member.view.MemberPackageView;
import com.zalderix.logistics_driver.view.Actionbar;

public class MemberCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MemberCenterActivity target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View onClickView;

    public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View view) {
        super(target, view);
        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(view, R.id.action_bar, "field 'actionbar'", Actionbar.class);
        target.conMemberServiceNotOpen = Utils.findRequiredViewAsType(view, R.id.con_member_service_not_open, "field 'conMemberServiceNotOpen'", ViewGroup.class);
        target.conMemberServiceOpen = Utils.findRequiredViewAsType(view, R.id.con_member_service_open, "field 'conMemberServiceOpen'", ViewGroup.class);
        target.tvSpecialService = Utils.findRequiredViewAsType(view, R.id.tv_special_service, "field 'tvSpecialService'", TextView.class);
        target.imgMemberUserHeader = Utils.findRequiredViewAsType(view, R.id.img_member_user_header, "field 'imgMemberUserHeader'", ImageView.class);
        target.tvMemberUserName = Utils.findRequiredViewAsType(view, R.id.tv_member_user_name, "field 'tvMemberUserName'", TextView.class);
        target.tvMemberPhone = Utils.findRequiredViewAsType(view, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
        target.tvValidUntil = Utils.findRequiredViewAsType(view, R.id.tv_valid_until, "field 'tvValidUntil'", TextView.class);
        target.imgMemberFlag = Utils.findRequiredViewAsType(view, R.id.img_member_flag, "field 'imgMemberFlag'", ImageView.class);
        target.rcyMember = Utils.findRequiredViewAsType(view, R.id.rcy_member, "field 'rcyMember'", RecyclerView.class);
        target.tvOwnerEnterprise = Utils.findRequiredViewAsType(view, R.id.tv_owner_enterprise, "field 'tvOwnerEnterprise'", TextView.class);
        target.rcyEnterPrise = Utils.findRequiredViewAsType(view, R.id.rcy_en_terprise, "field 'rcyEnterPrise'", RecyclerView.class);
        target.conMemberPayment = Utils.findRequiredViewAsType(view, R.id.con_member_payment, "field 'conMemberPayment'", MemberPackageView.class);

        onClickView = Utils.findRequiredView(view, R.id.ll_open_member, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks until the main thread's next frame, so a
        // quick double tap calls onClick only once.
        onClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MemberCenterActivity target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.actionbar = null;
        target.conMemberServiceNotOpen = null;
        target.conMemberServiceOpen = null;
        target.tvSpecialService = null;
        target.imgMemberUserHeader = null;
        target.tvMemberUserName = null;
        target.tvMemberPhone = null;
        target.tvValidUntil = null;
        target.imgMemberFlag = null;
        target.rcyMember = null;
        target.tvOwnerEnterprise = null;
        target.rcyEnterPrise = null;
        target.conMemberPayment = null;

        // The listener captured the activity through target, so removing it drops that reference;
        // the view reference is cleared after it.
        onClickView.setOnClickListener(null);
        onClickView = null;

        super.unbind();
    }
}
