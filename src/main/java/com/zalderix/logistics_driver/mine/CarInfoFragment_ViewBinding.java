/*
 * Connects a CarInfoFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id under the given root view and stores it in the matching field of the
 * fragment. For clickable views it also attaches a listener that forwards taps to one of the
 * fragment's handler methods. Those clickable views are kept in this object's own fields so that
 * unbind can detach their listeners later. The binding has to be built after the layout exists,
 * and unbind is called once when the fragment's views are released. After unbind the fragment's
 * view fields are null, and a second unbind throws.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

/**
 * Binding object for one fragment instance. It holds the fragment only between construction and
 * unbind, and a non-null target field also serves as the "still bound" flag that unbind checks.
 */
public class CarInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Null means the bindings have
   * already been released.
   */
  private CarInfoFragment target;

  /**
   * Clickable views kept here only so that unbind can remove their listeners. Each listener
   * captures the fragment, so a listener left attached keeps the fragment reachable from the view
   * tree. There is one field per listener, 26 in all, including the previous-submit view, which
   * has no matching fragment field.
   */
  private View imgCarInfoView;
  private View tvCarInfoView;
  private View imgCarBackInfoView;
  private View tvCarBackInfoView;
  private View carSortView;
  private View carRegistDateView;
  private View carIssueDateView;
  private View carLienseSortView;
  private View carLienseOrgSortView;
  private View carInfoSubmitView;
  private View imgLicenseView;
  private View tvLicenseView;
  private View imgEnvironView;
  private View tvEnvironView;
  private View carEnvironTypeView;
  private View ivCarValidDateView;
  private View tvCarValidDateView;
  private View ivTrailer1View;
  private View tvTrailer1View;
  private View ivTrailer2View;
  private View tvTrailer2View;
  private View ivTrailerValidDateView;
  private View tvTrailerValidDateView;
  private View tvCarSelectValidDateView;
  private View tvTrailerSelectValidDateView;
  private View tvPreviousSubmitView;

  /**
   * Every lookup runs eagerly, top to bottom. If a required id is missing from source, or a view
   * has the wrong widget type, the Utils call throws an IllegalStateException that names the
   * quoted field and method. The fragment is then left partly bound: fields assigned before the
   * failing lookup keep their views, and this object never reaches a state where unbind can clear
   * them.
   */
  public CarInfoFragment_ViewBinding(final CarInfoFragment target, View source) {
    this.target = target;

    // Views with no click handler are found and cast in a single call. They get no listener and no
    // entry in this object's fields, so unbind only has to null them on the fragment.
    target.cerRoot = Utils.findRequiredViewAsType(source, R.id.cer_root, "field 'cerRoot'", LinearLayout.class);
    target.carDetailLayout = Utils
        .findRequiredViewAsType(source, R.id.car_detail_layout, "field 'carDetailLayout'", LinearLayout.class);
    // Clickable views are first found as a plain View and then cast separately. The same reference
    // is needed twice: typed, for the fragment's field, and untyped, for this object's field that
    // unbind uses to clear the listener.
    View view = Utils.findRequiredView(source, R.id.img_car_info, "field 'imgCarInfo' and method 'onClick'");
    target.imgCarInfo = Utils.castView(view, R.id.img_car_info, "field 'imgCarInfo'", ImageView.class);
    imgCarInfoView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a reset
    // posted to the main thread runs, so a fast double tap reaches the handler once. The clicked
    // view p0 is passed on because many sources share the fragment's single onClick, which must
    // tell them apart from p0, for example by its id R.id.img_car_info versus R.id.tv_car_info.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image and the text for the same item are bound as two separate clickable views. Both
    // route to onClick, so a tap on either one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo' and method 'onClick'");
    target.tvCarInfo = Utils.castView(view, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    tvCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_info_back, "field 'imgCarBackInfo' and method 'onClick'");
    target.imgCarBackInfo = Utils.castView(view, R.id.img_car_info_back, "field 'imgCarBackInfo'", ImageView.class);
    imgCarBackInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_info_back, "field 'tvCarBackInfo' and method 'onClick'");
    target.tvCarBackInfo = Utils.castView(view, R.id.tv_car_info_back, "field 'tvCarBackInfo'", TextView.class);
    tvCarBackInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain text inputs sit between clickable views here. Their position in this sequence does not
    // change behaviour, because each lookup is independent of the others.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNum'", EditText.class);
    target.carPerson = Utils.findRequiredViewAsType(source, R.id.car_all_person, "field 'carPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_sort, "field 'carSort' and method 'onClick'");
    target.carSort = Utils.castView(view, R.id.car_sort, "field 'carSort'", TextView.class);
    carSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carNature = Utils.findRequiredViewAsType(source, R.id.car_nature, "field 'carNature'", EditText.class);
    target.carCode = Utils.findRequiredViewAsType(source, R.id.car_code, "field 'carCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_regist_date, "field 'carRegistDate' and method 'onClick'");
    target.carRegistDate = Utils.castView(view, R.id.car_regist_date, "field 'carRegistDate'", TextView.class);
    carRegistDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_issue_date, "field 'carIssueDate' and method 'onClick'");
    target.carIssueDate = Utils.castView(view, R.id.car_issue_date, "field 'carIssueDate'", TextView.class);
    carIssueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carOrgan = Utils.findRequiredViewAsType(source, R.id.car_organ, "field 'carOrgan'", EditText.class);
    target.carSerialNum = Utils.findRequiredViewAsType(source, R.id.car_serial_num, "field 'carSerialNum'", EditText.class);
    target.carSize = Utils.findRequiredViewAsType(source, R.id.car_size, "field 'carSize'", EditText.class);
    target.carQuailty = Utils.findRequiredViewAsType(source, R.id.car_quailty, "field 'carQuailty'", EditText.class);
    target.carApvQuailty = Utils.findRequiredViewAsType(source, R.id.car_approve_quailty, "field 'carApvQuailty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_liense_sort, "field 'carLienseSort' and method 'onClick'");
    target.carLienseSort = Utils.castView(view, R.id.car_liense_sort, "field 'carLienseSort'", TextView.class);
    carLienseSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_liense_org_sort, "field 'carLienseOrgSort' and method 'onClick'");
    target.carLienseOrgSort = Utils.castView(view, R.id.car_liense_org_sort, "field 'carLienseOrgSort'", TextView.class);
    carLienseOrgSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit text view goes through the same shared onClick as the pickers and images.
    // Debouncing therefore also stops a quick double tap on it from calling the handler twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'carInfoSubmit' and method 'onClick'");
    target.carInfoSubmit = Utils.castView(view, R.id.tv_submit, "field 'carInfoSubmit'", TextView.class);
    carInfoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The transport-license container is bound as a LinearLayout. Any other widget type under that
    // id would make the cast throw.
    target.licenseCard = Utils
        .findRequiredViewAsType(source, R.id.transport_license_layout, "field 'licenseCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onClick'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    imgLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license, "field 'tvLicense' and method 'onClick'");
    target.tvLicense = Utils.castView(view, R.id.tv_license, "field 'tvLicense'", TextView.class);
    tvLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.licenseNum = Utils.findRequiredViewAsType(source, R.id.license_num, "field 'licenseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_environ, "field 'imgEnviron' and method 'onClick'");
    target.imgEnviron = Utils.castView(view, R.id.img_environ, "field 'imgEnviron'", ImageView.class);
    imgEnvironView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_environ, "field 'tvEnviron' and method 'onClick'");
    target.tvEnviron = Utils.castView(view, R.id.tv_environ, "field 'tvEnviron'", TextView.class);
    tvEnvironView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_environType, "field 'carEnvironType' and method 'onClick'");
    target.carEnvironType = Utils.castView(view, R.id.car_environType, "field 'carEnvironType'", TextView.class);
    carEnvironTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, most clickable views call dedicated no-argument handlers instead of onClick,
    // and the clicked View is not passed along. Each handler is tied to exactly one view, so the
    // fragment needs no id check for these. Field and handler names keep the fragment's own
    // spelling, such as onClickTralierFrontIv.
    view = Utils.findRequiredView(source, R.id.iv_car_valid_date, "field 'iv_car_valid_date' and method 'onClickIv_carValidDate'");
    target.iv_car_valid_date = Utils.castView(view, R.id.iv_car_valid_date, "field 'iv_car_valid_date'", ImageView.class);
    ivCarValidDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIv_carValidDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_valid_date, "field 'tv_car_valid_date' and method 'onClickCarValidDate'");
    target.tv_car_valid_date = Utils.castView(view, R.id.tv_car_valid_date, "field 'tv_car_valid_date'", TextView.class);
    tvCarValidDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarValidDate();
      }
    });
    // The trailer image and text come in pairs, 1 and 2, and each of the four views has its own
    // handler, so an image tap and a text tap can act differently.
    view = Utils.findRequiredView(source, R.id.iv_trailer_1, "field 'iv_trailer_1' and method 'onClickTralierFrontIv'");
    target.iv_trailer_1 = Utils.castView(view, R.id.iv_trailer_1, "field 'iv_trailer_1'", ImageView.class);
    ivTrailer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTralierFrontIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trailer_1, "field 'tv_trailer_1' and method 'onClickTralierFront'");
    target.tv_trailer_1 = Utils.castView(view, R.id.tv_trailer_1, "field 'tv_trailer_1'", TextView.class);
    tvTrailer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTralierFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trailer_2, "field 'iv_trailer_2' and method 'onClickTralierBackIv'");
    target.iv_trailer_2 = Utils.castView(view, R.id.iv_trailer_2, "field 'iv_trailer_2'", ImageView.class);
    ivTrailer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTralierBackIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trailer_2, "field 'tv_trailer_2' and method 'onClickTralierBack'");
    target.tv_trailer_2 = Utils.castView(view, R.id.tv_trailer_2, "field 'tv_trailer_2'", TextView.class);
    tvTrailer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTralierBack();
      }
    });
    // The trailer detail group is typed only as ViewGroup, so any container class used under
    // vg_trailer_detail in the layout passes the cast.
    target.mVg_trailer_detail = Utils
        .findRequiredViewAsType(source, R.id.vg_trailer_detail, "field 'mVg_trailer_detail'", ViewGroup.class);
    // These ids differ from car_number and car_all_person bound earlier. The fragment therefore
    // holds two separate pairs of number and person inputs, and code reading one pair does not see
    // text typed into the other.
    target.et_car_number = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    target.et_car_all_person = Utils.findRequiredViewAsType(source, R.id.et_car_all_person, "field 'et_car_all_person'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_trailer_valid_date, "field 'iv_trailer_valid_date' and method 'onClickIv_TrailerValidDate'");
    target.iv_trailer_valid_date = Utils.castView(view, R.id.iv_trailer_valid_date, "field 'iv_trailer_valid_date'", ImageView.class);
    ivTrailerValidDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIv_TrailerValidDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trailer_valid_date, "field 'tv_trailer_valid_date' and method 'onClickTrailerValidDate'");
    target.tv_trailer_valid_date = Utils.castView(view, R.id.tv_trailer_valid_date, "field 'tv_trailer_valid_date'", TextView.class);
    tvTrailerValidDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrailerValidDate();
      }
    });
    // The select-valid-date text views have their own handlers, apart from the tv_*_valid_date
    // views above. That gives four distinct date-related click paths, two for the car and two for
    // the trailer.
    view = Utils.findRequiredView(source, R.id.tv_car_select_valid_date, "field 'tv_car_select_valid_date' and method 'onClickCarSelectValidDate'");
    target.tv_car_select_valid_date = Utils.castView(view, R.id.tv_car_select_valid_date, "field 'tv_car_select_valid_date'", TextView.class);
    tvCarSelectValidDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarSelectValidDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trailer_select_valid_date, "field 'tv_trailer_select_valid_date' and method 'onClickTrailerSelectValidDate'");
    target.tv_trailer_select_valid_date = Utils.castView(view, R.id.tv_trailer_select_valid_date, "field 'tv_trailer_select_valid_date'", TextView.class);
    tvTrailerSelectValidDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrailerSelectValidDate();
      }
    });
    // The previous-submit view gets no fragment field; only its listener is set, routed to the
    // shared onClick. Because the lookup is still "required", a layout without tv_previous_submit
    // makes construction throw.
    view = Utils.findRequiredView(source, R.id.tv_previous_submit, "method 'onClick'");
    tvPreviousSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in three steps: take the target and null it so a repeat call fails,
   * clear every view field on the fragment, then remove each stored listener.
   */
  @Override
  public void unbind() {
    CarInfoFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work means a second call fails at the check above even if
    // this call throws partway through.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected even while the
    // fragment object still exists. Fragment code that reads these fields after unbind gets null.
    target.cerRoot = null;
    target.carDetailLayout = null;
    target.imgCarInfo = null;
    target.tvCarInfo = null;
    target.imgCarBackInfo = null;
    target.tvCarBackInfo = null;
    target.carNum = null;
    target.carPerson = null;
    target.carSort = null;
    target.carNature = null;
    target.carCode = null;
    target.carRegistDate = null;
    target.carIssueDate = null;
    target.carOrgan = null;
    target.carSerialNum = null;
    target.carSize = null;
    target.carQuailty = null;
    target.carApvQuailty = null;
    target.carLienseSort = null;
    target.carLienseOrgSort = null;
    target.carInfoSubmit = null;
    target.licenseCard = null;
    target.imgLicense = null;
    target.tvLicense = null;
    target.licenseNum = null;
    target.imgEnviron = null;
    target.tvEnviron = null;
    target.carEnvironType = null;
    target.iv_car_valid_date = null;
    target.tv_car_valid_date = null;
    target.iv_trailer_1 = null;
    target.tv_trailer_1 = null;
    target.iv_trailer_2 = null;
    target.tv_trailer_2 = null;
    target.mVg_trailer_detail = null;
    target.et_car_number = null;
    target.et_car_all_person = null;
    target.iv_trailer_valid_date = null;
    target.tv_trailer_valid_date = null;
    target.tv_car_select_valid_date = null;
    target.tv_trailer_select_valid_date = null;

    // Each listener is detached through this object's own fields, since the fragment's fields were
    // nulled above and cannot be used. This also drops each listener's captured reference to the
    // fragment. Every field here was set by the constructor, so any new clickable view added there
    // needs a matching pair of lines here.
    imgCarInfoView.setOnClickListener(null);
    imgCarInfoView = null;
    tvCarInfoView.setOnClickListener(null);
    tvCarInfoView = null;
    imgCarBackInfoView.setOnClickListener(null);
    imgCarBackInfoView = null;
    tvCarBackInfoView.setOnClickListener(null);
    tvCarBackInfoView = null;
    carSortView.setOnClickListener(null);
    carSortView = null;
    carRegistDateView.setOnClickListener(null);
    carRegistDateView = null;
    carIssueDateView.setOnClickListener(null);
    carIssueDateView = null;
    carLienseSortView.setOnClickListener(null);
    carLienseSortView = null;
    carLienseOrgSortView.setOnClickListener(null);
    carLienseOrgSortView = null;
    carInfoSubmitView.setOnClickListener(null);
    carInfoSubmitView = null;
    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    tvLicenseView.setOnClickListener(null);
    tvLicenseView = null;
    imgEnvironView.setOnClickListener(null);
    imgEnvironView = null;
    tvEnvironView.setOnClickListener(null);
    tvEnvironView = null;
    carEnvironTypeView.setOnClickListener(null);
    carEnvironTypeView = null;
    ivCarValidDateView.setOnClickListener(null);
    ivCarValidDateView = null;
    tvCarValidDateView.setOnClickListener(null);
    tvCarValidDateView = null;
    ivTrailer1View.setOnClickListener(null);
    ivTrailer1View = null;
    tvTrailer1View.setOnClickListener(null);
    tvTrailer1View = null;
    ivTrailer2View.setOnClickListener(null);
    ivTrailer2View = null;
    tvTrailer2View.setOnClickListener(null);
    tvTrailer2View = null;
    ivTrailerValidDateView.setOnClickListener(null);
    ivTrailerValidDateView = null;
    tvTrailerValidDateView.setOnClickListener(null);
    tvTrailerValidDateView = null;
    tvCarSelectValidDateView.setOnClickListener(null);
    tvCarSelectValidDateView = null;
    tvTrailerSelectValidDateView.setOnClickListener(null);
    tvTrailerSelectValidDateView = null;
    // The previous-submit view is cleared here even though it has no fragment field, because its
    // listener captures the fragment like all the others.
    tvPreviousSubmitView.setOnClickListener(null);
    tvPreviousSubmitView = null;
  }
}
