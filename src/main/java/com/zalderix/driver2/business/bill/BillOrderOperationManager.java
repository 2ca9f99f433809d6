/*
 * Turns an integer bill order state into a pair of button operators and wires them onto two
 * TextViews. Static helpers give the icon, label, colour, activity flag and QR-code visibility for
 * each state. A caller attaches the two views, calls bind, and detaches before attaching again.
 * bind uses operators the caller passes in, or else asks getOperators based on the delegate's
 * join, appraisal and state values. It then sets each view's text and visibility and installs
 * throttled click listeners that hand position, delegate and helper to the matching operator.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;
import android.widget.TextView;

import com.zalderix.driver2.business.utils.ClickThrottle;

import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ApplyBreachOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ApplyJoinOperator;
import com.zalderix.driver2.business.bill.liststate.operator.AppraisalOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ConfirmLoadOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ExceptionOperator;
import com.zalderix.driver2.business.bill.liststate.operator.GoneOperator;
import com.zalderix.driver2.business.bill.liststate.operator.NavigationOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ReminderOperator;
import com.zalderix.driver2.business.bill.liststate.operator.ReuploadOperator;
import com.zalderix.driver2.business.bill.liststate.operator.UploadOperator;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.Logger;

public class BillOrderOperationManager {
    /**
     * Set only between attach and detach; bind dereferences both, so calling bind before attach
     * throws a NullPointerException.
     */
    private TextView mTv_left;// 左右对应关系
    private TextView mTv_right;

    /**
     * Clearing both references lets the next attach succeed; click listeners already set on the
     * views are left in place.
     */
    public void detach() {
        mTv_left = null;
        mTv_right = null;
    }

    /**
     * Throws if either view is still held, so every attach after the first needs a detach in
     * between.
     */
    public void attach(TextView left, TextView right) {
        if (mTv_left != null || mTv_right != null) {
            throw new IllegalStateException("memory may leaked.");
        }
        mTv_left = left;
        mTv_right = right;
    }

    /**
     * Single-order form: position is -1, no helper is passed, and operators are always derived
     * from the delegate.
     */
    public boolean bind(PageView context, final BillButtonOperator.BillDataDelegate delegate, boolean isFinishOnSuccess) {
        return bind(context, -1, delegate, null, null, isFinishOnSuccess);
    }

    /**
     * List form, which never finishes on success.
     */
    public boolean bind(PageView context, final int position, final BillButtonOperator.BillDataDelegate delegate, final ViewHelper2 helper, BillButtonOperator[] operators) {
        return bind(context, position, delegate, helper, operators, false);
    }

    public boolean bind(PageView context, final int position, final BillButtonOperator.BillDataDelegate delegate,
                        final ViewHelper2 helper2, BillButtonOperator[] operators, boolean isFinishOnSuccess) {
        // A caller-supplied array is used as given and must hold at least two entries, with index
        // 0 on the left and index 1 on the right.
        if (operators == null) {
            operators = getOperators(delegate.showJoin(), delegate.canAppraisal(), delegate.getOrderState());
        }

        final BillButtonOperator left = operators[0];
        final BillButtonOperator right = operators[1];

        // Context and the finish flag are set on both operators before any listener can fire.
        left.attach(context);
        right.attach(context);
        left.setFinishOnSuccess(isFinishOnSuccess);
        right.setFinishOnSuccess(isFinishOnSuccess);


        mTv_left.setText(left.getText());
        mTv_left.setVisibility(left.visible() ? View.VISIBLE : View.GONE);
        mTv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickThrottle.isFastClick rejects are dropped without reaching the
                // operator.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The context comes from the clicked view at click time, not from the PageView
                // passed to bind.
                left.onClick(v.getContext(), position, delegate, helper2);
            }
        });

        mTv_right.setText(right.getText());
        mTv_right.setVisibility(right.visible() ? View.VISIBLE : View.GONE);
        mTv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                right.onClick(v.getContext(), position, delegate, helper2);
            }
        });
        // Checks operator types, not visible(): the result is false only when both sides are
        // GoneOperator. For example, state 4 without appraisal gives false, and state 18 gives
        // true.
        return !(left instanceof GoneOperator) || !(right instanceof GoneOperator);
    }


    /**
     * Each state picks a left and right operator in the switch, and a true showJoin then overrides
     * whatever the state chose.
     */
    public static BillButtonOperator[] getOperators(boolean showJoin, boolean canAppraisal, int orderState) {
        BillButtonOperator left;
        BillButtonOperator right;

        switch (orderState) {
            case 1://待装货
                left = new ApplyBreachOperator();
                right = new ConfirmLoadOperator();
                break;
            case 2: //已装货
                    left = new ExceptionOperator();
                    right = new UploadOperator();
                break;
            case 3: //待确认回单
                left = new ExceptionOperator();
                right = new ReminderOperator();
                break;
            case 4: //已完成
                // GoneOperator.DEFAULT is one shared instance, so every bind that gets it calls
                // attach and setFinishOnSuccess on that same object.
                left = GoneOperator.DEFAULT;
                // State 4 shows a right-hand button only when appraisal is allowed.
                if (canAppraisal) {
                    right = new AppraisalOperator();
                } else {
                    right = GoneOperator.DEFAULT;
                }
                break;
            case 5://回单已打回
                left = GoneOperator.DEFAULT;
                right = new ReuploadOperator();
                break;
            case 7://异常待处理
                left = GoneOperator.DEFAULT;
                right = GoneOperator.DEFAULT;
                break;
            case 8://异常已处理
                left = GoneOperator.DEFAULT;
                right = GoneOperator.DEFAULT;
                break;
            case 9: //已取消
                left = GoneOperator.DEFAULT;
                right = GoneOperator.DEFAULT;
                break;
            case 10: //对方已取消
                left = GoneOperator.DEFAULT;
                right = GoneOperator.DEFAULT;
                break;
            case 11://运输中
            case 12://待结算
            case 14://已失效
                left = GoneOperator.DEFAULT;
                right = GoneOperator.DEFAULT;
                break;
            case 13://已结算
            case 15: //待付款
            case 16: //待结算
                left = GoneOperator.DEFAULT;
                right = GoneOperator.DEFAULT;
                break;
            case 17: //待卸货
                left = new ExceptionOperator();
                right = new NavigationOperator();
                break;
            case 18: //排队审核中
                left = new ExceptionOperator();
                right = GoneOperator.DEFAULT;
                break;
            // Unlisted states, such as 6, log an error and fall back to two gone operators.
            default:
                left = GoneOperator.DEFAULT;
                right = GoneOperator.DEFAULT;
                Logger.e(BillOrderOperationManager.class.getSimpleName(), "getListStatePerformer", "wrong state = " + orderState);
                break;
        }

        // The join pair replaces any state's choice; state 9 with showJoin, for example, yields an
        // exception operator and a join operator instead of two gone ones.
        if (showJoin) {
            left = new ExceptionOperator();
            right = new ApplyJoinOperator();
        }
        return new BillButtonOperator[]{left, right};
    }

    /**
     * True only for the exact string "1"; a null status gives false.
     */
    public static boolean isDisplay(String status) {
        return "1".equals(status);
    }

    /**
     * States 4 and 13 get the arrived icon; every other value, unknown ones included, gets the
     * on-the-way icon.
     */
    public static int getBillIcon(int orderState) {
        if (orderState == 4 || orderState == 13) {
            return R.drawable.ic_bill_arrived;
        }
        return R.drawable.ic_bill_on_the_way;
    }

    /**
     * Label for each state; values with no case, such as 6, return an empty string.
     */
    public static String getBillStateText(int orderState) {
        switch (orderState) {
            case 1:
                return "待装货";
            case 2:
                return "已装货";
            case 3:
                return "待确认回单";
            case 11:
                return "运输中";
            case 12:
            case 16:
                return "待结算";
            case 13:
                return "已结算";
            case 15:
                return "待付款";
            case 17:
                return "待卸货";
            case 4:
                return "已完成";
            case 7:
                return "异常待处理";
            case 8:
                return "异常已处理";
            case 18:
                return "排队审核中";
            case 9:
                return "已取消";
            case 10:
                return "对方已取消";
            case 5:
                return "回单已打回";
            case 14:
                return "已失效";
            default:
                return "";
        }
    }

    /**
     * States 4, 13, 9 and 10 share one colour resource; all other values, unknown ones included,
     * get the other.
     */
    public static int getBillStateTextColor(int orderState) {
        if (orderState == 4 || orderState == 13
                || orderState == 9 || orderState == 10) {
            return R.color.colorSecond;
        }
        return R.color.c_f15164;
    }

    /**
     * Only states 4, 9, 10, 13 and 14 count as inactive; any other value, including unknown ones,
     * returns true.
     */
    public static boolean isBillActivated(int orderState) {
        return !(orderState == 4
                || orderState == 9
                || orderState == 10
                || orderState == 13
                || orderState == 14
        );
    }

    /**
     * Only states 7, 8, 9 and 10 hide the QR code; all other values show it.
     */
    public static boolean showQrCode(int billState) {
        switch (billState) {
            case 9:
            case 10:
            case 7:
            case 8:
                return false;
            default:
                return true;
        }
    }
}
