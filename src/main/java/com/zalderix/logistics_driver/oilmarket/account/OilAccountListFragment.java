/*
 * Lists the account's ledger entries through the shared OilActionbarListFragment, supplying the
 * endpoint, response type, row item and query, and adds a trade type filter to the action bar. The
 * base query asks for all three trade types, sorted by deal date with the newest first. Picking a
 * filter rewrites the tradeType entry of that same map and requests page one again. setupActionbar
 * must run before the filter button is tapped, because it stores the toolbar used as the popup
 * anchor and fills the options the popup is built from.
 */
package com.zalderix.logistics_driver.oilmarket.account;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.map.DisplayUtils;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilActionbarListFragment;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilEmptyView;
import com.zalderix.logistics_driver.oilmarket.basicwidget.OilFilterPopupWindow;
import com.zalderix.logistics_driver.oilmarket.entity.DicBean;
import com.zalderix.logistics_driver.oilmarket.entity.OilAccountDetail;
import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.oilmarket.entity.OilResultPage;
import com.zalderix.logistics_driver.view.Actionbar;

import api.ApiPaths;
import com.google.gson.reflect.TypeToken;
import kale.adapter.item.AdapterItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class OilAccountListFragment extends OilActionbarListFragment<OilResultPage<OilAccountDetail>> {

    /**
     * Created on the first tap and reused afterwards, so it keeps its selected item.
     */
    private OilFilterPopupWindow filterPopup;
    private ArrayList<DicBean> filterOptions;
    /**
     * Holds the query map last returned by buildQueryParams. applyFilter changes it in place, so
     * it must have been built before any filter is chosen.
     */
    private HashMap filterParams;
    private Actionbar toolbar;

    public OilAccountListFragment() {
        filterOptions = new ArrayList<>();
    }

    /**
     * The first option starts selected. The Chinese names here are the keys applyFilter compares
     * against, so a rename must be made in both places.
     */
    private void initFilterOptions(){
        DicBean all = new DicBean("全部", "All", true);
        DicBean charge = new DicBean("充值", "CHARGE", false);
        DicBean consume = new DicBean("消费", "CONSUME", false);
        DicBean reverse = new DicBean("撤销", "REVERSE", false);

        filterOptions.add(all);
        filterOptions.add(charge);
        filterOptions.add(consume);
        filterOptions.add(reverse);

    }

    private void toggleFilterPopup(){
        if(filterPopup == null){
            // Choosing an entry marks it selected, closes the popup and reloads with that filter.
            filterPopup = new OilFilterPopupWindow(getActivity(), filterOptions, new OilFilterPopupWindow.OnDicItemSelectListener() {
                @Override
                public void onItemSelected(DicBean item, int position) {
                    filterPopup.selectItem(position);
                    filterPopup.dismiss();
                    applyFilter(item);
                }
            });
            filterPopup.refresh();
        }
        // The same button closes an open popup and opens a closed one below the action bar.
        if (filterPopup.isShowing()){
            filterPopup.dismiss();
        } else {
            filterPopup.showAsDropDown(toolbar);
        }
    }

    @Override
    protected AdapterItem createItemView() {
        return new OilAccountItem(getContext());
    }

    @Override
    protected String getRequestUrl() {
        return ApiPaths.FUND_RECORD;
    }

    @Override
    protected Type getResponseType() {
        return new TypeToken<HttpResult<OilResultPage<OilAccountDetail>>>(){}.getType();
    }

    @Override
    protected boolean isPageEnabled() {

        return false;
    }

    @Override
    protected OilEmptyView.EmptyType getEmptyType() {
        return OilEmptyView.EmptyType.FUND;
    }

    @Override
    protected HashMap<String, Object> buildQueryParams() {
         // A new map is built on each call, so any filter applied earlier is replaced by the
         // all-types query when this runs again.
         filterParams = new HashMap(){{
            put("tradeType", "CHARGE,CONSUME,REVERSE");
            put("column", "dealDate");  //按dealDate排序
            put("order", "desc");
             put("pageSize", 10);
            put("pageNo", 1);

         }};

         return filterParams;
    }

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        toolbar = actionbar;
        actionbar.setTitle("消费金账单");
        actionbar.setMenuRightLabel("筛选");

        TextView tv = actionbar.getmViewActionbarMenu1();
        Drawable drawable = getResources().getDrawable(R.drawable.filter_white);
        // Compound drawables need explicit bounds; using the intrinsic size draws the filter icon
        // at its natural size to the right of the label.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, drawable,  null); //设置右边
        tv.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 2.0F));

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilterPopup();
            }
        });
        initFilterOptions();
    }


    /**
     * 根据不同的按钮进行筛选的操作
     * @param item
     */
    private void applyFilter(DicBean item){
        // Matching is by display name, so a name outside these four leaves the current tradeType
        // unchanged. The all option goes back to listing the three types together.
        if(item.getName().equals("全部")){ filterParams.put("tradeType", "CHARGE,CONSUME,REVERSE"); }
        if(item.getName().equals("充值")){ filterParams.put("tradeType", "CHARGE");}
        if(item.getName().equals("消费")){ filterParams.put("tradeType", "CONSUME");}
        if(item.getName().equals("撤销")){ filterParams.put("tradeType", "REVERSE");}
        // Resetting to page one before requesting makes the filtered list start from its first
        // page.
        request.setPageNo(1);
        requestPage();
    }
}
