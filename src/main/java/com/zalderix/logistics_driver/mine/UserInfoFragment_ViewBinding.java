/*
 * Connects the views of a UserInfoFragment layout to the fragment's fields and sends their clicks
 * to its onClick, following ButterKnife's Unbinder contract. The constructor finds each view under
 * the given root by id, casts it to the declared widget type and writes it into the target.
 * Seventeen of those views also get a click listener and are kept in this class's own fields.
 * Every listener passes the clicked View to the same target.onClick, so the fragment must tell the
 * controls apart by the view it receives. unbind undoes all of this once; a second call throws.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that bindings are
   * already cleared.
   */
  private UserInfoFragment target;

  /**
   * These seventeen fields keep each view that received a listener, because unbind nulls the
   * target's fields before it detaches the listeners and so needs its own references to the views.
   */
  private View view2131298074;

  private View view2131298075;

  private View view2131296890;

  private View view2131296891;

  private View view2131298008;

  private View view2131297884;

  private View view2131297883;

  private View view2131296772;

  private View view2131297892;

  private View view2131296771;

  private View view2131297891;

  private View view2131296768;

  private View view2131296767;

  private View view2131296749;

  private View view2131297809;

  private View view2131297106;

  private View view2131297107;

  /**
   * Binds everything eagerly, so source must contain every id below: a missing view makes
   * findRequiredView throw, and a view of the wrong class makes castView throw. Each error message
   * names the field from the description string. target is final so the anonymous listeners can
   * capture it.
   */
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    // A reused scratch reference that carries each clickable view through lookup, cast, storage
    // and listener setup.
    View view;
    // Views without a click handler are found and cast in one call and are not kept here, so
    // unbind only nulls them on the target.
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    target.licenseInfoLayout = Utils.findRequiredViewAsType(source, R.id.license_info_layout, "field 'licenseInfoLayout'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.user_info_idcard, "field 'etIdCard'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.user_info_addess, "field 'etAddress'", EditText.class);
    // Clickable views take two steps: the untyped lookup is kept for the listener, then castView
    // checks that it is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.user_info_effective_begin_date, "field 'etCardBeginDate' and method 'onClick'");
    target.etCardBeginDate = Utils.castView(view, R.id.user_info_effective_begin_date, "field 'etCardBeginDate'", TextView.class);
    // Stored before the listener is attached so that unbind can later detach it from this exact
    // view.
    view2131298074 = view;
    // The debouncing wrapper drops clicks that arrive in quick succession after an accepted one,
    // so a fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through unchanged, so the fragment's single onClick must branch
        // on it to tell these seventeen controls apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_effective_end_date, "field 'etCardEndDate' and method 'onClick'");
    target.etCardEndDate = Utils.castView(view, R.id.user_info_effective_end_date, "field 'etCardEndDate'", TextView.class);
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three license text inputs are plain EditTexts with no click handling.
    target.etLicenseSort = Utils.findRequiredViewAsType(source, R.id.license_sort, "field 'etLicenseSort'", EditText.class);
    target.etLicenseOrgan = Utils.findRequiredViewAsType(source, R.id.license_organ, "field 'etLicenseOrgan'", EditText.class);
    target.etLicenseNum = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'etLicenseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.license_effective_begin_date, "field 'etLicenseBeginDate' and method 'onClick'");
    target.etLicenseBeginDate = Utils.castView(view, R.id.license_effective_begin_date, "field 'etLicenseBeginDate'", TextView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_effective_end_date, "field 'etLicenseEndDate' and method 'onClick'");
    target.etLicenseEndDate = Utils.castView(view, R.id.license_effective_end_date, "field 'etLicenseEndDate'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit control shares the same onClick as the date fields, so it is told apart only by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idcard_front, "field 'tvIdCardFront' and method 'onClick'");
    target.tvIdCardFront = Utils.castView(view, R.id.tv_idcard_front, "field 'tvIdCardFront'", TextView.class);
    view2131297884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idcard_back, "field 'tvIdCardBack' and method 'onClick'");
    target.tvIdCardBack = Utils.castView(view, R.id.tv_idcard_back, "field 'tvIdCardBack'", TextView.class);
    view2131297883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each license card side is bound twice, once as an ImageView and once as a TextView. Both
    // forward to onClick, so a tap on either reaches the same handler with a different view.
    view = Utils.findRequiredView(source, R.id.img_license_front_card, "field 'imgLicenseCard' and method 'onClick'");
    target.imgLicenseCard = Utils.castView(view, R.id.img_license_front_card, "field 'imgLicenseCard'", ImageView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_front_card, "field 'tvLicenseCard' and method 'onClick'");
    target.tvLicenseCard = Utils.castView(view, R.id.tv_license_front_card, "field 'tvLicenseCard'", TextView.class);
    view2131297892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_license_back_card, "field 'imgLicenseCardBack' and method 'onClick'");
    target.imgLicenseCardBack = Utils.castView(view, R.id.img_license_back_card, "field 'imgLicenseCardBack'", ImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_back_card, "field 'tvLicenseCardBack' and method 'onClick'");
    target.tvLicenseCardBack = Utils.castView(view, R.id.tv_license_back_card, "field 'tvLicenseCardBack'", TextView.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ID card images follow the same pattern as the ID card text controls bound earlier,
    // giving two clickable views per side.
    view = Utils.findRequiredView(source, R.id.img_idcard_front, "field 'imgIdCardFront' and method 'onClick'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_idcard_front, "field 'imgIdCardFront'", ImageView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_idcard_back, "field 'imgIdCardBack' and method 'onClick'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_idcard_back, "field 'imgIdCardBack'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The certificate container is only assigned and is not clickable; the image and label that
    // follow are.
    target.certificateCard = Utils.findRequiredViewAsType(source, R.id.transport_certificate_layout, "field 'certificateCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_certificate, "field 'imgCertificate' and method 'onClick'");
    target.imgCertificate = Utils.castView(view, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onClick'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other EditTexts, this input gets no listener and is released only by unbind nulling
    // the target field.
    target.certificateNum = Utils.findRequiredViewAsType(source, R.id.crtificate_num, "field 'certificateNum'", EditText.class);
    // The qualification begin and end dates are clickable TextViews, wired like the ID card and
    // license date fields.
    view = Utils.findRequiredView(source, R.id.qualification_begin_date, "field 'tvQualificationBeginDate' and method 'onClick'");
    target.tvQualificationBeginDate = Utils.castView(view, R.id.qualification_begin_date, "field 'tvQualificationBeginDate'", TextView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_end_date, "field 'tvQualificationEndDate' and method 'onClick'");
    target.tvQualificationEndDate = Utils.castView(view, R.id.qualification_end_date, "field 'tvQualificationEndDate'", TextView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. If any earlier lookup threw, the fields assigned before it stay set on the
    // target, because nothing here rolls them back.
    target.linearQualificationDate = Utils.findRequiredViewAsType(source, R.id.linear_qualification_date, "field 'linearQualificationDate'", LinearLayout.class);
  }

  /**
   * Must pair with exactly one successful construction. It clears the fragment's fields first and
   * then the listeners, so the fragment and its views stop referencing each other.
   */
  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the rest of the method can still reach the
    // fragment.
    UserInfoFragment target = this.target;
    // The first call leaves this.target null, so a second call throws here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment once unbind begins.
    this.target = null;

    // All twenty-eight fields set by the constructor are nulled here. A field added there must
    // also be added to this list, or the fragment keeps a reference to that view.
    target.userInfoLayout = null;
    target.licenseInfoLayout = null;
    target.etName = null;
    target.etIdCard = null;
    target.etAddress = null;
    target.etCardBeginDate = null;
    target.etCardEndDate = null;
    target.etLicenseSort = null;
    target.etLicenseOrgan = null;
    target.etLicenseNum = null;
    target.etLicenseBeginDate = null;
    target.etLicenseEndDate = null;
    target.tvSubmit = null;
    target.tvIdCardFront = null;
    target.tvIdCardBack = null;
    target.imgLicenseCard = null;
    target.tvLicenseCard = null;
    target.imgLicenseCardBack = null;
    target.tvLicenseCardBack = null;
    target.imgIdCardFront = null;
    target.imgIdCardBack = null;
    target.certificateCard = null;
    target.imgCertificate = null;
    target.tvCertificate = null;
    target.certificateNum = null;
    target.tvQualificationBeginDate = null;
    target.tvQualificationEndDate = null;
    target.linearQualificationDate = null;

    // Each anonymous listener captures target, so while a listener stays attached its view keeps
    // the fragment reachable. Setting null removes that reference.
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131297884.setOnClickListener(null);
    view2131297884 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297892.setOnClickListener(null);
    view2131297892 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297107.setOnClickListener(null);
    // After this the binding holds no views and no target and cannot be bound again.
    view2131297107 = null;
  }
}
