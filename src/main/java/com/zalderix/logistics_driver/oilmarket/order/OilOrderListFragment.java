/*
 * Shows oil orders as a paged list built on `OilActionbarListFragment`. It supplies that base with
 * the request path, query params, the Gson response type, an empty-state kind and a row item. The
 * action bar gets a right-hand "筛选" label that toggles a popup of three payment-type options.
 * Picking one rewrites `isInputMoney` in the `params` map kept from `buildQueryParams`, resets to
 * page 1 and requests again. A result with request code 0 and `RESULT_OK` starts a refresh.
 * `buildQueryParams` must have run before a filter is picked, since `params` is only assigned
 * there.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilActionbarListFragment;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilFilterPopupWindow;
import com.zalderix.logistics_driver.oilmarket.entity.DicBean;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.OilOrderModel;
import com.zalderix.logistics_driver.view.Actionbar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

import kale.adapter.item.AdapterItem;

public class OilOrderListFragment extends OilActionbarListFragment<ResPageNew<OilOrderModel>> {


    /**
     * The popup is created on the first tap of the filter label and reused after that.
     */
    private OilFilterPopupWindow filterPopup;
    private Actionbar actionBar;
    private ArrayList<DicBean> payOptions = new ArrayList<>();
    /**
     * Keeps the map that `buildQueryParams` returned, so `filterByPayType` can change it in place.
     */
    private HashMap params;

    @Override
    protected AdapterItem createItemView() {
        return new OilOrderViewItem(this.getContext());
    }

    @Override
    protected Type getResponseType() {
        // The anonymous `TypeToken` subclass keeps the full generic type
        // `HttpResult<ResPageNew<OilOrderModel>>` available at runtime for Gson, which a plain
        // class literal cannot do.
        return new TypeToken<HttpResult<ResPageNew<OilOrderModel>>>(){}.getType();
    }

    @Override
    protected OilEmptyView.EmptyType getEmptyType() {
        return OilEmptyView.EmptyType.FUND;
    }

    @Override
    protected String getRequestUrl() {
        return "oil/getOilOrder";
    }

    @Override
    protected HashMap<String, Object> buildQueryParams() {
        HashMap<String, Object> params = new HashMap<>();
        this.params = params;
        // `isInputMoney` starts as an empty string, the same value the first option "全部" carries.
        // Each request asks for 10 rows starting at page 1.
        params.put("isInputMoney","");
        params.put("pageSize", 10);
        params.put("pageNo", 1);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 combined with `RESULT_OK` triggers the refresh; other results are
        // ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            mSwiperecyclerview.setRefreshing(true);
        }
    }

    @Override
    protected void setupActionbar(Actionbar actionBar) {
        this.actionBar = actionBar;
        StatusBarUtil.setStatusBarColor(requireActivity().getWindow(), Color.WHITE);
        actionBar.setTheme("white");
        actionBar.setTitle("消费订单");
        actionBar.setMenuRightLabel("筛选");
        TextView textView = actionBar.getmViewActionbarMenu1();
        // `setCompoundDrawables` uses the drawable's bounds as given, so the bounds are set to its
        // intrinsic size first. Without that, the icon would have zero size.
        Drawable drawable= getResources().getDrawable(R.drawable.up_down_black);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable,null);//只放右边
        textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(),2));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup();
            }
        });
        // Options are filled here, before the popup can be shown, so the popup is built from the
        // full list.
        initPayOptions();
    }

    /**
     * The first call builds the popup. Every call after that toggles it: it is dismissed if
     * showing and otherwise dropped down below the action bar.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new OilFilterPopupWindow(getActivity(), this.payOptions,
                    (payType, pos) -> {
                        //当前点击状态
                        filterPopup.selectItem(pos);
                        // The tapped item is marked selected before dismissing, and the filtered
                        // reload runs after.
                        filterPopup.dismiss();
                        filterByPayType(payType);
                    });
            filterPopup.refresh();
        }
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.showAsDropDown(actionBar);
        }
    }

    /**
     * The three options in display order, with values "", "1" and "0". Only "全部" starts out
     * selected.
     */
    private void initPayOptions() {
        DicBean all = new DicBean("全部", "",true);
        DicBean one = new DicBean("一键付款", "1",false);
        DicBean scan = new DicBean("扫码付款", "0",false);
        payOptions.add(all);
        payOptions.add(one);
        payOptions.add(scan);
    }

    private void filterByPayType(DicBean payType) {
        // Matching is on the option's displayed name, not its value. A name matching none of the
        // three branches leaves `params` unchanged but still reloads.
        if (payType.getName().equals("全部")){
          params.put("isInputMoney","");
        }
        if (payType.getName().equals("扫码付款")){
          params.put("isInputMoney","0");
        }
        if (payType.getName().equals("一键付款")){
          params.put("isInputMoney","1");
        }
        // The page is reset so filtered results start from page 1 rather than continuing from the
        // page already loaded.
        request.setPageNo(1);
        requestPage();
    }


}
