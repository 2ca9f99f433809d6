/*
 * Callback for a tapped list item, given its data and adapter position.
 */
package com.zalderix.logistics_driver.utils.view;

import com.zalderix.logistics_driver.entity.ResCommon;

public interface OnItemClickListener {
    public void onItemClick(ResCommon.ItemBean itemBean, int position);
}
