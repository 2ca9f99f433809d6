/*
 * Lists the gas stations along one route. It reads a route, the user's location and filter
 * parameters from its arguments, posts the route points with those filters to the oil-station
 * route endpoint, and fills a StationAdapter with the result after working out each station's
 * distance from the location. initView reads everything from the arguments bundle and stops if the
 * route is missing, so the fragment is meant to be created through newInstance. A new request
 * disposes the previous one, and onDestroyView disposes any request still running. The empty view
 * shows progress while loading and a message when the result is empty or the request fails, and it
 * is hidden once stations arrive.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;
import com.zalderix.logistics_driver.oilmarket.map.model.RequestParamsModel;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import adapter.StationAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.reflect.TypeToken;

public class MarkerListFragment extends BaseFragment {

  private static final String LOG_TAG = MarkerListFragment.class.getSimpleName();

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.empty_view)
  EmptyView emptyView;

  private StationAdapter adapter;

  private MapMultilineModel multilineModel;
  private LatLng location;

  /**
   * Only the province, city, area, fuel names and highway flag are taken from the passed params in
   * initView; the route points are added later in requestStations.
   */
  private final RequestParamsModel requestParams = new RequestParamsModel();

  /**
   * The request in flight; it is replaced on each requestStations call and disposed in
   * onDestroyView.
   */
  Disposable subscription;

  List<RequestParamsModel.RequestLatLng> requestLatLngs = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_marker_list;
  }

  /**
   * Packs the three values under the keys "data", "location" and "params", which initView reads
   * back; location and params may be null.
   */
  public static MarkerListFragment newInstance(MapMultilineModel model, LatLng location, RequestParamsModel requestParamsModel) {

    MarkerListFragment fragment = new MarkerListFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable("data", model);
    arguments.putParcelable("location", location);
    arguments.putParcelable("params", requestParamsModel);

    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    // Without arguments, multilineModel stays null and initView returns below.
    if (getArguments() != null) {
      multilineModel = getArguments().getParcelable("data");
      location = getArguments().getParcelable("location");

      RequestParamsModel requestParamsModel = getArguments().getParcelable("params");
      // A null params object leaves requestParams at its defaults.
      if (requestParamsModel != null) {
        requestParams.setProvince(requestParamsModel.getProvince());
        requestParams.setCity(requestParamsModel.getCity());
        requestParams.setArea(requestParamsModel.getArea());
        requestParams.setFuelName(requestParamsModel.getFuelName());
        requestParams.setHighSpeed(requestParamsModel.getHighSpeed());
      }
    }

    // With no route, no layout manager, adapter or request is set up, and adapter stays null.
    if (multilineModel == null) return;

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new StationAdapter(recyclerView, getContext());
    recyclerView.setAdapter(adapter);

    requestStations();
  }

  private void requestStations() {
    emptyView.setVisibility(View.VISIBLE);
    emptyView.showProgress();

    // The route points are collected only once and reused for later requests
    if (requestLatLngs.size() == 0) {
      for (LatLng latLng : multilineModel.getAllLatLng()) {
        // Longitude comes first, then latitude, each turned into text by concatenation, e.g. 116.4
        // and 39.9 become "116.4" and "39.9".
        requestLatLngs.add(new RequestParamsModel.RequestLatLng(latLng.longitude + "", latLng.latitude + ""));
      }

      requestParams.setLngLatList(requestLatLngs);
    }

    // Disposing the earlier request keeps a late response from overwriting the list with stale
    // stations.
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }

    // requestParams is sent as JSON through the shared Gson; HttpFunc unwraps the HttpResult into
    // a station list using the TypeToken's type. The call runs on the io scheduler and both
    // callbacks run on the main thread, because they touch views.
    subscription = OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("oil/getOilStationAppRoute", IHttpMethods.mGson.toJson(requestParams))
        .map(new HttpFunc<List<StationInfoModel>>(new TypeToken<HttpResult<List<StationInfoModel>>>() {}.getType()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(stationInfoModels -> {
          if (stationInfoModels.size() == 0) {
            emptyView.showEmpty("暂无油站信息");
          } else {
            emptyView.setVisibility(View.INVISIBLE);
            adapter.setItems(calculateDistances(stationInfoModels));
          }
        }, throwable -> {
          // On failure the empty view shows a blank message; String.valueOf turns a null error
          // message into the text "null" for the log.
          emptyView.showEmpty("");
          Log.e(LOG_TAG, String.valueOf(throwable.getMessage()), throwable);
        });

    getPresenter().addDisposable(subscription);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The field is also set to null, so a later check sees no request.
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
      subscription = null;
    }
  }

  /**
   * Changes the given list in place by setting each station's distance, and returns that same
   * list; null or empty input gives a new empty list.
   */
  private List<StationInfoModel> calculateDistances(List<StationInfoModel> data) {
    LogUtil.d(LOG_TAG, new Gson().toJson(data));

    if (data == null || data.isEmpty()) {
      return new ArrayList<>();
    }

    DPoint startPoint = new DPoint();
    // With no known location, distances are measured from latitude 0, longitude 0.
    startPoint.setLatitude(this.location == null ? 0.0 : location.latitude);
    startPoint.setLongitude(this.location == null ? 0.0 : location.longitude);

    for (StationInfoModel model : data) {
      // DPoint takes latitude before longitude. calculateLineDistance returns metres, and dividing
      // by 1000 stores 2350 m as 2.35.
      DPoint dPoint = new DPoint(model.getLat(), model.getLng());
      // Distance from the current location in kilometres
      model.setDistance((float) (CoordinateConverter.calculateLineDistance(startPoint, dPoint) / 1000.0));
    }

    return data;
  }
}
