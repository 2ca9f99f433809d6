/*
 * Connects a MapOilDetailView to its inflated layout: the constructor finds twelve views in source
 * and assigns them to the target's fields, then makes four clickable views forward to
 * target.onClick through debouncing listeners. unbind undoes both steps and may run only once. The
 * field names and click ids match the BindView and OnClick annotations on MapOilDetailView, whose
 * init binds right after inflating.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class MapOilDetailView_ViewBinding implements Unbinder {
  private MapOilDetailView target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target
   * reference is cleared.
   */
  private View toggleView;

  private View naviView;

  private View shareView;

  private View collectView;

  /**
   * Every lookup is required and fails if its id is missing from source, so the card layout must
   * contain all sixteen ids.
   */
  public MapOilDetailView_ViewBinding(MapOilDetailView target, View source) {
    this.target = target;

    View view;
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tvStationName, "field 'tvStationName'", TextView.class);
    target.imgStation = Utils.findRequiredViewAsType(source, R.id.imgStation, "field 'imgStation'", ImageView.class);
    target.tvStationFlag = Utils.findRequiredViewAsType(source, R.id.tvStationFlag, "field 'tvStationFlag'", TextView.class);
    target.tvStationProvider = Utils.findRequiredViewAsType(source, R.id.tvStationProvider, "field 'tvStationProvider'", TextView.class);
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tvStationAddress, "field 'tvStationAddress'", TextView.class);
    target.tvStationDistance = Utils.findRequiredViewAsType(source, R.id.tvStationDistance, "field 'tvStationDistance'", TextView.class);
    target.stationRecycler = Utils.findRequiredViewAsType(source, R.id.station_recycler, "field 'stationRecycler'", RecyclerView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvMapRouteOilDetail = Utils.findRequiredViewAsType(source, R.id.tvMapRouteOilDetail, "field 'tvMapRouteOilDetail'", TextView.class);
    target.vpConDetail = Utils.findRequiredViewAsType(source, R.id.con_detail, "field 'vpConDetail'", ViewGroup.class);
    target.imgArrowMapRouteOilDetail = Utils.findRequiredViewAsType(source, R.id.imgArrowMapRouteOilDetail, "field 'imgArrowMapRouteOilDetail'", ImageView.class);
    target.stationImgCollect = Utils.findRequiredViewAsType(source, R.id.station_img_collect, "field 'stationImgCollect'", ImageView.class);
    // These four ids are the cases MapOilDetailView.onClick switches on; the debouncing listener
    // drops a repeated click that arrives too soon after the previous one.
    view = Utils.findRequiredView(source, R.id.con_toggle, "method 'onClick'");
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_navi, "method 'onClick'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.station_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapOilDetailView target = this.target;
    // Nulling target before anything else makes a repeated unbind throw rather than clear views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to the inflated views; the target must not
    // use them after unbind.
    target.tvStationName = null;
    target.imgStation = null;
    target.tvStationFlag = null;
    target.tvStationProvider = null;
    target.tvStationAddress = null;
    target.tvStationDistance = null;
    target.stationRecycler = null;
    target.imgMenu = null;
    target.tvMapRouteOilDetail = null;
    target.vpConDetail = null;
    target.imgArrowMapRouteOilDetail = null;
    target.stationImgCollect = null;

    // Each listener is removed before its reference is dropped, so later clicks no longer reach
    // the released target.
    toggleView.setOnClickListener(null);
    toggleView = null;
    naviView.setOnClickListener(null);
    naviView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
