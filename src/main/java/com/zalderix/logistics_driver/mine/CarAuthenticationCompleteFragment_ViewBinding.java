/*
 * Connects CarAuthenticationCompleteFragment's view fields and click handling to an inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each required view in source
 * and stores eight of them in the fragment's fields. It gives seven views a debouncing click
 * listener that forwards to the fragment's single onClick method. Five of those clickable views
 * are also fragment fields; the other two are kept only here, so that their listeners can be
 * removed. unbind must run once, after construction: it clears the fragment's fields and then
 * detaches every listener.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class CarAuthenticationCompleteFragment_ViewBinding implements Unbinder {
  private CarAuthenticationCompleteFragment target;

  /**
   * Each View field here holds a clickable view so unbind can remove its listener, even after the
   * fragment's own field for that view has been cleared.
   */
  private View trailerBusinessPhotoResetView;

  private View certificationEnvironResetView;

  private View certificationEnvironLevelView;

  private View lastStepView;

  private View submitView;

  private View trailerBusinessPhotoLayout;

  private View certificationEnvironPhotoLayout;

  public CarAuthenticationCompleteFragment_ViewBinding(CarAuthenticationCompleteFragment target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found once, cast into the fragment's
    // field where one exists, then kept in a field of this class.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view is not an ImageView, so a layout mismatch fails at bind time.
    target.imgTrailerBusinessPhoto = Utils.findRequiredViewAsType(source, R.id.img_trailer_business_photo, "field 'imgTrailerBusinessPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_trailer_business_photo_reset, "field 'tvTrailerBusinessPhotoReset' and method 'onClick'");
    target.tvTrailerBusinessPhotoReset = Utils.castView(view, R.id.tv_trailer_business_photo_reset, "field 'tvTrailerBusinessPhotoReset'", TextView.class);
    trailerBusinessPhotoResetView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a click arriving before
    // the previous click's reset has run, and then call doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This captures the constructor's target parameter, not this.target, so the fragment stays
        // reachable through this listener until unbind removes it.
        target.onClick(v);
      }
    });
    target.etCertificationTrailerBusinessInfo = Utils.findRequiredViewAsType(source, R.id.et_certification_trailer_business_info, "field 'etCertificationTrailerBusinessInfo'", EditText.class);
    target.imgCertificationEnvironPhoto = Utils.findRequiredViewAsType(source, R.id.img_certification_environ_photo, "field 'imgCertificationEnvironPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_certification_environ_reset, "field 'tvCertificationEnvironReset' and method 'onClick'");
    target.tvCertificationEnvironReset = Utils.castView(view, R.id.tv_certification_environ_reset, "field 'tvCertificationEnvironReset'", TextView.class);
    certificationEnvironResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification_environ_level, "field 'tvCertificationEnvironLevel' and method 'onClick'");
    target.tvCertificationEnvironLevel = Utils.castView(view, R.id.tv_certification_environ_level, "field 'tvCertificationEnvironLevel'", TextView.class);
    certificationEnvironLevelView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click. The fragment gets no field for it, so the reference
    // stored here is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.imgCertificationTransport, "method 'onClick'");
    trailerBusinessPhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCertificationEnviron, "method 'onClick'");
    certificationEnvironPhotoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarAuthenticationCompleteFragment target = this.target;
    // A second unbind finds target already null and throws rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTrailerBusinessPhoto = null;
    target.tvTrailerBusinessPhotoReset = null;
    target.etCertificationTrailerBusinessInfo = null;
    target.imgCertificationEnvironPhoto = null;
    target.tvCertificationEnvironReset = null;
    target.tvCertificationEnvironLevel = null;
    target.tvLastStep = null;
    target.tvSubmit = null;

    // Removing each listener is what releases the fragment captured inside it; nulling the fields
    // alone would leave clicks still reaching onClick.
    trailerBusinessPhotoResetView.setOnClickListener(null);
    trailerBusinessPhotoResetView = null;
    certificationEnvironResetView.setOnClickListener(null);
    certificationEnvironResetView = null;
    certificationEnvironLevelView.setOnClickListener(null);
    certificationEnvironLevelView = null;
    lastStepView.setOnClickListener(null);
    lastStepView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    trailerBusinessPhotoLayout.setOnClickListener(null);
    trailerBusinessPhotoLayout = null;
    certificationEnvironPhotoLayout.setOnClickListener(null);
    certificationEnvironPhotoLayout = null;
  }
}
