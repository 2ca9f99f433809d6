/*
 * Chooses what the three action buttons of a waybill item show and do, from the item's numeric
 * order state and a few flags. createStatePerformers turns a state into three BillOperation
 * objects in button order. renderActions gives each operation its host and check flag, then
 * applies its title, visibility and click handler to the matching button. bind must supply the
 * buttons before any render call, and clear must run before bind is called again. The static
 * helpers map the same state numbers to a status text, colour, background and two boolean checks.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;
import android.widget.TextView;

import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.liststate.BillOperation;
import com.zalderix.logistics_driver.utils.view.DebouncedClickListener;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.Logger;

import com.zalderix.driver2.business.bill.liststate.operator.AppraisalOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ApplyBreachOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ExceptionOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ApplyJoinOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ConfirmLoadOperator;
import com.zalderix.driver2.business.bill.liststate.operator.GoneOperator;
import com.zalderix.driver2.business.bill.liststate.operator.NavigationOperator;
import com.zalderix.driver2.business.bill.liststate.operator.OriginApplyOperation;
import com.zalderix.driver2.business.bill.liststate.operator.ReminderOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ReceiptUnloadOperation;
import com.zalderix.driver2.business.bill.liststate.operator.ReuploadOperator;
import com.zalderix.driver2.business.bill.liststate.operator.UploadOperator;

/***
 * 运单操作
 */
public class TransportBillStatusHelper {
    /**
     * The three action buttons. bind sets them and renderActions writes to them.
     */
    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;

    /***
     * 创建三个操作按钮对应的运单操作。
     * @return 创建状态数据。
     */
    public static BillOperation[] createStatePerformers(boolean is_show_qr_code, boolean can_review,
                                                        int active, int charge_type,
                                                        boolean is_show_waybill_in_factory,
                                                        boolean is_show_waybill_exception_apply) {
        // Every state yields exactly three operations, one per button, in button order.
        // charge_type is compared only with 1 and 2, and any other value takes the other branch.
        // Unknown states get three GoneOperator and an error log. This includes -6, -7, -8 and
        // -10, which getStatusText does name.
        BillOperation firstState, secondState, thirdState;
        // Dispatches on the order state. All flags are read only inside particular cases, so a
        // state ignores any flag its case does not use.
        switch (active) {
            //入厂审核驳回
            case -1:
                // For this state, charge_type 1 gets OriginApplyOperation and any other value gets
                // ExceptionOperator. The join button appears only with a QR code and
                // charge_type 2.
                firstState = charge_type == 1 ? new OriginApplyOperation() : new ExceptionOperator();
                secondState = GoneOperator.DEFAULT;
                thirdState = (is_show_qr_code && charge_type == 2) ? new ApplyJoinOperator() : GoneOperator.DEFAULT;
                break;

            //待配货
            case -2:
                // For state -2 the first button follows the same charge_type rule as -1, but no
                // join button is ever offered.
                firstState = charge_type == 1 ? new OriginApplyOperation() : new ExceptionOperator();
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //待申请入厂
            case -3:
                // Here OriginApplyOperation also needs is_show_qr_code. charge_type 1 without it
                // falls back to ExceptionOperator.
                firstState = (is_show_qr_code && charge_type == 1) ? new OriginApplyOperation() : new ExceptionOperator();
                // For state -3 the second button is always ApplyJoinOperator, whatever the flags.
                secondState = new ApplyJoinOperator();
                thirdState = GoneOperator.DEFAULT;
                break;

            //可入厂
            case -5:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //应收确认驳回
            case -24:
                // The third button is always ApplyJoinOperator in this state, whatever the flags.
                firstState = (charge_type == 1) ? new OriginApplyOperation() : GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = new ApplyJoinOperator();
                break;

            //待应收确认
            case -26:
                // For state -26 the first button is always ExceptionOperator, whatever charge_type
                // is.
                firstState = new ExceptionOperator();
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;
            //待装货
            case 1:
                // State 1 ignores every flag and always offers the breach and confirm-load
                // actions.
                firstState = new ApplyBreachOperator();
                secondState = new ConfirmLoadOperator();
                thirdState = GoneOperator.DEFAULT;
                break;

            //已装货
            case 2:
                // In state 2 both buttons depend on flags. With both flags false all three are
                // GoneOperator, and renderActions returns false.
                firstState = is_show_waybill_exception_apply ? new ExceptionOperator() : GoneOperator.DEFAULT;
                secondState = is_show_waybill_in_factory ? new UploadOperator() : GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //待确认回单
            case 3:
                firstState = is_show_waybill_exception_apply ? new ExceptionOperator() : GoneOperator.DEFAULT;
                // In state 3 the reminder on the second button is always shown, while the other
                // two depend on flags.
                secondState = new ReminderOperator();
                thirdState = is_show_waybill_in_factory ? new ReceiptUnloadOperation() : GoneOperator.DEFAULT;
                break;

            //已完成
            case 4:
                firstState = GoneOperator.DEFAULT;
                // In state 4 the only possible action is appraisal on the second button, and only
                // when can_review is true.
                secondState = can_review ? new AppraisalOperator() : GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //异常待处理
            case 7:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;
            //回单已打回
            case 5:
                firstState = GoneOperator.DEFAULT;
                secondState = new ReuploadOperator();
                thirdState = GoneOperator.DEFAULT;
                break;

            //已取消
            case 9:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //对方已取消
            case 10:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //异常已处理
            case 8:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;

                break;

            //已失效
            case 14:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;


            case 11:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //待结算
            case 12:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //待付款
            case 15:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            case 13:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            case 16:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                break;

            //入厂审核中
            case 18:
                firstState =  GoneOperator.DEFAULT;
                secondState =  GoneOperator.DEFAULT;
                thirdState =  GoneOperator.DEFAULT;
                break;
            //待卸货
            case 17:
                // State 17 always offers the exception and navigation actions, whatever the flags.
                firstState = new ExceptionOperator();
                secondState =  new NavigationOperator();
                thirdState =  GoneOperator.DEFAULT;
                break;

            default:
                firstState = GoneOperator.DEFAULT;
                secondState = GoneOperator.DEFAULT;
                thirdState = GoneOperator.DEFAULT;
                Logger.e(TransportBillStatusHelper.class.getSimpleName(), "getListStatePerformer", "wrong state = " + active);
        }
        // GoneOperator.DEFAULT is one shared object. renderActions therefore sets host and
        // visibilityNotify on the same instance for every item that uses it.
        return new BillOperation[]{firstState, secondState, thirdState};
    }

    /**
     * Releases the first two buttons. bind checks only those two, so calling clear is enough to
     * allow the next bind.
     */
    public void clear() {
        firstButton = null;
        secondButton = null;
    }

    public void bind(TextView t1, TextView t2, TextView t3) {
        // Refuses to rebind while an earlier first or second button is still held, which forces a
        // clear between binds.
        if (firstButton != null || secondButton != null) {
            throw new IllegalStateException("memory may leaked.");
        }
        firstButton = t1;
        secondButton = t2;
        thirdButton = t3;
    }

    public boolean bindActions(final PageView host, final BillOperation.BillItemInfo itemInfo,
                               boolean visibilityNotify) {
        // Position -1 and a null helper are passed through, so the operations' bindItem calls
        // receive those values. The operations are always derived from itemInfo.
        return renderActions(host, -1, itemInfo, null, null, visibilityNotify);
    }

    public boolean bindActionsAt(PageView host, final int position, BillOperation.BillItemInfo itemInfo, final ViewHelper2 helper,
                                 BillOperation[] stateFactory) {
        // Uses the operations the caller supplies, or derives them from itemInfo when stateFactory
        // is null. The check flag is always false here.
        return renderActions(host, position, itemInfo, helper, stateFactory, false);
    }

    public boolean renderActions(final PageView host, final int position, final BillOperation.BillItemInfo itemInfo,
                                 final ViewHelper2 helper, BillOperation[] stateFactory, boolean visibilityNotify) {
        if (stateFactory == null) {
            // Maps itemInfo onto the factory's parameters: showJoin becomes is_show_qr_code,
            // getOrderState becomes active, getOriginState becomes charge_type, and showUnload
            // becomes is_show_waybill_in_factory.
            stateFactory = createStatePerformers(
                    itemInfo.showJoin(), itemInfo.canAppraisal(),
                    itemInfo.getOrderState(), itemInfo.getOriginState(),
                    itemInfo.showUnload(), itemInfo.showExceptionApply()
            );
        }

        // The array must hold at least three operations. Only indices 0 to 2 are read, and they
        // map to the first, second and third buttons in that order.
        final BillOperation first = stateFactory[0];
        final BillOperation second = stateFactory[1];
        final BillOperation third = stateFactory[2];

        first.setHost(host);
        second.setHost(host);
        third.setHost(host);

        // visibilityNotify is passed unchanged to setChecked on all three operations.
        first.setChecked(visibilityNotify);
        second.setChecked(visibilityNotify);
        third.setChecked(visibilityNotify);

        // The buttons are used without null checks, so bind must have been called first.
        firstButton.setText(first.getTitle());
        firstButton.setVisibility(first.isVisible() ? View.VISIBLE : View.GONE);
        // Each listener captures the operation, position, itemInfo and helper of this call. A
        // later render replaces the listener, so a reused button acts on the newest item.
        firstButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                first.bindItem(v.getContext(), position, itemInfo, helper);
            }
        });

        secondButton.setText(second.getTitle());
        secondButton.setVisibility(second.isVisible() ? View.VISIBLE : View.GONE);
        secondButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                second.bindItem(v.getContext(), position, itemInfo, helper);
            }
        });

        thirdButton.setText(third.getTitle());
        thirdButton.setVisibility(third.isVisible() ? View.VISIBLE : View.GONE);
        thirdButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                third.bindItem(v.getContext(), position, itemInfo, helper);
            }
        });
        // True when at least one button has a real operation, false when all three are
        // GoneOperator.
        return !(first instanceof GoneOperator && second instanceof GoneOperator && third instanceof GoneOperator);
    }

    /***
     * 是否生效
     * @param state 状态
     * @return true表示生效。
     */
    public static boolean isStatusActive(int state) {
        // Only states 7, 8, 9 and 10 count as inactive. Every other value returns true, including
        // unknown ones such as 6.
        switch (state) {
            //异常待处理
            case 7:
                //异常已处理
            case 8:
                //已取消
            case 9:
                //对方已取消
            case 10:
                return false;

            default:
                return true;
        }
    }

    public static boolean isActionEnabled(int orderState) {
        // Returns false for 4, 9, 10, 13 and 14, and true for everything else. The tab list uses
        // it to enable or disable the status label.
        return orderState != 4 && orderState != 9 && orderState != 10 && orderState != 13 && orderState != 14;
    }

    public static int getStatusTextColor(int statusValue) {
        // 4, 9, 10 and 13 get the finish colour, and every other state gets the closed colour.
        switch (statusValue) {
            case 4:
            case 9:
            case 10:
            case 13:
                return R.color.colorStatusFinish;

            default:
                return R.color.colorStatusClosed;
        }
    }

    public static String getStatusText(int status) {
        // Maps each known state to its display text. Any state not listed falls through to the
        // empty string, for example 6.
        switch (status) {

            case -1:
                return "入厂审核驳回";

            case -2:
                return "待配货";
            case -3:
                return "待申请入厂";
            case -5:
                return "可入厂";
            case -6:
                return "一次计量";
            case -7:
                return "已取样";
            case -8:
                return "已卸货";

            case -10:
                return "二次计量";

            //待装货
            case 1:
                return "待装货";

            //已装货
            case 2:
                return "已装货";

            case 3:
                return "待确认回单";
            case -24:
                return "应收确认驳回";
            case -26:
                return "待应收确认";
            case 4:
                return "已完成";

            case 7:
                return "异常待处理";

            case 8:
                return "异常已处理";

            case 5:
                return "回单已打回";
            case 9:
                return "已取消";

            // 对方取消了
            case 10:
                return "对方已取消";

            case 11:
                return "运输中";

            // 待结算
            case 12:
                return "待结算";

            // 已结算
            case 13:
                return "已结算";

            // 已失效
            case 14:
                return "已失效";

            case 15:
                return "待付款";

            case 16:
                return "待结算";

            case 17:
                return "待卸货";

            //入厂审核中
            case 18:
                return "入厂审核中";
        }
        return "";
    }

    public static int getStatusBackground(int status) {
        // Only states 4 and 13 use the end background. All others, including unknown states, use
        // the start background.
        switch (status) {
            case 4:
            case 13:
                return R.mipmap.bg_end;
            default:
                return R.mipmap.bg_start;
        }
    }
}
