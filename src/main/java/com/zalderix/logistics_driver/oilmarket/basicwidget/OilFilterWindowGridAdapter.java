/*
 * Feeds a list of DicBean filter options into a RecyclerView and draws each option as a checkbox
 * row. Every row uses the same holder type. handleData copies the bean's checked flag and name
 * onto the checkbox and reports taps, with the bean and its position, to the listener given at
 * construction.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.oilmarket.entity.DicBean;
import com.zalderix.logistics_driver.R;

import java.util.List;

import kale.adapter.item.AdapterItem;
import kale.adapter.CommonRcvAdapter;

/**
 * 描述: 筛选条件适配器
 */

public class OilFilterWindowGridAdapter extends CommonRcvAdapter<DicBean> {
  /**
   * Must be non-null before any row is tapped, because the click handler calls it without a null
   * check.
   */
  private OilFilterPopupWindow.OnDicItemSelectListener itemClickListener;

  public OilFilterWindowGridAdapter(List<DicBean> dataList, OilFilterPopupWindow.OnDicItemSelectListener itemClickListener) {
    super(dataList);
    this.itemClickListener = itemClickListener;
  }

  @Override
  public AdapterItem createItem(Object o) {
    // The item object is ignored, so every row gets a new ScreenHolder with the same layout.
    return new ScreenHolder();
  }

  public class ScreenHolder implements AdapterItem<DicBean> {
    @BindView(R.id.checkbox)
    CheckBox checkBox;


    @Override
    public int getLayoutResId() {
      return R.layout.item_screen;
    }

    @Override
    public void bindViews(View convertView) {
      ButterKnife.bind(this, convertView);
    }

    @Override
    public void handleData(DicBean item, int position) {
      if (item.isChecked()) {
        checkBox.setChecked(true);
      } else {
        checkBox.setChecked(false);
      }
      checkBox.setText(item.getName());
      // A new listener replaces the old one on each bind, so a recycled row reports the bean and
      // position from its latest bind.
      checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          itemClickListener.onItemSelected(item, position);
        }
      });
    }

    @Override
    public void setViews() {

    }
  }
}
