/*
 * Connects a fragment's layout to the fragment: it fills the fragment's view fields and sends
 * every click to one fragment.onClick method, then undoes all of it in unbind. The constructor
 * looks up each view by resource id in the root view it is given. For each clickable view it
 * installs a debouncing listener that forwards to the fragment, and it keeps that view in a
 * private field. unbind first clears the fragment's fields and then uses those private fields to
 * remove the listeners. The constructor must finish before unbind is called, and unbind works only
 * once: a second call throws IllegalStateException.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.Actionbar;

/**
 * Calling unbind is the only way to release what the constructor set up: the view fields in the
 * fragment and the listeners on the views, which point back to the fragment.
 */
public class UserAuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null at the start of unbind; a null value here is how unbind
   * tells that the bindings are already cleared.
   */
  private UserAuthenticationFragment fragment;

  /**
   * Each of these View fields holds one view that got a click listener in the constructor. They
   * are kept only so unbind can remove that listener; the fragment's own field for the same view
   * is cleared separately.
   */
  private View tvIdCardFrontResetView;

  private View tvIdCardResetView;

  private View tvIdentityDateView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvSignInfoResetView;

  private View tvDriversLicenceFrontRestView;

  private View tvDriversLicenceResetView;

  private View tvQuasiDrivingTypeView;

  private View tvValidityPeriodView;

  private View tvDriversLicenceStartTimeView;

  private View tvDriversLicenceEndTimeView;

  private View tvQualificationResetView;

  private View tvQualificationCertificateDateView;

  private View tvQualificationCertificateStartTimeView;

  private View tvQualificationCertificateEndTimeView;

  /**
   * Holds the submit view, which is clickable like the others; its clicks reach the same onClick
   * as every other bound view.
   */
  private View tvSubmitView;

  /**
   * The clickTarget fields hold views that have a click listener but no field in the fragment. The
   * only reference to them outside the view tree is here, so unbind depends on these fields to
   * detach them.
   */
  private View clickTargetOne;

  private View clickTargetTwo;

  private View clickTargetThree;

  private View clickTargetFour;

  private View clickTargetFive;

  private View clickTargetSix;

  /**
   * source is the root of the inflated layout. Every lookup below is a required one, so a missing
   * id or a view of the wrong class stops binding with an exception that names the field.
   */
  public UserAuthenticationFragment_ViewBinding(UserAuthenticationFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType finds the view and casts it in one step. It is used for views that
    // only need a field and get no click handler.
    fragment.frameTopAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'frameTopAction'", FrameLayout.class);
    fragment.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    fragment.etIdentityName = Utils.findRequiredViewAsType(source, R.id.identity_name, "field 'etIdentityName'", EditText.class);
    fragment.etIdentityId = Utils.findRequiredViewAsType(source, R.id.identity_id, "field 'etIdentityId'", EditText.class);
    // This one local variable is reused for every clickable view. Each block assigns it, stores
    // it, and attaches a listener before the next lookup replaces it.
    View view;
    // The description names both the field and the onClick method, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.id_card_front_reset, "field 'tvIdCardFrontReset' and method 'onClick'");
    // The cast is done separately from the lookup so that view stays a plain View. The same object
    // is stored for unbind and gets the listener, while the fragment receives the TextView.
    fragment.tvIdCardFrontReset = Utils.castView(view, R.id.id_card_front_reset, "field 'tvIdCardFrontReset'", TextView.class);
    tvIdCardFrontResetView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the main
    // thread has run. This keeps a fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class passes the clicked view to the same fragment.onClick. That
        // method has only the received view to tell the sources apart.
        fragment.onClick(v);
      }
    });
    // Bound as a field only, with no listener, so it needs no private reference here and no
    // cleanup in unbind apart from clearing its field.
    fragment.imgIdCardFront = Utils.findRequiredViewAsType(source, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_card_reset, "field 'tvIdCardReset' and method 'onClick'");
    fragment.tvIdCardReset = Utils.castView(view, R.id.id_card_reset, "field 'tvIdCardReset'", TextView.class);
    tvIdCardResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.imgIdCardBack = Utils.findRequiredViewAsType(source, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    // A date field that is clickable like the reset views; it follows the same find, cast, store
    // and listen order.
    view = Utils.findRequiredView(source, R.id.identity_date, "field 'tvIdentityDate' and method 'onClick'");
    fragment.tvIdentityDate = Utils.castView(view, R.id.identity_date, "field 'tvIdentityDate'", TextView.class);
    tvIdentityDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // A layout bound only as a field. It has no listener, so unbind simply clears it.
    fragment.linearIdentityDate = Utils.findRequiredViewAsType(source, R.id.linear_identity_date, "field 'linearIdentityDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'tvStartTime' and method 'onClick'");
    fragment.tvStartTime = Utils.castView(view, R.id.start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The end-time view is bound just like the start-time view above, and clicks on both go to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.end_time, "field 'tvEndTime' and method 'onClick'");
    fragment.tvEndTime = Utils.castView(view, R.id.end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.editIdentityAddress = Utils.findRequiredViewAsType(source, R.id.identity_address, "field 'editIdentityAddress'", EditText.class);
    fragment.imgSignInfo = Utils.findRequiredViewAsType(source, R.id.img_sign_info, "field 'imgSignInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_info_reset, "field 'tvSignInfoReset' and method 'onClick'");
    fragment.tvSignInfoReset = Utils.castView(view, R.id.sign_info_reset, "field 'tvSignInfoReset'", TextView.class);
    tvSignInfoResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The private field, the fragment field and the description string all use the names as
    // spelled here. The lookup uses the resource id, not these names.
    view = Utils.findRequiredView(source, R.id.drivers_licence_front_reset, "field 'tvDriversLicenceFrontRest' and method 'onClick'");
    fragment.tvDriversLicenceFrontRest = Utils.castView(view, R.id.drivers_licence_front_reset, "field 'tvDriversLicenceFrontRest'", TextView.class);
    tvDriversLicenceFrontRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.imgDriversLicenceFront = Utils.findRequiredViewAsType(source, R.id.img_drivers_licence_front, "field 'imgDriversLicenceFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.drivers_licence_reset, "field 'tvDriversLicenceReset' and method 'onClick'");
    fragment.tvDriversLicenceReset = Utils.castView(view, R.id.drivers_licence_reset, "field 'tvDriversLicenceReset'", TextView.class);
    tvDriversLicenceResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.imgDriversLicenceBack = Utils.findRequiredViewAsType(source, R.id.img_drivers_licence_back, "field 'imgDriversLicenceBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.quasi_driving_type, "field 'tvQuasiDrivingType' and method 'onClick'");
    fragment.tvQuasiDrivingType = Utils.castView(view, R.id.quasi_driving_type, "field 'tvQuasiDrivingType'", TextView.class);
    tvQuasiDrivingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.editLicenceIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.licence_issuing_authority, "field 'editLicenceIssuingAuthority'", EditText.class);
    fragment.editFileNumber = Utils.findRequiredViewAsType(source, R.id.file_number, "field 'editFileNumber'", EditText.class);
    // The private field name here is shorter than the fragment field, but both refer to the same
    // view that this lookup finds.
    view = Utils.findRequiredView(source, R.id.validity_period_of_driving_license, "field 'tvValidityPeriodOfDrivingLicense' and method 'onClick'");
    fragment.tvValidityPeriodOfDrivingLicense = Utils.castView(view, R.id.validity_period_of_driving_license, "field 'tvValidityPeriodOfDrivingLicense'", TextView.class);
    tvValidityPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.linearDriversLicenceDate = Utils.findRequiredViewAsType(source, R.id.linear_drivers_licence_date, "field 'linearDriversLicenceDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.drivers_licence_start_time, "field 'tvDriversLicenceStartTime' and method 'onClick'");
    fragment.tvDriversLicenceStartTime = Utils.castView(view, R.id.drivers_licence_start_time, "field 'tvDriversLicenceStartTime'", TextView.class);
    tvDriversLicenceStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drivers_licence_end_time, "field 'tvDriversLicenceEndTime' and method 'onClick'");
    fragment.tvDriversLicenceEndTime = Utils.castView(view, R.id.drivers_licence_end_time, "field 'tvDriversLicenceEndTime'", TextView.class);
    tvDriversLicenceEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Bound without a listener. Clicks in this part of the layout are handled through the
    // con_professional_qualification_certificate view bound near the end.
    fragment.imgProfessionalQualificationCertificate = Utils.findRequiredViewAsType(source, R.id.img_professional_qualification_certificate, "field 'imgProfessionalQualificationCertificate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qualification_reset, "field 'tvQualificationReset' and method 'onClick'");
    fragment.tvQualificationReset = Utils.castView(view, R.id.qualification_reset, "field 'tvQualificationReset'", TextView.class);
    tvQualificationResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.editProfessionalQualificationCertificateId = Utils.findRequiredViewAsType(source, R.id.professional_qualification_certificate_id, "field 'editProfessionalQualificationCertificateId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.professional_qualification_certificate_date, "field 'tvProfessionalQualificationCertificateDate' and method 'onClick'");
    fragment.tvProfessionalQualificationCertificateDate = Utils.castView(view, R.id.professional_qualification_certificate_date, "field 'tvProfessionalQualificationCertificateDate'", TextView.class);
    tvQualificationCertificateDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.linearProfessionalQualificationCertificateDate = Utils.findRequiredViewAsType(source, R.id.linear_professional_qualification_certificate_date, "field 'linearProfessionalQualificationCertificateDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.professional_qualification_certificate_start_time, "field 'tvProfessionalQualificationCertificateStartTime' and method 'onClick'");
    fragment.tvProfessionalQualificationCertificateStartTime = Utils.castView(view, R.id.professional_qualification_certificate_start_time, "field 'tvProfessionalQualificationCertificateStartTime'", TextView.class);
    tvQualificationCertificateStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_qualification_certificate_end_time, "field 'tvProfessionalQualificationCertificateEndTime' and method 'onClick'");
    fragment.tvProfessionalQualificationCertificateEndTime = Utils.castView(view, R.id.professional_qualification_certificate_end_time, "field 'tvProfessionalQualificationCertificateEndTime'", TextView.class);
    tvQualificationCertificateEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Submit is bound like every other clickable view. onClick receives this view and has to
    // recognize it among all the others.
    view = Utils.findRequiredView(source, R.id.submit, "field 'tvSubmit' and method 'onClick'");
    fragment.tvSubmit = Utils.castView(view, R.id.submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // From here on each view is looked up only for its click. The description mentions only the
    // method because no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.frame_id_card_front, "method 'onClick'");
    clickTargetOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_id_card_back, "method 'onClick'");
    clickTargetTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_drivers_licence_front, "method 'onClick'");
    clickTargetThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_drivers_licence_back, "method 'onClick'");
    clickTargetFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Same pattern for the two views with con_ ids. Their listeners also forward to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.con_professional_qualification_certificate, "method 'onClick'");
    clickTargetFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_sign_info, "method 'onClick'");
    clickTargetSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then removes every listener the constructor installed and
   * drops the private references. It is meant to be called once after the constructor has
   * finished.
   */
  @Override
  public void unbind() {
    UserAuthenticationFragment fragment = this.fragment;
    // A second call finds fragment null and throws at this point, before touching any views.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is set before any other cleanup, so a repeated call is detected even if a later
    // step throws.
    this.fragment = null;
    // Every fragment field the constructor assigned is set to null here, so the fragment holds no
    // references to views after unbind.
    fragment.frameTopAction = null;
    fragment.actionbar = null;
    fragment.etIdentityName = null;
    fragment.etIdentityId = null;
    fragment.tvIdCardFrontReset = null;
    fragment.imgIdCardFront = null;
    fragment.tvIdCardReset = null;
    fragment.imgIdCardBack = null;
    fragment.tvIdentityDate = null;
    fragment.linearIdentityDate = null;
    fragment.tvStartTime = null;
    fragment.tvEndTime = null;
    fragment.editIdentityAddress = null;
    fragment.imgSignInfo = null;
    fragment.tvSignInfoReset = null;
    fragment.tvDriversLicenceFrontRest = null;
    fragment.imgDriversLicenceFront = null;
    fragment.tvDriversLicenceReset = null;
    fragment.imgDriversLicenceBack = null;
    fragment.tvQuasiDrivingType = null;
    fragment.editLicenceIssuingAuthority = null;
    fragment.editFileNumber = null;
    fragment.tvValidityPeriodOfDrivingLicense = null;
    fragment.linearDriversLicenceDate = null;
    fragment.tvDriversLicenceStartTime = null;
    fragment.tvDriversLicenceEndTime = null;
    fragment.imgProfessionalQualificationCertificate = null;
    fragment.tvQualificationReset = null;
    fragment.editProfessionalQualificationCertificateId = null;
    fragment.tvProfessionalQualificationCertificateDate = null;
    fragment.linearProfessionalQualificationCertificateDate = null;
    fragment.tvProfessionalQualificationCertificateStartTime = null;
    fragment.tvProfessionalQualificationCertificateEndTime = null;
    fragment.tvSubmit = null;

    // Each listener is removed before its reference is dropped, because the reference is needed to
    // reach the view. The anonymous listeners hold the constructor's fragment parameter and this
    // binding. Setting this.fragment to null does not release them; removing them from the views
    // does.
    tvIdCardFrontResetView.setOnClickListener(null);
    tvIdCardFrontResetView = null;
    tvIdCardResetView.setOnClickListener(null);
    tvIdCardResetView = null;
    tvIdentityDateView.setOnClickListener(null);
    tvIdentityDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSignInfoResetView.setOnClickListener(null);
    tvSignInfoResetView = null;
    tvDriversLicenceFrontRestView.setOnClickListener(null);
    tvDriversLicenceFrontRestView = null;
    tvDriversLicenceResetView.setOnClickListener(null);
    tvDriversLicenceResetView = null;
    tvQuasiDrivingTypeView.setOnClickListener(null);
    tvQuasiDrivingTypeView = null;
    tvValidityPeriodView.setOnClickListener(null);
    tvValidityPeriodView = null;
    tvDriversLicenceStartTimeView.setOnClickListener(null);
    tvDriversLicenceStartTimeView = null;
    tvDriversLicenceEndTimeView.setOnClickListener(null);
    tvDriversLicenceEndTimeView = null;
    tvQualificationResetView.setOnClickListener(null);
    tvQualificationResetView = null;
    tvQualificationCertificateDateView.setOnClickListener(null);
    tvQualificationCertificateDateView = null;
    tvQualificationCertificateStartTimeView.setOnClickListener(null);
    tvQualificationCertificateStartTimeView = null;
    tvQualificationCertificateEndTimeView.setOnClickListener(null);
    tvQualificationCertificateEndTimeView = null;
    // The submit view is detached like the rest, so a tap after unbind no longer reaches the
    // fragment.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    // The six views without fragment fields are detached last. They were never stored in the
    // fragment, so only this cleanup removes their link to it.
    clickTargetOne.setOnClickListener(null);
    clickTargetOne = null;
    clickTargetTwo.setOnClickListener(null);
    clickTargetTwo = null;
    clickTargetThree.setOnClickListener(null);
    clickTargetThree = null;
    clickTargetFour.setOnClickListener(null);
    clickTargetFour = null;
    clickTargetFive.setOnClickListener(null);
    clickTargetFive = null;
    clickTargetSix.setOnClickListener(null);
    clickTargetSix = null;
  }
}
