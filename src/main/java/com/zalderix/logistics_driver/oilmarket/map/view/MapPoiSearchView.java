/*
 * A map place-search panel: typing a keyword runs an asynchronous place search, and the matches
 * are listed with their straight-line distance from the last location passed to
 * setCurrentLocationLatLng. Tapping a match or a saved entry moves it to the front of the history
 * kept in UserSession, redraws the history list and hands the place to the registered
 * MapPoiSelectListener. Only the newest search may deliver results, because each reply is checked
 * against the search object held in poiSearch. Making the panel visible clears old matches,
 * reloads history, empties the input and opens the keyboard.
 */
package com.zalderix.logistics_driver.oilmarket.map.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.zalderix.logistics_driver.oilmarket.map.model.MapSearchPoiModel;
import com.zalderix.logistics_driver.utils.KeyboardUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import aspect.SingleClick;

import adapter.HistoryAdapter;
import adapter.PoiAdapter;

/**
 * The view also registers itself as the search listener type, so search replies can be forwarded
 * to its own onPoiSearched and onPoiItemSearched.
 */
public class MapPoiSearchView extends FrameLayout implements PoiSearchV2.OnPoiSearchListener {
    public static final String TAG = MapPoiSearchView.class.getSimpleName();
    private Context context;

    @BindView(R.id.search_recycler_poi)
    RecyclerView searchRecyclerPoi;
    @BindView(R.id.search_recycler_history)
    RecyclerView searchRecyclerHistory;
    @BindView(R.id.tv_search_poi_type)
    TextView tvSearchPoiType;

    private HistoryAdapter historyAdapter;
    private PoiAdapter poiAdapter;

    @BindView(R.id.nested_poi)
    NestedScrollView nestedPoi;
    @BindView(R.id.nested_history)
    NestedScrollView nestedHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    @BindView(R.id.edit_poi_location)
    EditText editPoiLocation;

    /**
     * The most recent search; a reply from any older search object is ignored.
     */
    private PoiSearchV2 poiSearch;
    private PoiSearchV2.Query query;
    /**
     * The last non-empty input text; searchPoi reads it when building the query.
     */
    private String keyword;
    private MapPoiSelectListener listener;
    /**
     * Stays null until set from outside, and while null every match gets a distance of -1.
     */
    private LatLng currentLatLng;
    /**
     * The label's text as inflated, kept so it can be put back after a not-found message replaced
     * it.
     */
    private CharSequence poiTypeText;

    public MapPoiSearchView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public MapPoiSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MapPoiSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflation has to come before binding, and binding before the first field access, or the
        // bound views are still null.
        inflate(getContext(), R.layout.layout_map_poi_search, this);
        ButterKnife.bind(this);
        this.context = context;
        poiTypeText = tvSearchPoiType.getText();

        // poi 搜索列表
        searchRecyclerPoi.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerPoi.setHasFixedSize(true);
        poiAdapter = new PoiAdapter(searchRecyclerPoi);
        searchRecyclerPoi.setAdapter(poiAdapter);
        // The text watcher is attached only after both adapters exist, because setListeners also
        // registers the adapters' click listeners.
        poiAdapter.notifyDataSetChanged();

        // 历史记录列表
        searchRecyclerHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerHistory.setHasFixedSize(true);
        historyAdapter = new HistoryAdapter(searchRecyclerHistory);
        searchRecyclerHistory.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();

        setListeners();
    }

    private void setListeners() {
        editPoiLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text (from clearing the field or from setVisibility's reset) starts no
                // search and leaves both lists as they were.
                if (!TextUtils.isEmpty(s.toString())) {
                    nestedHistory.setVisibility(INVISIBLE);
                    nestedPoi.setVisibility(VISIBLE);
                    keyword = s.toString();
                    searchPoi();
                }
            }
        });

        // 点击历史记录：移到首位并保存
        historyAdapter.setListener((searchView, position) -> {
            // This reads the stored history again rather than the adapter's copy, so the list that
            // gets saved is the stored one.
            DataHistory historyData = UserSession.getMapPoiHistory();
            // Example: for [A, B, C], tapping C at index 2 removes it and inserts a fresh copy at
            // 0, giving [C, A, B]. At index 0 the order is already right, but it is still saved
            // and redrawn.
            if (position != 0) {
                historyData.getSearchHistoryModels().remove(position);
                historyData.getSearchHistoryModels().add(0, new MapSearchHistoryModel(searchView.getLongitude(),
                        searchView.getLatitude(), searchView.getLocationName(), searchView.getLocationAddress(), searchView.getDistance()));
            }
            UserSession.saveMapPoiHistory(historyData);
            refreshHistory();

            selectPoi(new MapSearchPoiModel(searchView.getLongitude(),
                    searchView.getLatitude(), searchView.getLocationName(), searchView.getLocationAddress(), searchView.getDistance()));
        });

        poiAdapter.setListener((searchView, position) -> {
            // 存储到历史记录中
            DataHistory historyData = UserSession.getMapPoiHistory();
            // With no stored history, the else branch starts a new one holding only this place.
            if (historyData != null) { // 检查历史记录是否存在该对象
                List<MapSearchHistoryModel> searchHistoryModels = historyData.getSearchHistoryModels();
                boolean isEmpty = true;
                MapSearchHistoryModel hisModel = null;
                for (MapSearchHistoryModel model : searchHistoryModels) {
                    // Duplicates are matched on both name and address. A match keeps its stored
                    // coordinates and distance and only moves to the front.
                    if (model.getLocationName().equals(searchView.getLocationName()) &&
                            model.getLocationAddress().equals(searchView.getLocationAddress())) {
                        isEmpty = false;
                        hisModel = model;
                        break;
                    }
                }

                if (isEmpty) {
                    // 插入新的对象
                    searchHistoryModels.add(0,
                            new MapSearchHistoryModel(searchView.getLongitude(),
                                    searchView.getLatitude(), searchView.getLocationName(),
                                    searchView.getLocationAddress(), searchView.getDistance())
                    );
                    UserSession.saveMapPoiHistory(historyData);
                } else {
                    // 调整顺序
                    searchHistoryModels.remove(hisModel);
                    searchHistoryModels.add(0, hisModel);
                    // 更新
                    UserSession.saveMapPoiHistory(historyData);
                }
            } else {
                List<MapSearchHistoryModel> searchHistoryModels = new ArrayList<>();
                DataHistory dataHistory = new DataHistory();
                searchHistoryModels.add(new MapSearchHistoryModel(searchView.getLongitude(),
                        searchView.getLatitude(), searchView.getLocationName(), searchView.getLocationAddress(), searchView.getDistance()));
                dataHistory.setSearchHistoryModels(searchHistoryModels);
                UserSession.saveMapPoiHistory(dataHistory);
            }
            refreshHistory();

            // The result list is hidden before selectPoi. If a listener is set, selectPoi writes
            // the name into the input, which fires the watcher and starts a new search for that
            // name.
            nestedPoi.setVisibility(INVISIBLE);
            selectPoi(searchView);
        });
    }

    /**
     * Notifies the adapter only when it held items, then hides the result panel.
     */
    private void clearPoiResults() {
        if (poiAdapter.getItemCount() > 0) {
            poiAdapter.setItems(null);
            poiAdapter.notifyDataSetChanged();
        }

        if (nestedPoi.getVisibility() == VISIBLE) {
            nestedPoi.setVisibility(INVISIBLE);
        }
    }

    private void refreshHistory() {
        DataHistory historyModels = UserSession.getMapPoiHistory();
        Log.d(TAG, "历史记录：" + new Gson().toJson(historyModels));
        // The adapter is given the stored list even when it is empty or null. The panel is shown
        // only when the list has at least one entry.
        if (historyModels != null) {
            historyAdapter.setItems(historyModels.getSearchHistoryModels());
            if (historyModels.getSearchHistoryModels() != null && historyModels.getSearchHistoryModels().size() > 0) {
                nestedHistory.setVisibility(VISIBLE);
            } else {
                nestedHistory.setVisibility(INVISIBLE);
            }
        } else {
            nestedHistory.setVisibility(INVISIBLE);
        }
    }

    @SingleClick
    @OnClick({R.id.fl_map_search_close, R.id.tv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_map_search_close:
                // This goes through the overridden setVisibility, which resets state only when the
                // value is VISIBLE, so closing keeps the typed text and the lists.
                setVisibility(INVISIBLE);
                break;
            case R.id.tv_clear_history:
                UserSession.clearMapPoiHistory();
                refreshHistory();
                break;
        }
    }

    private void selectPoi(MapSearchPoiModel model) {
        // Without a registered listener a selection is still written to history, but it is neither
        // reported nor copied into the input.
        if (listener != null) {
            listener.onPoiSelected(model);
            editPoiLocation.setText(model.getLocationName());
        }
    }

    // 关键字搜索
    private void searchPoi() {
        // Each call builds a new query and a new search object from the current keyword, so
        // overlapping typing can leave several searches in flight.
        query = new PoiSearchV2.Query(keyword, "", "");
        query.setPageSize(10);
        query.setPageNum(0 + 1); // 设置查询第一页

        try {
            // The final local is what the callback compares with poiSearch, so only the search
            // started last reaches onPoiSearched.
            final PoiSearchV2 search = new PoiSearchV2(context, query);
            poiSearch = search;
            poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 result, int rCode) {
                    if (search == poiSearch) {
                        MapPoiSearchView.this.onPoiSearched(result, rCode);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 poiItem, int index) {
                    // Single-item replies are forwarded without the newest-search check.
                    MapPoiSearchView.this.onPoiItemSearched(poiItem, index);
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItem, int index) {
        Log.d(TAG, "onPoiItemSearched:" + new Gson().toJson(poiItem));
    }

    @Override
    public void onPoiSearched(PoiResultV2 result, int rCode) {
        // With no places, the not-found text is set, the adapter is cleared and the method returns.
        // Otherwise the label's original text is restored.
        if (result == null || result.getPois() == null || result.getPois().isEmpty()) {
            tvSearchPoiType.setText(context.getResources().getString(R.string.map_search_not_found_location));
            poiAdapter.setItems(new ArrayList<>());
            nestedHistory.setVisibility(INVISIBLE);
            return;
        }
        tvSearchPoiType.setText(poiTypeText);

        List<MapSearchPoiModel> poiModels = new ArrayList<>();
        int distance;
        // The same distance variable is overwritten for each place, so every model gets the value
        // computed in its own iteration.
        for (PoiItemV2 item : result.getPois()) { // 遍历地点集合
            LatLonPoint latLonPoint = item.getLatLonPoint();
            if (currentLatLng != null) {
                // The SDK gives the straight-line distance in metres as a float, and the cast
                // drops the fraction: 1234.7 becomes 1234.
                distance = (int) AMapUtils.calculateLineDistance(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), currentLatLng);
            } else {
                distance = -1;
            }

            poiModels.add(new MapSearchPoiModel(latLonPoint.getLongitude(), latLonPoint.getLatitude(),
                    item.getTitle(), item.getSnippet(), distance));
        }
        poiAdapter.setItems(poiModels);
        Log.d(TAG, new Gson().toJson(poiModels));

        nestedHistory.setVisibility(INVISIBLE);
    }

    public void setCurrentLocationLatLng(LatLng latLng) {
        this.currentLatLng = latLng;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE) {
            clearPoiResults();
            refreshHistory();

            // Posted so the text and keyboard are handled on a later pass of the UI thread, after
            // the visibility change. Clearing the text here starts no search, because the watcher
            // ignores empty input.
            editPoiLocation.post(() -> {
                editPoiLocation.setText("");
                KeyboardUtils.showKeyboard(editPoiLocation);
            });
        }
    }

    public interface MapPoiSelectListener {
        void onPoiSelected(MapSearchPoiModel model);
    }

    /**
     * Registers the single receiver of selected places; a later call replaces the earlier one.
     */
    public void setMapRouteSearchResult(MapPoiSelectListener listener) {
        this.listener = listener;
    }
}
