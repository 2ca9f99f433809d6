/*
 * Connects CarAuthenticationFragment's view fields and click handling to an inflated layout, and
 * reverses that on unbind. The constructor resolves every id as a required view and assigns
 * thirty-two of them to the fragment's fields. It gives twenty-one views a debouncing click
 * listener that forwards to the fragment's one onClick method, passing the clicked view. Fourteen
 * of the clickable views are also fragment fields; the other seven exist only as fields of this
 * class. The binding lasts from construction until a single unbind call, which nulls the
 * fragment's fields and then strips each listener it attached.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class CarAuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled at the start of unbind; a null value marks the
   * binding as already cleared.
   */
  private CarAuthenticationFragment target;

  /**
   * This and the following View fields keep each view that received a click listener, so unbind
   * can detach it after the fragment's own references are gone.
   */
  private View certificationLicenceResetView;

  private View certificateCarSortView;

  private View certificateCarRegisterDateView;

  private View certificateCarIssueDateView;

  private View certificationLicencePageResetView;

  private View certificateCarLicenseOrgSortView;

  private View certificateCarLicenseSortView;

  private View drivingLicenceResetView;

  private View drivingLicenceDateView;

  private View certificationTrailerResetView;

  private View certificationTrailerPageResetView;

  private View trailerDatePhotoResetView;

  private View certificationValidityView;

  private View lastStepView;

  /**
   * This field and the six after it hold views bound only for clicks. The fragment has no field
   * for them, so these are the only references unbind can use to detach their listeners.
   */
  private View certificationLicencePhotoLayout;

  private View certificationLicencePagePhotoLayout;

  private View drivingLicenceDateLayout;

  private View drivingLicenceDatePhotoLayout;

  private View trailerDatePhotoLayout;

  private View certificationTrailerPagePhotoLayout;

  private View submitView;

  /**
   * source must be a root containing every id used below, since each lookup is required. source is
   * only read here, while target is kept until unbind.
   */
  public CarAuthenticationFragment_ViewBinding(CarAuthenticationFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up once, cast for the fragment
    // where it has a field, and stored in this class for unbind.
    View view;
    // If an id is missing from source or the view has the wrong class, findRequiredViewAsType
    // throws IllegalStateException with the quoted description. Binding then fails here instead of
    // leaving a null field.
    target.imgCertificationLicencePhoto = Utils.findRequiredViewAsType(source, R.id.img_certification_licence_photo, "field 'imgCertificationLicencePhoto'", ImageView.class);
    // The description names both the field and onClick, so an error message points at both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_certification_licence_reset, "field 'tvCertificationLicenceReset' and method 'onClick'");
    // castView converts the view already found instead of searching again, and throws
    // IllegalStateException if it is not a TextView.
    target.tvCertificationLicenceReset = Utils.castView(view, R.id.tv_certification_licence_reset, "field 'tvCertificationLicenceReset'", TextView.class);
    certificationLicenceResetView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // click's debounce is still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick with the clicked view, so the fragment must tell
        // the views apart from that argument. target is the captured constructor parameter, which
        // is why unbind has to remove the listener to drop it.
        target.onClick(v);
      }
    });
    // Text inputs are assigned to the fragment with no click wiring, so they have no matching View
    // field in this class and unbind only nulls them on the fragment.
    target.etCertificateCarNumber = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_number, "field 'etCertificateCarNumber'", EditText.class);
    target.etCertificateCarAllPerson = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_all_person, "field 'etCertificateCarAllPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_certificate_car_sort, "field 'tvCertificateCarSort' and method 'onClick'");
    target.tvCertificateCarSort = Utils.castView(view, R.id.tv_certificate_car_sort, "field 'tvCertificateCarSort'", TextView.class);
    certificateCarSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCertificateCarNature = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_nature, "field 'etCertificateCarNature'", EditText.class);
    target.etCertificateCarCode = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_code, "field 'etCertificateCarCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_certificate_car_register_date, "field 'tvCertificateCarRegisterDate' and method 'onClick'");
    target.tvCertificateCarRegisterDate = Utils.castView(view, R.id.tv_certificate_car_register_date, "field 'tvCertificateCarRegisterDate'", TextView.class);
    certificateCarRegisterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_car_issue_date, "field 'tvCertificateCarIssueDate' and method 'onClick'");
    target.tvCertificateCarIssueDate = Utils.castView(view, R.id.tv_certificate_car_issue_date, "field 'tvCertificateCarIssueDate'", TextView.class);
    certificateCarIssueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCertificateCarOrgan = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_organ, "field 'etCertificateCarOrgan'", EditText.class);
    target.imgCertificationLicencePagePhoto = Utils.findRequiredViewAsType(source, R.id.img_certification_licence_page_photo, "field 'imgCertificationLicencePagePhoto'", ImageView.class);
    // The id must match the layout's declaration exactly, including its mixed case, or the
    // required lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_certificationLicencePage_reset, "field 'tvCertificationLicencePageReset' and method 'onClick'");
    target.tvCertificationLicencePageReset = Utils.castView(view, R.id.tv_certificationLicencePage_reset, "field 'tvCertificationLicencePageReset'", TextView.class);
    certificationLicencePageResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_car_license_org_sort, "field 'tvCertificateCarLicenseOrgSort' and method 'onClick'");
    target.tvCertificateCarLicenseOrgSort = Utils.castView(view, R.id.tv_certificate_car_license_org_sort, "field 'tvCertificateCarLicenseOrgSort'", TextView.class);
    certificateCarLicenseOrgSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_car_license_sort, "field 'tvCertificateCarLicenseSort' and method 'onClick'");
    target.tvCertificateCarLicenseSort = Utils.castView(view, R.id.tv_certificate_car_license_sort, "field 'tvCertificateCarLicenseSort'", TextView.class);
    certificateCarLicenseSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCertificateCarSerialNum = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_serial_num, "field 'etCertificateCarSerialNum'", EditText.class);
    target.etCertificateCarSize = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_size, "field 'etCertificateCarSize'", EditText.class);
    target.etCertificateCarQuality = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_quality, "field 'etCertificateCarQuality'", EditText.class);
    target.etCertificateCarApproveQuality = Utils.findRequiredViewAsType(source, R.id.et_certificate_car_approve_quality, "field 'etCertificateCarApproveQuality'", EditText.class);
    target.imgDrivingLicenceDate = Utils.findRequiredViewAsType(source, R.id.img_driving_licence_date, "field 'imgDrivingLicenceDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_driving_licence_reset, "field 'tvDrivingLicenceReset' and method 'onClick'");
    target.tvDrivingLicenceReset = Utils.castView(view, R.id.tv_driving_licence_reset, "field 'tvDrivingLicenceReset'", TextView.class);
    drivingLicenceResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_licence_date, "field 'tvDrivingLicenceDate' and method 'onClick'");
    target.tvDrivingLicenceDate = Utils.castView(view, R.id.tv_driving_licence_date, "field 'tvDrivingLicenceDate'", TextView.class);
    drivingLicenceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound as a ConstraintLayout, so the layout's view with this id must be a
    // ConstraintLayout or a subclass for the cast to succeed.
    target.conCertificationTrailerInfo = Utils.findRequiredViewAsType(source, R.id.con_certification_trailer_info, "field 'conCertificationTrailerInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_certification_trailer_reset, "field 'tvCertificationTrailerReset' and method 'onClick'");
    target.tvCertificationTrailerReset = Utils.castView(view, R.id.tv_certification_trailer_reset, "field 'tvCertificationTrailerReset'", TextView.class);
    certificationTrailerResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgCertificationTrailerFront = Utils.findRequiredViewAsType(source, R.id.img_certification_trailer_front, "field 'imgCertificationTrailerFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_certificationTrailerPage_reset, "field 'tvCertificationTrailerPageReset' and method 'onClick'");
    target.tvCertificationTrailerPageReset = Utils.castView(view, R.id.tv_certificationTrailerPage_reset, "field 'tvCertificationTrailerPageReset'", TextView.class);
    certificationTrailerPageResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgCertificationTrailerPage = Utils.findRequiredViewAsType(source, R.id.img_certification_trailer_page, "field 'imgCertificationTrailerPage'", ImageView.class);
    target.etCertificationTrailerCarNumber = Utils.findRequiredViewAsType(source, R.id.et_certification_trailer_car_number, "field 'etCertificationTrailerCarNumber'", EditText.class);
    target.etCertificationTrailerOwner = Utils.findRequiredViewAsType(source, R.id.et_certification_trailer_owner, "field 'etCertificationTrailerOwner'", EditText.class);
    target.imgTrailerDatePhoto = Utils.findRequiredViewAsType(source, R.id.img_trailer_date_photo, "field 'imgTrailerDatePhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_trailer_date_photo_reset, "field 'tvTrailerDatePhotoReset' and method 'onClick'");
    target.tvTrailerDatePhotoReset = Utils.castView(view, R.id.tv_trailer_date_photo_reset, "field 'tvTrailerDatePhotoReset'", TextView.class);
    trailerDatePhotoResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification_validity, "field 'tvCertificationValidity' and method 'onClick'");
    target.tvCertificationValidity = Utils.castView(view, R.id.tv_certification_validity, "field 'tvCertificationValidity'", TextView.class);
    certificationValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_step, "field 'tvLastStep' and method 'onClick'");
    target.tvLastStep = Utils.castView(view, R.id.tv_last_step, "field 'tvLastStep'", TextView.class);
    lastStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for clicks. The description mentions just the method
    // because the fragment receives no field for them.
    view = Utils.findRequiredView(source, R.id.con_certificate_car_driving_photo, "method 'onClick'");
    certificationLicencePhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_certificate_car_driving_page_photo, "method 'onClick'");
    certificationLicencePagePhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is stored in drivingLicenceDateLayout, and unbind detaches the listener through that
    // field. Keep each field paired with the view found here if either is renamed.
    view = Utils.findRequiredView(source, R.id.frame_card_certification_trailer_front, "method 'onClick'");
    drivingLicenceDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_driving_licence_date, "method 'onClick'");
    drivingLicenceDatePhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trailer_date_photo, "method 'onClick'");
    trailerDatePhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_card_certification_trailer_page, "method 'onClick'");
    certificationTrailerPagePhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The commit view is also clickable only through this binding, and its clicks reach the same
    // onClick as every other view.
    view = Utils.findRequiredView(source, R.id.but_certification_car_commit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the code below can still
    // null the fragment's fields.
    CarAuthenticationFragment target = this.target;
    // A second call throws IllegalStateException because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the remaining steps, so if one of them throws, a retry still reports
    // the binding as already cleared.
    this.target = null;

    // Drops the fragment's references to all thirty-two bound views; any later use of these fields
    // inside the fragment sees null.
    target.imgCertificationLicencePhoto = null;
    target.tvCertificationLicenceReset = null;
    target.etCertificateCarNumber = null;
    target.etCertificateCarAllPerson = null;
    target.tvCertificateCarSort = null;
    target.etCertificateCarNature = null;
    target.etCertificateCarCode = null;
    target.tvCertificateCarRegisterDate = null;
    target.tvCertificateCarIssueDate = null;
    target.etCertificateCarOrgan = null;
    target.imgCertificationLicencePagePhoto = null;
    target.tvCertificationLicencePageReset = null;
    target.tvCertificateCarLicenseOrgSort = null;
    target.tvCertificateCarLicenseSort = null;
    target.etCertificateCarSerialNum = null;
    target.etCertificateCarSize = null;
    target.etCertificateCarQuality = null;
    target.etCertificateCarApproveQuality = null;
    target.imgDrivingLicenceDate = null;
    target.tvDrivingLicenceReset = null;
    target.tvDrivingLicenceDate = null;
    target.conCertificationTrailerInfo = null;
    target.tvCertificationTrailerReset = null;
    target.imgCertificationTrailerFront = null;
    target.tvCertificationTrailerPageReset = null;
    target.imgCertificationTrailerPage = null;
    target.etCertificationTrailerCarNumber = null;
    target.etCertificationTrailerOwner = null;
    target.imgTrailerDatePhoto = null;
    target.tvTrailerDatePhotoReset = null;
    target.tvCertificationValidity = null;
    target.tvLastStep = null;

    // Each listener is removed before its field is nulled, because that field is the last
    // reference on which setOnClickListener can be called. Removing the listener also releases the
    // fragment captured inside it.
    certificationLicenceResetView.setOnClickListener(null);
    certificationLicenceResetView = null;
    certificateCarSortView.setOnClickListener(null);
    certificateCarSortView = null;
    certificateCarRegisterDateView.setOnClickListener(null);
    certificateCarRegisterDateView = null;
    certificateCarIssueDateView.setOnClickListener(null);
    certificateCarIssueDateView = null;
    certificationLicencePageResetView.setOnClickListener(null);
    certificationLicencePageResetView = null;
    certificateCarLicenseOrgSortView.setOnClickListener(null);
    certificateCarLicenseOrgSortView = null;
    certificateCarLicenseSortView.setOnClickListener(null);
    certificateCarLicenseSortView = null;
    drivingLicenceResetView.setOnClickListener(null);
    drivingLicenceResetView = null;
    drivingLicenceDateView.setOnClickListener(null);
    drivingLicenceDateView = null;
    certificationTrailerResetView.setOnClickListener(null);
    certificationTrailerResetView = null;
    certificationTrailerPageResetView.setOnClickListener(null);
    certificationTrailerPageResetView = null;
    trailerDatePhotoResetView.setOnClickListener(null);
    trailerDatePhotoResetView = null;
    certificationValidityView.setOnClickListener(null);
    certificationValidityView = null;
    lastStepView.setOnClickListener(null);
    lastStepView = null;
    certificationLicencePhotoLayout.setOnClickListener(null);
    certificationLicencePhotoLayout = null;
    certificationLicencePagePhotoLayout.setOnClickListener(null);
    certificationLicencePagePhotoLayout = null;
    drivingLicenceDateLayout.setOnClickListener(null);
    drivingLicenceDateLayout = null;
    drivingLicenceDatePhotoLayout.setOnClickListener(null);
    drivingLicenceDatePhotoLayout = null;
    trailerDatePhotoLayout.setOnClickListener(null);
    trailerDatePhotoLayout = null;
    certificationTrailerPagePhotoLayout.setOnClickListener(null);
    certificationTrailerPagePhotoLayout = null;
    // submitView is handled last. It has no fragment field, so only this pair ends its binding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
