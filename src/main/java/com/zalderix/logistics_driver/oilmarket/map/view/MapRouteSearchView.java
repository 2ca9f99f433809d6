/*
 * Runs a route-planning search panel in which the user edits an ordered list of route rows (a
 * start row, up to three stops and an end row) held by searchAdapter. Typing in the focused row
 * starts an AMap keyword POI search, and its async results fill the POI list with straight-line
 * distances from currentLocation. Tapping a POI or a history entry writes its name and coordinates
 * into the focused row and moves that entry to the head of the history stored through UserSession.
 * Confirm validates every row and hands the adapter's list to SearchResultListener. focusedIndex,
 * searchKeyword and lastSearchText tie these callbacks together, and setCurrentLocationLatLng must
 * run before resetDefaultItems or setSearchItems for a row to get the "我的位置" label.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.oilmarket.map.model.DataHistory;
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchHistoryModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchModel;
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchPoiModel;
import com.google.gson.Gson;
import com.quabevik.core.util.Toaster;

import java.util.ArrayList;
import java.util.List;

import adapter.SearchAdapter;
import adapter.HistoryAdapter;
import adapter.PoiAdapter;
import aspect.SingleClick;

/**
 * Implements the POI search callback so that startPoiSearch can register this view as the receiver
 * of async results.
 */
public class MapRouteSearchView extends FrameLayout implements PoiSearchV2.OnPoiSearchListener {

    public static final String TAG = MapRouteSearchView.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView searchRecycler;

    @BindView(R.id.recyclerView_poi)
    RecyclerView searchRecyclerPoi;

    @BindView(R.id.recyclerView_history)
    RecyclerView searchRecyclerHistory;

    @BindView(R.id.tv_search_poi_type)
    TextView tvSearchPoiType;

    @BindView(R.id.nested_poi)
    NestedScrollView nestedPoi;

    @BindView(R.id.nested_history)
    NestedScrollView nestedHistory;

    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    @BindView(R.id.search_map_route_add)
    ImageView searchMapRouteAdd;
    /**
     * Holds the route rows; in this class type 1 marks the first row, 3 the last and 2 an inserted
     * stop.
     */
    private SearchAdapter searchAdapter;  //搜索列表
    private SearchResultListener resultListener;

    private PoiAdapter poiAdapter;  //poi搜索列表
    private HistoryAdapter historyAdapter;  //历史记录列表

    /**
     * Index of the row whose EditText last gained focus, set by onFocusChanged; it gates searching
     * and picks which row receives a chosen place.
     */
    private int focusedIndex = 0;
    private String searchKeyword;  //搜索的关键字
    /**
     * Set to the name of the place just picked, so a later text change carrying that same text
     * clears the results instead of searching again.
     */
    private String lastSearchText = "";   //之前搜索的关键字
    private Context context;

    private PoiSearchV2.Query query;  //POI查询条件类
    private PoiSearchV2 poiSearch;
    /**
     * When true, resetDefaultItems puts the "我的位置" label and the focus flags the other way round
     * between the start and end rows.
     */
    private boolean defaultSearchModelExchange = false;

    public boolean getDefaultSearchModelExchange() {
        return defaultSearchModelExchange;
    }

    /**
     * XOR with true flips the flag; the change only shows at the next resetDefaultItems call.
     */
    public void toggleDefaultSearchModelExchange() {
        defaultSearchModelExchange ^= true;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the panel turns auto-focus on and drops POI results left from the previous
        // session; hiding only turns auto-focus off.
        if (visibility == VISIBLE) {
            searchAdapter.setAutoFocus(true);
            resetPoiResults();
        } else {
            searchAdapter.setAutoFocus(false);
        }
    }

    @SingleClick
    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_clear_history, R.id.search_map_route_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                //关闭
                setVisibility(INVISIBLE);
                break;
            case R.id.search_map_route_add:
                //添加行程
                if (searchAdapter.getItemCount() == 5) {
                    Toaster.show(context, context.getResources().getString(R.string.map_search_complete));
                } else if (searchAdapter.getItemCount() >= 2) {    //添加一个空项
                    // Every row gets a delete button and loses focus before the blank row is
                    // added.
                    for (int i = 0; i < searchAdapter.getItemCount(); i++) {
                        searchAdapter.getItems().get(i).setShowDelete(true);
                        searchAdapter.getItems().get(i).setFocus(false);
                    }
                    // Inserts before the last row so the end row stays last; for example [A, B]
                    // becomes [A, new, B].
                    searchAdapter.insertItem(searchAdapter.getItemCount() - 1, new MapSearchModel(0, 0, "", 2, true, true));
                    searchAdapter.notifyDataSetChanged();
                    // Any visible POI results belonged to another row, so they are hidden.
                    nestedPoi.setVisibility(INVISIBLE);
                }
                updateAddButton();
                break;
            case R.id.tv_clear_history:
                //清除
                UserSession.clearMapHistory();
                // Reloading after the clear finds no entries and hides the history panel.
                loadHistory();
                break;
            case R.id.tv_confirm:
                //确认
                if (resultListener == null) {
                    // Without a listener confirm does nothing, and validation is not even run.
                    return;
                }
                if (validateSearchList()) {
                    resultListener.onSearchResult(getSearchList());
                }
                break;
        }
    }

    private void updateAddButton() {
        if (searchAdapter.getItemCount() == 5) {
            searchMapRouteAdd.setAlpha(0.5f);
        } else {
            searchMapRouteAdd.setAlpha(1.0f);
        }
    }

    /**
     * Checks rows in order and stops at the first unresolved one, choosing its toast by position
     * (start, end or stop) and by whether the name is empty (nothing typed) or typed but never
     * matched to a place.
     */
    private boolean validateSearchList() {
        boolean valid = true;
        int i = 0;
        for (; i < searchAdapter.getItems().size(); i++) {  //做非空校验
            MapSearchModel model = searchAdapter.getItems().get(i);
            // A row counts as resolved if it is the "我的位置" row while currentLocation is known, or
            // if its latitude is non-zero, since blank rows start at 0, 0.
            if (("我的位置".equals(model.getLocationName()) && currentLocation != null) || (model.getLatitude() != 0)) {
                continue;
            } else {
                //提示错误信息
                if (i == 0) {
                    if (TextUtils.isEmpty(model.getLocationName())) {
                        Toaster.show(context, context.getResources().getString(R.string.start_location_hint));
                    } else {
                        Toaster.show(context, context.getResources().getString(R.string.check_start));
                    }
                } else if (i == searchAdapter.getItemCount() - 1) {
                    if (TextUtils.isEmpty(model.getLocationName())) {
                        Toaster.show(context, context.getResources().getString(R.string.end_location_hint));
                    } else {
                        Toaster.show(context, context.getResources().getString(R.string.check_end));
                    }
                } else {
                    if (TextUtils.isEmpty(model.getLocationName())) {
                        Toaster.show(context, context.getResources().getString(R.string.part_location_hint));
                    } else {
                        Toaster.show(context, context.getResources().getString(R.string.check_part));
                    }
                }
                valid = false;
                break;
            }
        }
        //验证路线是否重复
        if (searchAdapter.getItemCount() == 2) {
            MapSearchModel model1 = searchAdapter.getItems().get(0);
            MapSearchModel model2 = searchAdapter.getItems().get(1);
            if (model1.toString().equals(model2.toString())) {
                Toaster.show(context, context.getResources().getString(R.string.route_repeated));
                return false;
            }
        }
        return valid;
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 arg0, int arg1) {
        // A single-item lookup result is only logged.
        Log.d(TAG, "onPoiItemSearched:" + new Gson().toJson(arg0));
    }

    @Override
    public void onPoiSearched(PoiResultV2 result, int rcode) {
        // An empty keyword means the input was cleared after the request went out, so a late
        // response is dropped rather than refilling the list.
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        if (result == null || result.getPois() == null || result.getPois().isEmpty()) {
            tvSearchPoiType.setText(context.getResources().getString(R.string.search_poi_type_hint));
        }
        List<MapSearchPoiModel> poiModels = new ArrayList<>();
        // A null result or POI list iterates an empty list, so the adapter is cleared instead of
        // keeping stale entries.
        for (PoiItemV2 poiItem : result != null && result.getPois() != null ? result.getPois() : new ArrayList<PoiItemV2>()) {
            LatLonPoint latLng = poiItem.getLatLonPoint();
            // The distance stays -1 when currentLocation is unknown.
            int distacne = -1;
            if (currentLocation != null) {
                // calculateLineDistance returns metres as a float, which is truncated; for example
                // 1234.8 m becomes 1234.
                distacne = (int) AMapUtils.calculateLineDistance(new LatLng(latLng.getLatitude(), latLng.getLongitude()), currentLocation);
            }
            poiModels.add(new MapSearchPoiModel(latLng.getLongitude(), latLng.getLatitude(), poiItem.getTitle(), poiItem.getSnippet(), distacne));
        }
        poiAdapter.setItems(poiModels);
        Log.d(TAG, new Gson().toJson(poiModels));
        // Hides the history panel so it does not cover the POI list.
        nestedHistory.setVisibility(INVISIBLE);
    }


    /***
     * 功能描述：开启poi搜索
     */
    private void startPoiSearch() {
        // Only the first page of ten results is requested, and nothing here asks for further
        // pages.
        int currentPage = 1;
        int pageSize = 10;
        query = new PoiSearchV2.Query(searchKeyword, "", "");//第一个参数表示查询关键字
        query.setPageSize(pageSize);// 设置每页多少条数据
        query.setPageNum(currentPage);//设置查询页码
        // Results arrive later through onPoiSearched; if building the search throws, the POI list
        // is cleared and the empty hint is shown right away.
        try {
            poiSearch = new PoiSearchV2(context, query);// 构造PoiSearch 对象，并设置监听
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            poiAdapter.setItems(null);
            poiAdapter.notifyDataSetChanged();
            tvSearchPoiType.setText(context.getResources().getString(R.string.search_poi_type_hint));
        }
    }

    /**
     * Each constructor delegates to init, so setup is the same however the view is created.
     */
    public MapRouteSearchView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MapRouteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MapRouteSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout must be inflated and bound before any bound field is used below.
        LayoutInflater.from(getContext()).inflate(R.layout.map_layout_search, this);
        ButterKnife.bind(this);
        // Kept for resources and toasts in the callbacks.
        this.context = context;
        searchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecycler.setHasFixedSize(true);
        searchAdapter = new SearchAdapter(searchRecycler);
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();

        searchRecyclerPoi.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerPoi.setHasFixedSize(true);
        poiAdapter = new PoiAdapter(searchRecyclerPoi);
        searchRecyclerPoi.setAdapter(poiAdapter);
        poiAdapter.notifyDataSetChanged();

        searchRecyclerHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerHistory.setHasFixedSize(true);
        historyAdapter = new HistoryAdapter(searchRecyclerHistory);
        searchRecyclerHistory.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        // currentLocation is still null at this point, so both default rows start with an empty
        // name.
        resetDefaultItems();

        loadHistory();

        //监听事件
        setupListeners();
    }

    private void setupListeners() {
        searchAdapter.setListener(new SearchAdapter.SearchListener() {
            @Override
            public void onTextChanged2(String text, int position) {
                Log.d(TAG, "搜索内容:" + text + "，位置：" + position);
                tvSearchPoiType.setText(context.getResources().getString(R.string.search_poi_type_hint_result));
                //添加Poi搜索
                if (!TextUtils.isEmpty(text) && !lastSearchText.equals(text) && position == focusedIndex) {
                    nestedHistory.setVisibility(INVISIBLE);
                    nestedPoi.setVisibility(VISIBLE);
                    searchKeyword = text;
                    startPoiSearch();
                } else {
                    //清空数据
                    searchKeyword = "";
                    poiAdapter.setItems(null);
                    poiAdapter.notifyDataSetChanged();
                    nestedPoi.setVisibility(INVISIBLE);
                    loadHistory();
                }
            }

            @Override
            public void onFocusChanged(EditText view, int position) {
                focusedIndex = position;
            }

            @Override
            public void onDeleteClick(int position) {
                searchAdapter.getItems().remove(position);
                searchAdapter.notifyDataSetChanged();
                // With two rows left, delete buttons are hidden; focus goes to row 0 if row 0 was
                // deleted, otherwise to row 1, e.g. deleting the stop in [A, S, B] leaves [A, B]
                // with B focused.
                if (searchAdapter.getItems().size() == 2) {
                    for (int i = 0; i < searchAdapter.getItems().size(); i++) {
                        searchAdapter.getItems().get(i).setShowDelete(false);
                        if (i == 0) {
                            searchAdapter.getItems().get(0).setType(1);
                        } else {
                            searchAdapter.getItems().get(1).setType(3);
                        }
                    }
                    if (position == 0) {
                        searchAdapter.getItems().get(0).setFocus(true);
                        searchAdapter.getItems().get(1).setFocus(false);
                    } else {
                        searchAdapter.getItems().get(0).setFocus(false);
                        searchAdapter.getItems().get(1).setFocus(true);
                    }
                } else {
                    // With three or more rows, every row stays deletable and focus moves to the
                    // last row.
                    for (int i = 0; i < searchAdapter.getItems().size(); i++) {
                        searchAdapter.getItems().get(i).setShowDelete(true);
                        searchAdapter.getItems().get(i).setFocus(false);
                    }
                    searchAdapter.getItems().get(0).setType(1);
                    searchAdapter.getItems().get(searchAdapter.getItemCount() - 1).setType(3);
                    searchAdapter.getItems().get(searchAdapter.getItemCount() - 1).setFocus(true);
                }
                searchAdapter.notifyDataSetChanged();
                // Refreshes the add button's faded look after the count changed.
                updateAddButton();
            }
        });

        // A tapped history entry is removed by its adapter position and reinserted at index 0,
        // which relies on the adapter showing the stored list in the same order; an entry already
        // at 0 is saved unchanged.
        historyAdapter.setListener((model, position) -> {
            DataHistory dataHistory = UserSession.getMapHistory();
            if (position != 0) {
                dataHistory.getSearchHistoryModels().remove(position);
                dataHistory.getSearchHistoryModels().add(0, new MapSearchHistoryModel(model.getLongitude(), model.getLatitude(), model.getLocationName(), model.getLocationAddress(), model.getDistance()));
                //移除 添加到头部
            }
            UserSession.saveMapHistory(dataHistory);
            loadHistory();
            // The chosen entry's stored coordinates, including its saved distance, are written
            // into the focused row.
            applyPoiToFocused(new MapSearchPoiModel(model.getLongitude(), model.getLatitude(), model.getLocationName(), model.getLocationAddress(), model.getDistance()));
        });
        // A picked POI is matched against history by name plus address; a match is moved to the
        // front with its old coordinates and distance kept, otherwise the new place is put first.
        poiAdapter.setListener((model, position) -> {
            boolean isAdd = true;
            MapSearchHistoryModel oldModel = null;
            //poi 选择
            DataHistory dataHistory = UserSession.getMapHistory();
            if (dataHistory != null) {
                List<MapSearchHistoryModel> mapSearchHistoryModels = dataHistory.getSearchHistoryModels();
                for (MapSearchHistoryModel mapSearchHistoryModel : mapSearchHistoryModels) {
                    if (mapSearchHistoryModel.getLocationName().equals(model.getLocationName()) && mapSearchHistoryModel.getLocationAddress().equals(model.getLocationAddress())) {
                        isAdd = false;
                        oldModel = mapSearchHistoryModel;
                        break;
                    }
                }
                //判断重复
                if (isAdd) {
                    mapSearchHistoryModels.add(0, new MapSearchHistoryModel(model.getLongitude(), model.getLatitude(), model.getLocationName(), model.getLocationAddress(), model.getDistance()));
                    //保存
                    UserSession.saveMapHistory(dataHistory);
                } else {
                    //更新
                    mapSearchHistoryModels.remove(oldModel);
                    mapSearchHistoryModels.add(0, oldModel);
                    UserSession.saveMapHistory(dataHistory);
                }
            } else {
                //添加
                List<MapSearchHistoryModel> mapSearchHistoryModels = new ArrayList<>();
                // With no stored history, a new record is created holding only this place.
                dataHistory = new DataHistory();
                mapSearchHistoryModels.add(new MapSearchHistoryModel(model.getLongitude(), model.getLatitude(), model.getLocationName(), model.getLocationAddress(), model.getDistance()));
                dataHistory.setSearchHistoryModels(mapSearchHistoryModels);
                UserSession.saveMapHistory(dataHistory);
            }
            // Set before applying the pick so that the text change it causes does not start
            // another search.
            lastSearchText = model.getLocationName();
            applyPoiToFocused(model);
            loadHistory();
            nestedPoi.setVisibility(INVISIBLE);
        });
    }

    private void applyPoiToFocused(MapSearchPoiModel model) {
        if (searchAdapter == null) {
            return;
        }
        // Writes into the row at focusedIndex, so a pick always lands in the row that last had
        // focus.
        MapSearchModel item = searchAdapter.getItems().get(focusedIndex);
        item.setLocationName(model.getLocationName());
        item.setLatitude(model.getLatitude());
        item.setLongitude(model.getLongitude());
        // Adapter notifications are turned off before the refresh; nothing in this class turns
        // them back on.
        searchAdapter.setNotifyEnabled(false);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the two default rows; with the flag false and a known location the start row reads
     * "我的位置" with focus flag false and the end row is empty with focus flag true, and with the
     * flag true these are swapped.
     */
    public void resetDefaultItems() {
        List<MapSearchModel> modelList = new ArrayList<>();
        MapSearchModel startModel = new MapSearchModel(0, 0,
                defaultSearchModelExchange ? "" : (currentLocation != null ? "我的位置" : ""),
                1, defaultSearchModelExchange, false);
        modelList.add(startModel);
        MapSearchModel endModel = new MapSearchModel(0, 0, defaultSearchModelExchange
                ? (currentLocation != null ? "我的位置" : "")
                : "",
                3, !defaultSearchModelExchange, false);
        modelList.add(endModel);
        searchAdapter.setItems(modelList);
    }

    private void resetPoiResults() {
        // Clears results only when any exist, and hides the panel only if it is showing.
        if (poiAdapter.getItemCount() > 0) {
            poiAdapter.setItems(null);
            poiAdapter.notifyDataSetChanged();
        }
        if (nestedPoi.getVisibility() == VISIBLE) {
            nestedPoi.setVisibility(INVISIBLE);
        }
    }

    /**
     * Copies the caller's list into a new list, though the row objects themselves are shared and
     * changed in place.
     */
    public void setSearchItems(List<MapSearchModel> uiModelList, boolean cleanData) {
        List<MapSearchModel> modelList = new ArrayList<>();
        if (uiModelList != null && uiModelList.size() > 0) {
            modelList.addAll(uiModelList);
        }
        // A null or empty input falls back to the two default rows.
        if (modelList.size() == 0) {
            resetDefaultItems();
            modelList.addAll(searchAdapter.getItems());
        } else if (cleanData) {
            for (int i = 0; i < modelList.size(); i++) {
                modelList.get(i).setShowDelete(true);
                modelList.get(i).setFocus(false);
            }
            if (modelList.size() < 5) {
                MapSearchModel mapSearchModel = new MapSearchModel(0, 0, "", 2, true, true);
                modelList.add(modelList.size() - 1, mapSearchModel);
            }
        }
        searchAdapter.setItems(modelList);
        updateAddButton();
    }

    private List<MapSearchModel> getSearchList() {
        // Returns the adapter's own list, so the result listener receives the same row objects the
        // panel keeps editing.
        return searchAdapter.getItems();
    }

    /**
     * Used for POI distances, for resolving the "我的位置" row during validation and for default row
     * labels.
     */
    private LatLng currentLocation;

    public void setCurrentLocationLatLng(LatLng latLng) {
        this.currentLocation = latLng;
    }

    public void setMapRouteSearchResult(SearchResultListener listener) {
        this.resultListener = listener;
    }

    public interface SearchResultListener {
        void onSearchResult(List<MapSearchModel> searchResults);
    }

    /**
     * The adapter is given the stored list itself, and the history panel is shown only when that
     * list has at least one entry.
     */
    private void loadHistory() {
        //获取历史记录
        final DataHistory dataHistory = UserSession.getMapHistory();
        Log.d(TAG, "历史记录：" + new Gson().toJson(dataHistory));
        if (dataHistory != null) {
            historyAdapter.setItems(dataHistory.getSearchHistoryModels());
            if (dataHistory.getSearchHistoryModels() == null || dataHistory.getSearchHistoryModels().size() <= 0) {
                nestedHistory.setVisibility(View.INVISIBLE);
            } else {
                nestedHistory.setVisibility(View.VISIBLE);
            }
        } else {
            nestedHistory.setVisibility(View.INVISIBLE);
        }
    }

}
