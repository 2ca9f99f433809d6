package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.bean.TransportBillData;
import com.quabevik.adapter.util.ViewHelper2;

/***
 * 列表状态填充器。
 */
public interface ListStatePerformer {

    /**
     * 绑定最外层的运单信息。
     *
     * @param context the activity context
     * @param position the item position
     * @param data the transport bill data
     * @param helper the view helper
     */
    void bindTransportBill(Context context, int position, TransportBillData data, ViewHelper2 helper);

    /**
     * 绑定子item。
     *  @param context the context
     * @param position the position
     * @param data the bill item data
     * @param helper the view helper
     */
    void bindBillItem(Context context, int position, BillItemDelegate data, ViewHelper2 helper);

    /**
     * Must be set before the QR code button is clicked, and it has to be an Activity or a
     * Fragment.
     */
    void setHost(PageView host);

    /**
     * Sets the visibility and the click handling of the entry QR code button for one bill.
     */
    void bindQrCodeButton(ViewHelper2 helper, TransportBillData bill);

    /***
     * 设置 列表操作v。
     * @param array the operations
     */
    void setOperations(BillOperation[] array);

}
