/*
 * Shows the stations along several alternative routes: one MarkerListFragment page per route in a
 * ViewPager, a single row of route tabs above it, and a styled price tip. The routes, location and
 * filter params come from intent extras under the keys that newArguments writes. The params are
 * normalised (empty text becomes "", a missing or empty fuel list becomes a new list) and passed
 * to every page. Tapping a tab calls selectRoute, which finds the page through the
 * route-id-to-index map, switches the pager and marks only that route as selected. The navigation
 * button opens a NaviDialog from the selected route's start point to its end point.
 */
package com.zalderix.logistics_driver.oilmarket.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.utils.ColoredTextBuilder;
import com.zalderix.logistics_driver.common.FragmentListAdapter;
import com.zalderix.logistics_driver.common.dialog.NaviDialog;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;
import com.zalderix.logistics_driver.oilmarket.map.model.RequestParamsModel;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.MapRouteAdapter;

import aspect.SingleClick;

import app.map.DisplayUtils;

public class MarkerMultiRouteActivity extends BaseActivity {
  @BindView(R.id.action_bar)
  Actionbar actionbar;

  @BindView(R.id.project_recycler)
  RecyclerView projectRecycler;

  @BindView(R.id.tv_tip)
  TextView tvTip;

  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private MapRouteAdapter routeAdapter;

  /**
   * Maps each route id to its pager index, filled in initView; if two routes share an id, the
   * later index wins.
   */
  private final Map<Integer, Integer> routeIndexById = new HashMap<>();
  private final RequestParamsModel requestParams = new RequestParamsModel();

  private List<MapMultilineModel> routes;
  private LatLng location;

  @Override
  public int getLayoutId() {
    return R.layout.activity_marker_multi_route;
  }

  public static Bundle newArguments(ArrayList<MapMultilineModel> models, LatLng location, RequestParamsModel requestParamsModel) {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("data", models);
    bundle.putParcelable("location", location);
    bundle.putParcelable("params", requestParamsModel);

    return bundle;
  }

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    if (getIntent().hasExtra("data")) {
      routes = getIntent().getParcelableArrayListExtra("data");
    }

    if (getIntent().hasExtra("location")) {
      location = getIntent().getParcelableExtra("location");
    }

    if (getIntent().hasExtra("params")) {
      RequestParamsModel requestParamsModel = getIntent().getParcelableExtra("params");
      if (requestParamsModel != null) {
        // Empty or null text is stored as "", so the pages never send null for these filters.
        requestParams.setProvince(TextUtils.isEmpty(requestParamsModel.getProvince()) ? "" : requestParamsModel.getProvince());
        requestParams.setCity(TextUtils.isEmpty(requestParamsModel.getCity()) ? "" : requestParamsModel.getCity());
        requestParams.setArea(TextUtils.isEmpty(requestParamsModel.getArea()) ? "" : requestParamsModel.getArea());
        requestParams.setFuelName(requestParamsModel.getFuelName() == null ||
            requestParamsModel.getFuelName().size() == 0 ? new ArrayList<>() : requestParamsModel.getFuelName());
        requestParams.setHighSpeed(TextUtils.isEmpty(requestParamsModel.getHighSpeed()) ? "" : requestParamsModel.getHighSpeed());
      }
    }

    actionbar.setTheme("white");
    actionbar.setTitle(getResources().getString(R.string.route_station));
    actionbar.setOnActionbarBackClick(view -> {
      finish();
    });

    tvTip.setText(buildTipText("油站价格仅供参考，请以", "站内实际挂牌价", "为准!!!"));

    // With no routes, no pages, tabs or adapters are created, and the status bar colour is not
    // set.
    if (routes.size() == 0) return;

    List<Fragment> fragments = new ArrayList<>();
    for (int i = 0; i < routes.size(); i++) {
      routeIndexById.put(routes.get(i).getRouteId(), i);
      fragments.add(MarkerListFragment.newInstance(routes.get(i), location, requestParams));
    }

    FragmentListAdapter fragmentAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(fragmentAdapter);

    // The column count equals the number of routes, so all tabs fit in one row, e.g. 3 routes give
    // 3 equal columns.
    projectRecycler.setLayoutManager(new GridLayoutManager(this, routes.size()));
    routeAdapter = new MapRouteAdapter(projectRecycler);
    projectRecycler.setAdapter(routeAdapter);
    routeAdapter.setItems(routes);
    routeAdapter.setListener(routeId -> selectRoute(routeId));

    // Brings the pager and the selected flags in line with whichever route the adapter reports as
    // selected at start.
    selectRoute(routeAdapter.getSelectedModel().getRouteId());

    StatusBarUtil.setStatusBarColor(getWindow(), Color.WHITE);
  }

  /**
   * A route id not in the map is ignored.
   */
  private void selectRoute(int routeId) {
    if (routeIndexById.containsKey(routeId)) {
      Integer index = routeIndexById.get(routeId);
      if (index != null) {
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false);
        updateSelection(routeId);
      }
    }
  }

  private void updateSelection(int selectedRouteId) {
    if (routes.size() == 0) return;
    for (MapMultilineModel model : routes) {
      // Only routes whose id equals the chosen one are marked selected; all others are cleared.
      model.setSelected(model.getRouteId() == selectedRouteId);
    }

    routeAdapter.notifyDataSetChanged();
  }

  /**
   * Builds the tip from three parts: the first and third in the normal tip colour at 10sp, the
   * middle part bold at 12sp in the highlight colour. AbsoluteSizeSpan is given pixels (dip
   * false), so each size first goes through spToPx.
   */
  public SpannableStringBuilder buildTipText(String s1, String s2, String s3) {
    ColoredTextBuilder builder = new ColoredTextBuilder();
    builder.appendWithSpans(s1, new ForegroundColorSpan(getResources().getColor(R.color.route_tip_text)), new StyleSpan(Typeface.NORMAL),
        new AbsoluteSizeSpan(DisplayUtils.spToPx(this, 10), false));
    builder.appendWithSpans(s2, new ForegroundColorSpan(getResources().getColor(R.color.route_tip_highlight)), new StyleSpan(Typeface.BOLD),
        new AbsoluteSizeSpan(DisplayUtils.spToPx(this, 12), false));
    builder.appendWithSpans(s3, new ForegroundColorSpan(getResources().getColor(R.color.route_tip_text)), new StyleSpan(Typeface.NORMAL),
        new AbsoluteSizeSpan(DisplayUtils.spToPx(this, 10), false));

    return builder;
  }

  // Rapid repeated clicks are filtered out by the SingleClick aspect
  @OnClick({R.id.img_location_flag, R.id.tv_map_detail, R.id.img_location})
  @SingleClick
  public void onClick(View view) {
    switch (view.getId()) {
      // The flag icon and the map-detail text both close the screen.
      case R.id.img_location_flag:
        finish();
        break;
      case R.id.tv_map_detail:
        finish();
        break;
      case R.id.img_location:
        // Navigation needs a selected route; without one, the click does nothing.
        if (routeAdapter.getSelectedModel() == null) return;

        MapMultilineModel data = routeAdapter.getSelectedModel();

        NaviDialog dialog = new NaviDialog();
        dialog.setRoute(data.getStartPoint().latitude,
            data.getStartPoint().longitude,
            data.getEndPoint().latitude,
            data.getEndPoint().longitude, "终点");
        dialog.show(MarkerMultiRouteActivity.this);
        break;
      default:
        break;
    }
  }
}
