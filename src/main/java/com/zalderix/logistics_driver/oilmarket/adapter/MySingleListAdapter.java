/*
 * Renders a list of single-choice rows, each a radio button and a title, for a ListView. mType
 * picks how each item is read: "oilPrice" items are cast to OilStationPrice and titled from type,
 * name and level, and "gunNo" items are cast to ComSelectEntity and titled by code.
 * changeSelectState, called by SingleSelectDialog on each tap, clears every flag but one and
 * remembers that item. The last chosen item can then be read from getmSelectItem.
 */
package com.zalderix.logistics_driver.oilmarket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.entity.ComSelectEntity;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationPrice;
import com.zalderix.logistics_driver.oilmarket.entity.SelectorEntity;
import com.zalderix.logistics_driver.oilmarket.util.OilUtils;

import java.util.List;

public class MySingleListAdapter<T extends SelectorEntity> extends BaseAdapter {

    private LayoutInflater inflater;
    private List<T> dataList;
    /**
     * Stays null until changeSelectState runs on a non-empty list.
     */
    private T mSelectItem;
    private String mType;

    public T getmSelectItem() {
        return mSelectItem;
    }

    public MySingleListAdapter(List<T> dataList, Context mContext, String type) {

        this.dataList = dataList;
        this.inflater = LayoutInflater.from(mContext);
        this.mType = type;
    }


    @Override
    public int getCount() {
        // Gives zero rows when OilUtils.isEmpty reports the list empty, so an empty list draws
        // nothing.
        return OilUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored. A row's state
        // therefore comes only from the item's select flag.
        view = inflater.inflate(R.layout.oil_single_select_item, null);
        RadioButton radioButton = view.findViewById(R.id.rb_select);
        TextView textView = view.findViewById(R.id.tv_title);

        // The cast relies on T matching mType. With any other type string the row keeps its layout
        // defaults.
        if (mType.equals("oilPrice")) {

            OilStationPrice oilStationPrice = (OilStationPrice) getItem(i);
            radioButton.setChecked(oilStationPrice.isSelect());

            String oilTitle ="";
            // Type and name are joined directly and the level is added in full-width brackets. For
            // example, type "A", name "B" and level 92 give "AB（92）", and an empty level gives
            // "AB".
            oilTitle = TextUtils.isEmpty(oilStationPrice.getOilType()) ? "" : oilStationPrice.getOilType();
            oilTitle+=TextUtils.isEmpty(oilStationPrice.getOilName()) ? "" : oilStationPrice.getOilName();
            oilTitle+= OilUtils.isEmpty(oilStationPrice.getOilLevel()) ? "" : "（"+oilStationPrice.getOilLevel()+"）";

            textView.setText(oilTitle);

        }

        if (mType.equals("gunNo")) {
            ComSelectEntity gunSelectEntity = (ComSelectEntity) getItem(i);
            radioButton.setChecked(gunSelectEntity.isSelect());
            textView.setText(gunSelectEntity.getCode());
        }

        return view;
    }

    /**
     * i must be a valid index into dataList. After the loop exactly one item is selected, which is
     * what makes the list single-choice.
     */
    public void changeSelectState(int i){
        if (OilUtils.isNotEmpty(dataList)){
            for (int j = 0; j < dataList.size(); j++) {
                if (i!=j){
                    dataList.get(j).setSelect(false);
                }else{
                    dataList.get(j).setSelect(true);
                }
            }
            mSelectItem = dataList.get(i);
        }

        // Runs even when the list is empty, so the ListView redraws either way.
        notifyDataSetChanged();
    }

    public void refreshData(List<T> datas){
        // The old list, unless it is the one passed in, is emptied in place before being replaced,
        // so other holders of it see it empty. mSelectItem is not reset.
        if (dataList != datas) {
            dataList.clear();
        }
        dataList = datas;
        notifyDataSetChanged();
    }

}
