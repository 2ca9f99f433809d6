/*
 * Shows the user's wallet bills page by page, with a bill-type filter popup under the action bar
 * and a month label pinned over the top of the list. The base list fragment runs the paging.
 * processItems flattens each page's month groups into bill rows, labels the first row of each new
 * month, and keeps the last row's trade time and id. The PageLoader listener then sends those as a
 * cursor when it asks for later pages. loadTypeList fills walletTypes, which the popup shares. A
 * new filter choice or a reset goes through reloadBills, which clears the loaded rows, the month
 * set and the header, then starts again at page 1. The scroll listener reads bills to keep the
 * header in step with the top row.
 */
package com.zalderix.logistics_driver.fund;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarListFragment;
import com.zalderix.logistics_driver.common.PageLoader;
import com.zalderix.logistics_driver.entity.FilterWalletType;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.entity.ResUserBill;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kale.adapter.item.AdapterItem;

public class FundListFragment extends ActionbarListFragment<ResPageNew<ResUserBill>> {
    /**
     * Handle for the bill-type request; it is disposed before a new request and in onDestroy.
     */
    Disposable requestDisposable;
    private FilterWalletType selectedType;
    private Actionbar actionbar;
    private FilterPopupWindow typePopup;
    /**
     * Shared by reference with the popup, so reloading it here changes what the popup lists.
     */
    private final ArrayList<FilterWalletType> walletTypes = new ArrayList<>();
    /**
     * Months already labelled since the last reload, so a month split across pages is labelled
     * only once.
     */
    private List<String> months;
    /**
     * Every bill row loaded since the last reload, in display order; the scroll listener looks
     * rows up in it by adapter position.
     */
    private List<ResUserBill.WalletBillDTOBean> bills;
    private TextView headerView;
    /**
     * The map handed to the base class from getRequestParams; reloadBills edits this same map.
     */
    private MapUtil.CustomerHashMap requestParams;

    /**
     * Paging cursor taken from the last bill of the most recent non-empty page.
     */
    private String maxTradeDate;
    private String excludeId;

    private void loadTypeList() {
        // Cancels a request still in flight so an older response cannot overwrite a newer one.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        requestDisposable = OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
            .get("v1/wallet/billTypeList", MapUtil.newMap())
            .map(new HttpFunc<List<FilterWalletType>>(new com.google.gson.reflect.TypeToken<HttpResult<List<FilterWalletType>>>() {}.getType()))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(walletTypeList -> {
                    // An empty reply keeps whatever types were loaded before.
                    if( walletTypeList.size() == 0) {
                        return;
                    }
                    walletTypes.clear();
                    walletTypes.addAll(walletTypeList);
                    // The first type is the default selection.
                    walletTypes.get(0).setChecked(true);
                },
                throwable -> {
                    // A failure is only logged; walletTypes keeps its previous contents, which may
                    // be empty.
                    Log.e("FundListFragment", "loadTypeList: ", throwable);
                });
    }

    private void toggleTypePopup() {
        // The popup is created on the first tap and wraps the shared walletTypes list.
        if (typePopup == null) {
            typePopup = new FilterPopupWindow(getActivity(), walletTypes, (type, index) -> {
                // Marks the tapped type, keeps it for the next request, closes the popup and
                // reloads from page 1.
                typePopup.setSelectedIndex(index);
                FundListFragment.this.selectedType = type;
                typePopup.dismiss();
                reloadBills();
            });
            // Runs only when the popup is created: attaches the grid and checks the first type.
            typePopup.refresh();
            typePopup.setSelectedIndex(0);
        }
        // Each tap on the menu label toggles between showing and hiding the popup.
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        }
        else {
            typePopup.showAsDropDown(actionbar);
        }
    }

    private void reloadBills() {
        // Only clears when rows exist; the months set is cleared with them, so the first row of
        // each month gets its label again.
        if (bills != null && bills.size() > 0) {
            bills.clear();
            months.clear();
            if (headerView != null && !TextUtils.isEmpty(headerView.getText())) {
                headerView.setText("");
            }
        }
        // With no type chosen the filter is "0", the same default that getRequestParams sets.
        requestParams.append("typeVoEnum", selectedType != null ? selectedType.getValue() : "0");
        // Removes the cursor so page 1 is requested from the start of the list.
        requestParams.remove("maxTradeDateString");
        requestParams.remove("excludeId");
        loader.setPageNo(1);
        loadData();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Fetches the filter types once the views exist.
        loadTypeList();
    }

    @Override
    protected AdapterItem createItemHolder() {
        return new FundItem(getContext());
    }

    @Override
    protected Type getResponseType() {
        return new com.google.gson.reflect.TypeToken<HttpResult<ResPageNew<ResUserBill>>>() {}.getType();
    }

    @Override
    protected String getRequestUrl() {
        return "v1/wallet/userBillList";
    }

    @Override
    protected EmptyView.EmptyType getEmptyType() {
        return EmptyView.EmptyType.FUND;
    }

    @Override
    protected HashMap<String, Object> getRequestParams() {
        // Builds a new map each call: type "0", 10 bills per page, page 1. It is kept so that
        // reloadBills can change it.
        requestParams = MapUtil.newMap().append("typeVoEnum", "0").append("pageSize", 10).append("pageNo", 1);
        return requestParams;
    }


    @Override
    protected boolean isStartAtPageOne() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Stops here if the fragment is no longer attached, since the header needs a context.
        if (getContext() == null) {
            return;
        }

        // Sticky month header laid over the top of the list
        if (headerView == null) {
            // The header is built and the scroll listener added only once, on the first load.
            headerView = new TextView(getContext());
            // 34dp tall and pinned to the top of its parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.uuzuche.lib_zxing.DisplayUtil.dip2px(getContext(), 34.0F), Gravity.TOP);
            headerView.setLayoutParams(params);
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            headerView.setTextColor(getContext().getResources().getColor(R.color.mg15));
            headerView.setBackgroundColor(getContext().getResources().getColor(R.color.mg6));
            headerView.setPadding(com.uuzuche.lib_zxing.DisplayUtil.dip2px(getContext(), 16.0F), 0, 0, 0);
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            ((FrameLayout) mSwiperecyclerview.getParent()).addView(headerView);

            mSwiperecyclerview.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Finds the row that covers the top-left corner of the list.
                    View topChild = recyclerView.findChildViewUnder(0.0F, 0.0F);
                    if (topChild != null) {
                        int position = recyclerView.getChildAdapterPosition(topChild);
                        if (position != RecyclerView.NO_POSITION && bills != null && position < bills.size()) {
                            int labelled = position;
                            // Walks up to the nearest labelled row, e.g. with a label on row 0 and
                            // rows 1 to 3 blank, a top row of 3 walks back to 0.
                            while (labelled > 0 && TextUtils.isEmpty(bills.get(labelled).getFilterTime())) {
                                labelled--;
                            }
                            ResUserBill.WalletBillDTOBean bean = bills.get(labelled);

                            // Only the first bill of a month has a filterTime, so the label comes
                            // from the nearest labelled bill at or above the top row. Text is set
                            // only when it changes.
                            if (!TextUtils.isEmpty(bean.getFilterTime()) && !bean.getFilterTime().equals(headerView.getText().toString())) {
                                Log.d("FundListFragment", "onScrolled: " + bean.getFilterTime());
                                headerView.setText(bean.getFilterTime());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only the bill-type request; the list requests belong to the base class.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        // Kept as the anchor for the filter popup.
        this.actionbar = actionbar;
        StatusBarUtil.setStatusBarColor(requireActivity().getWindow(), Color.WHITE);
        actionbar.setTheme("white");
        actionbar.setTitle("账单");

        actionbar.setMenuRightLabel("筛选");
        TextView labelRight = actionbar.getmViewActionbarMenu1();
        Drawable imgRight = getResources().getDrawable(R.drawable.ic_wallet_bill_screen);
        // setCompoundDrawables uses the drawable's bounds as they are, so they must be set first.
        imgRight.setBounds(0, 0, imgRight.getIntrinsicWidth(), imgRight.getIntrinsicHeight());
        labelRight.setCompoundDrawables(null, null, imgRight, null);
        labelRight.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 2.0F));
        // The menu label opens or closes the type popup.
        labelRight.setOnClickListener(v -> toggleTypePopup());
        setListener(new PageLoader.LoadListener() {
            @Override
            public void onParamsChanged(Map<String, Object> params) {
                if (params.containsKey("pageNo")) {
                    // pageNo is read as a boxed int, so another value type here would fail the
                    // cast.
                    int pageNo = (int) params.get("pageNo");
                    // Later pages continue after the last bill already loaded
                    if (maxTradeDate != null && pageNo != 1) {
                        params.put("maxTradeDateString", maxTradeDate);
                        params.put("excludeId", excludeId);
                    } else {
                        // For page 1, or before any bill has loaded, the date cursor is dropped.
                        params.remove("maxTradeDateString");
                    }
                }
            }

            @Override
            public void onReset() {
                // A reset goes through the same path as choosing a new filter.
                reloadBills();
            }
        });
    }

    // Flattens the monthly groups into one list; the first bill of each month carries the month label
    @Override
    public List processItems(List list) {
        // Created on the first page and cleared, not replaced, by reloadBills.
        if (bills == null) {
            bills = new ArrayList<>();
            months = new ArrayList<>();
        }
        // An empty page hides the header only if nothing at all is loaded, and returns null
        // instead of rows.
        if (list == null || list.size() == 0) {
            if (headerView != null) {
                headerView.setVisibility(bills.isEmpty() ? View.GONE : View.VISIBLE);
            }
            return null;
        }
        List data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ResUserBill bill = (ResUserBill) list.get(i);
            List<ResUserBill.WalletBillDTOBean> list1 = bill.getWalletBillDTO();
            // Months without bills add no rows and no label.
            if (list1 == null || list1.isEmpty()) {
                continue;
            }

            // A month already seen gets no label, e.g. if page 1 ends with month A and page 2
            // starts with it, page 2's first A row stays blank and the scroll walk finds page 1's
            // label instead.
            if (!months.contains(bill.getMonth())) {
                list1.get(0).setFilterTime(bill.getMonth());
                months.add(bill.getMonth());
            }

            // The last bill of each month hides its divider line.
            list1.get(list1.size() - 1).setShowLine(false);
            data.addAll(list1);
        }

        if (data.size() > 0) {
            // The last row of this page becomes the cursor for the next page.
            ResUserBill.WalletBillDTOBean bean = (ResUserBill.WalletBillDTOBean) data.get(data.size() - 1);
            maxTradeDate = bean.getTransactionTime();
            excludeId = bean.getId();
            bills.addAll(data);
        }

        if (bills != null && bills.size() > 0) {
            headerView.setVisibility(View.VISIBLE);

            // Gives the header its first text from the first row, which carries the first month's
            // label.
            if (headerView != null && TextUtils.isEmpty(headerView.getText())) {
                headerView.setText(bills.get(0).getFilterTime());
            }

        }

        // Returns only this page's rows; bills keeps the running total.
        return data;
    }
}
