/*
 * Connects a user-info screen's layout to the fields and click handling of a UserInfoFragment2,
 * and later undoes that link. The constructor looks up each view by resource id under the given
 * root, casts it to the field's declared type and stores it on the target. For every tappable view
 * it also keeps the raw view in a private field and sets a debounced listener that forwards the
 * click to the target's single onClick method. unbind later clears the target's fields, removes
 * those listeners and drops the references, so it must run at most once after construction.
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
import com.zalderix.logistics_driver.view.Actionbar;

/**
 * Holds the target plus seventeen click-bearing views; these references exist only so unbind can
 * later detach the listeners that the constructor attached.
 */
public class UserInfoFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect and reject
   * a second call.
   */
  private UserInfoFragment2 target;

  /**
   * The same object as target.etCardBeginDate, kept here so unbind can still reach it and clear
   * its listener after the target's field has been set to null.
   */
  private View etCardBeginDateView;

  private View etCardEndDateView;

  private View etLicenseBeginDateView;

  private View etLicenseEndDateView;

  private View tvSubmitView;

  private View tvIdCardFrontView;

  private View tvIdCardBackView;

  private View imgLicenseCardView;

  private View tvLicenseCardView;

  private View imgLicenseCardBackView;

  private View tvLicenseCardBackView;

  private View imgIdCardFrontView;

  private View imgIdCardBackView;

  private View imgCertificateView;

  private View tvCertificateView;

  private View tvQualificationBeginDateView;

  private View tvQualificationEndDateView;

  /**
   * Binds in a fixed order, so the lookups run from the user root down to the action bar. If any
   * id is missing or has the wrong widget type, the library throws IllegalStateException partway
   * through. Views bound before that point stay assigned on the target with their listeners
   * attached, and no Unbinder is returned.
   */
  public UserInfoFragment2_ViewBinding(final UserInfoFragment2 target, View source) {
    this.target = target;

    // The description string only feeds the exception message that findRequiredViewAsType throws
    // for a missing or mistyped view. It does not affect which view is found.
    target.userRoot = Utils.findRequiredViewAsType(source, R.id.user_root, "field 'userRoot'", LinearLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    target.licenseInfoLayout = Utils.findRequiredViewAsType(source, R.id.license_info_layout, "field 'licenseInfoLayout'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.user_info_idcard, "field 'etIdCard'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.user_info_addess, "field 'etAddress'", EditText.class);
    // One local is reused for every clickable view, because each needs two steps: a plain lookup,
    // then a typed cast into the target's field.
    View view;
    // The lookup is split from the cast so the uncast View can also be saved for unbind and given
    // a listener, whatever widget subtype it is.
    view = Utils.findRequiredView(source, R.id.user_info_effective_begin_date, "field 'etCardBeginDate' and method 'onClick'");
    target.etCardBeginDate = Utils.castView(view, R.id.user_info_effective_begin_date, "field 'etCardBeginDate'", TextView.class);
    // Keeps a second reference to the view. Without it, unbind could not detach this listener once
    // the target's field is nulled.
    etCardBeginDateView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the library re-enables
    // clicks on the main thread, so quick double taps do not reach onClick twice. The anonymous
    // class captures the final target parameter, which is why unbind clears these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as the argument, so the view
        // passed in, for example its id, is the only thing telling the cases apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_effective_end_date, "field 'etCardEndDate' and method 'onClick'");
    target.etCardEndDate = Utils.castView(view, R.id.user_info_effective_end_date, "field 'etCardEndDate'", TextView.class);
    etCardEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLicenseSort = Utils.findRequiredViewAsType(source, R.id.license_sort, "field 'etLicenseSort'", EditText.class);
    target.etLicenseOrgan = Utils.findRequiredViewAsType(source, R.id.license_organ, "field 'etLicenseOrgan'", EditText.class);
    target.etLicenseNum = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'etLicenseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.license_effective_begin_date, "field 'etLicenseBeginDate' and method 'onClick'");
    target.etLicenseBeginDate = Utils.castView(view, R.id.license_effective_begin_date, "field 'etLicenseBeginDate'", TextView.class);
    etLicenseBeginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_effective_end_date, "field 'etLicenseEndDate' and method 'onClick'");
    target.etLicenseEndDate = Utils.castView(view, R.id.license_effective_end_date, "field 'etLicenseEndDate'", TextView.class);
    etLicenseEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button follows the same pattern as the date fields: cast to TextView, remembered
    // for unbind, and routed into the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ID-card front and back have both a text view and an image view bound. Each one gets its
    // own listener, so a tap on either reaches onClick with that specific view.
    view = Utils.findRequiredView(source, R.id.tv_idcard_front, "field 'tvIdCardFront' and method 'onClick'");
    target.tvIdCardFront = Utils.castView(view, R.id.tv_idcard_front, "field 'tvIdCardFront'", TextView.class);
    tvIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idcard_back, "field 'tvIdCardBack' and method 'onClick'");
    target.tvIdCardBack = Utils.castView(view, R.id.tv_idcard_back, "field 'tvIdCardBack'", TextView.class);
    tvIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id names differ from the field names here: img_license_front_card binds to
    // imgLicenseCard. Keep the id and the cast type in step if the layout changes.
    view = Utils.findRequiredView(source, R.id.img_license_front_card, "field 'imgLicenseCard' and method 'onClick'");
    target.imgLicenseCard = Utils.castView(view, R.id.img_license_front_card, "field 'imgLicenseCard'", ImageView.class);
    imgLicenseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_front_card, "field 'tvLicenseCard' and method 'onClick'");
    target.tvLicenseCard = Utils.castView(view, R.id.tv_license_front_card, "field 'tvLicenseCard'", TextView.class);
    tvLicenseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_license_back_card, "field 'imgLicenseCardBack' and method 'onClick'");
    target.imgLicenseCardBack = Utils.castView(view, R.id.img_license_back_card, "field 'imgLicenseCardBack'", ImageView.class);
    imgLicenseCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_back_card, "field 'tvLicenseCardBack' and method 'onClick'");
    target.tvLicenseCardBack = Utils.castView(view, R.id.tv_license_back_card, "field 'tvLicenseCardBack'", TextView.class);
    tvLicenseCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_idcard_front, "field 'imgIdCardFront' and method 'onClick'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_idcard_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_idcard_back, "field 'imgIdCardBack' and method 'onClick'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_idcard_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A container that only needs a reference and no click handling, so it uses the single-step
    // typed lookup and gets no saved view field.
    target.certificateCard = Utils.findRequiredViewAsType(source, R.id.transport_certificate_layout, "field 'certificateCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_certificate, "field 'imgCertificate' and method 'onClick'");
    target.imgCertificate = Utils.castView(view, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
    imgCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onClick'");
    target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    tvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is spelled crtificate_num here and must match the layout exactly, or construction
    // throws.
    target.certificateNum = Utils.findRequiredViewAsType(source, R.id.crtificate_num, "field 'certificateNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qualification_begin_date, "field 'tvQualificationBeginDate' and method 'onClick'");
    target.tvQualificationBeginDate = Utils.castView(view, R.id.qualification_begin_date, "field 'tvQualificationBeginDate'", TextView.class);
    tvQualificationBeginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_end_date, "field 'tvQualificationEndDate' and method 'onClick'");
    target.tvQualificationEndDate = Utils.castView(view, R.id.qualification_end_date, "field 'tvQualificationEndDate'", TextView.class);
    tvQualificationEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the two qualification date views it presumably groups, but lookup order does not
    // matter; every view is found directly under source.
    target.linearQualificationDate = Utils.findRequiredViewAsType(source, R.id.linear_qualification_date, "field 'linearQualificationDate'", LinearLayout.class);
    // The action bar uses a custom Actionbar type. A view under this id of any other class makes
    // the cast fail and throws.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
  }

  /**
   * Must be called at most once per binding. It throws on a second call instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    UserInfoFragment2 target = this.target;
    // A null target means a previous unbind already ran. The IllegalStateException makes a double
    // unbind visible instead of hitting a NullPointerException on the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that even if a later line throws, the binding counts as
    // released and will not retry.
    this.target = null;

    // Sets all thirty view fields on the target to null, so the fragment stops referring to views
    // from the destroyed layout.
    target.userRoot = null;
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
    target.actionbar = null;

    // Each listener is removed before the stored view is dropped. Otherwise the view would keep
    // the anonymous listener, and through it the fragment, reachable. These fields are only nulled
    // here, so each call is reached with a non-null view on the first unbind.
    etCardBeginDateView.setOnClickListener(null);
    etCardBeginDateView = null;
    etCardEndDateView.setOnClickListener(null);
    etCardEndDateView = null;
    etLicenseBeginDateView.setOnClickListener(null);
    etLicenseBeginDateView = null;
    etLicenseEndDateView.setOnClickListener(null);
    etLicenseEndDateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvIdCardFrontView.setOnClickListener(null);
    tvIdCardFrontView = null;
    tvIdCardBackView.setOnClickListener(null);
    tvIdCardBackView = null;
    imgLicenseCardView.setOnClickListener(null);
    imgLicenseCardView = null;
    tvLicenseCardView.setOnClickListener(null);
    tvLicenseCardView = null;
    imgLicenseCardBackView.setOnClickListener(null);
    imgLicenseCardBackView = null;
    tvLicenseCardBackView.setOnClickListener(null);
    tvLicenseCardBackView = null;
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    imgCertificateView.setOnClickListener(null);
    imgCertificateView = null;
    tvCertificateView.setOnClickListener(null);
    tvCertificateView = null;
    tvQualificationBeginDateView.setOnClickListener(null);
    tvQualificationBeginDateView = null;
    // The last of the seventeen listener views. Any clickable view added to the constructor needs
    // a matching field and a matching pair of lines here.
    tvQualificationEndDateView.setOnClickListener(null);
    tvQualificationEndDateView = null;
  }
}
