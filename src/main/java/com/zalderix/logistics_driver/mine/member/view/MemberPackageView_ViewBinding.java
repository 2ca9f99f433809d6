/*
 * Connects a MemberPackageView to its inflated layout: each bound field is looked up by id in
 * source and cast to its declared type, and a missing or mistyped view throws at bind time. The
 * agreement text and the pay button both forward clicks to target.onClick through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind reverses all of this.
 */
package com.zalderix.logistics_driver.mine.member.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MemberPackageView_ViewBinding implements Unbinder {
  private MemberPackageView target;

  private View tvMemberAgreementView;

  private View payPackageView;

  public MemberPackageView_ViewBinding(final MemberPackageView target, View source) {
    this.target = target;

    View view;
    target.rcyPackage = Utils.findRequiredViewAsType(source, R.id.rcyPackage, "field 'rcyPackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvMemberAgreement, "field 'tvMemberAgreement' and method 'onClick'");
    target.tvMemberAgreement = Utils.castView(view, R.id.tvMemberAgreement, "field 'tvMemberAgreement'", TextView.class);
    tvMemberAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbMemberAgreement = Utils.findRequiredViewAsType(source, R.id.cbMemberAgreement, "field 'cbMemberAgreement'", CheckBox.class);
    target.cbPayWx = Utils.findRequiredViewAsType(source, R.id.cbPayWx, "field 'cbPayWx'", CheckBox.class);
    // The pay button has no field on the target; it is kept only in payPackageView so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvPayPackage, "method 'onClick'");
    payPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberPackageView target = this.target;
    // unbind works only once: it clears target first, so a second call throws instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyPackage = null;
    target.tvMemberAgreement = null;
    target.cbMemberAgreement = null;
    target.cbPayWx = null;

    tvMemberAgreementView.setOnClickListener(null);
    tvMemberAgreementView = null;
    payPackageView.setOnClickListener(null);
    payPackageView = null;
  }
}
