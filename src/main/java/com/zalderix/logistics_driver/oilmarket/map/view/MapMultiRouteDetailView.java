/*
 * Shows a grid of alternative routes on a map screen, plus two actions for them. Choosing a route
 * in the adapter reports its position to RouteChangeListener. The detail action opens a page with
 * the full route list, current location and request parameters. The navigation action opens
 * NaviDialog for the adapter's selected route. The host supplies the data through the setters and
 * then calls refreshRoutes to show it.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.dialog.NaviDialog;
import com.zalderix.logistics_driver.oilmarket.map.model.MapMultilineModel;
import com.zalderix.logistics_driver.oilmarket.map.model.RequestParamsModel;
import com.zalderix.logistics_driver.utils.PageNavigator;

import java.util.ArrayList;
import java.util.List;

import aspect.SingleClick;

import adapter.MapRouteAdapter;

public class MapMultiRouteDetailView extends FrameLayout {
    @BindView(R.id.route_recycler)
    RecyclerView routeRecycler;
    /**
     * Kept from construction to build the GridLayoutManager in refreshRoutes.
     */
    private Context context;
    private MapRouteAdapter routeAdapter;
    private List<MapMultilineModel> routeList;
    private LatLng locationLatLng;
    private RequestParamsModel requestParams;
    // 切换路线的回调监听
    private RouteChangeListener changeRouteListener;

    public MapMultiRouteDetailView(Context context) {
        this(context, null);
    }

    public MapMultiRouteDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapMultiRouteDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The adapter's selection listener looks up changeRouteListener each time it fires, so the
     * listener may be set after construction.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_multi_route_detail, this);
        ButterKnife.bind(this);
        this.context = context;
        routeAdapter = new MapRouteAdapter(routeRecycler);
        routeRecycler.setAdapter(routeAdapter);
        routeAdapter.notifyDataSetChanged();
        routeAdapter.setListener(position -> {
            if (changeRouteListener != null) {
                changeRouteListener.onRouteSelected(position);
            }
        });
    }

    @SingleClick
    @OnClick({R.id.con_bottom_detail, R.id.con_navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.con_bottom_detail: {
                // routeList must already be set, since a null list is not checked here; an empty
                // list makes this action do nothing.
                if (routeList.size() == 0) return;
                PageNavigator.openMarkerMultiRoute(getContext(), routeList, locationLatLng, requestParams);
                break;
            }
            case R.id.con_navigation: {
                // Does nothing until the adapter has a selected route. The dialog routes from that
                // route's start point to its end point with a fixed destination label. The view's
                // context must be a FragmentActivity for the cast to succeed.
                if (routeAdapter.getSelectedModel() == null) return;
                MapMultilineModel model = routeAdapter.getSelectedModel();
                NaviDialog dialog = new NaviDialog();
                dialog.setRoute(model.getStartPoint().latitude, model.getStartPoint().longitude, model.getEndPoint().latitude, model.getEndPoint().longitude, "终点");
                dialog.show((FragmentActivity) getContext());
                break;
            }
        }
    }

    public void setChangeRouteListener(RouteChangeListener changeRouteListener) {
        this.changeRouteListener = changeRouteListener;
    }

    public void setLocationLatLng(LatLng locationLatLng) {
        this.locationLatLng = locationLatLng;
    }

    /**
     * Only stored; the grid changes when refreshRoutes runs.
     */
    public void setMapMultiRouteItemList(List<MapMultilineModel> list) {
        this.routeList = list;
    }

    public void setRequestParamsModel(RequestParamsModel requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Requires setMapMultiRouteItemList to have been called first. An empty list clears the
     * adapter.
     */
    public void refreshRoutes() {
        if (routeList.size() == 0) {
            routeAdapter.setItems(new ArrayList<>());
            routeAdapter.notifyDataSetChanged();
        } else {
            // The grid has one column per route, up to three: 2 routes give 2 columns, and 5
            // routes give 3 columns over two rows.
            routeRecycler.setLayoutManager(new GridLayoutManager(context, Math.min(routeList.size(), 3)));
            routeAdapter.setItems(routeList);
        }
    }

    public interface RouteChangeListener {
        void onRouteSelected(int position);
    }
}
