/*
 * Drives a dialog where the driver picks at most one order type (single, batch or offline), each
 * shown as a TextView with a checked or unchecked icon and color. onBindData reads the stored type
 * code from the query holder, turns it into a selection flag with toFlag, and highlights that
 * type. The three type clicks go through toggleType, which keeps the flag in selectedTypes and
 * repaints the views; Reset clears both. Done turns the flag back into a type code in
 * submitSelectedTypes, hands it to the holder, and closes the dialog.
 */
package com.zalderix.driver2.home.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.java.visitor.collection.VisitServices;
import com.zalderix.logistics_driver.R;

import java.util.ArrayList;
import java.util.List;

import query.GoodQueryHolder;

/**
 * 订单类型选择回调
 */
public class GoodTypeDialogCallback extends DialogManagerDelegate.SimpleDialogManager {
    Actionbar actionBar;

    @BindView(R.id.tv_single)
    TextView mTv_single;
    @BindView(R.id.tv_batch)
    TextView mTv_batch;
    @BindView(R.id.tv_offline)
    TextView mTv_offline;
    /**
     * Holds 0 for nothing selected or one of the flags 1 (single), 2 (batch) or 4 (offline); every
     * caller of toggleType passes one of those flags.
     */
    private int selectedTypes;
    /**
     * Supplies the previously stored type string on bind and receives the new selection on Done.
     */
    private GoodQueryHolder dataProvider;

    public GoodTypeDialogCallback(GoodQueryHolder dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public void showIfPossible() {
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_good_type;
    }

    @Override
    public void onBindData(Context context, View view, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, savedInstanceState, callback);
        actionBar = view.findViewById(R.id.action_bar);
        actionBar.setAlpha(0.6f);
        // parseInt needs a single integer here; a comma-joined list would throw
        // NumberFormatException. For example, stored "3" becomes flag 2, so batch opens
        // highlighted.
        String str = dataProvider.getQueryParams().getGoodTypesStr();
        if (!TextUtils.isEmpty(str)) {
            toggleType(toFlag(Integer.parseInt(str)));
        }
    }

    private void toggleType(int type) {
        // Tapping the type that is already selected clears the selection, so each type works as an
        // on/off switch. Only that type needs repainting, because the others are already
        // unhighlighted.
        if (selectedTypes == type) {
            selectedTypes = 0;
            // 某种订单已经被选中, 取消选择此类型的所有过滤条件
            unhighlightType(type);
            return;
        }
        selectedTypes = type;

        // Only one type can be selected, so choosing one repaints the other two as unchecked.
        switch (type) {
            case 1:
                highlightType(1);
                unhighlightType(2);
                unhighlightType(4);
                break;
            case 2:
                highlightType(2);
                unhighlightType(1);
                unhighlightType(4);
                break;
            case 4:
                highlightType(4);
                unhighlightType(1);
                unhighlightType(2);
                break;

        }
    }

    private void unhighlightType(int type) {
        Resources res = getContext().getResources();
        switch (type) {
            case 1:
                mTv_single.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0);
                mTv_single.setTextColor(res.getColor(R.color.mg15));
                break;
            case 2:
                mTv_batch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0);
                mTv_batch.setTextColor(res.getColor(R.color.mg15));
                break;
            case 4:
                mTv_offline.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unchecked, 0, 0, 0);
                mTv_offline.setTextColor(res.getColor(R.color.mg15));
                break;
        }
    }

    private void highlightType(int type) {
        Resources res = getContext().getResources();
        switch (type) {
            case 1:
                mTv_single.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
                mTv_single.setTextColor(res.getColor(R.color.bill_link));
                break;
            case 2:
                mTv_batch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
                mTv_batch.setTextColor(res.getColor(R.color.bill_link));
                break;
            case 4:
                mTv_offline.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
                mTv_offline.setTextColor(res.getColor(R.color.bill_link));
                break;
        }
    }

    // Maps a stored type code to its selection flag (1 single, 2 batch, 4 offline).
    private int toFlag(int code) {
        switch (code) {
            case 1:
                return 4;
            case 3:
                return 2;
            case 0:
            default:
                return 1;
        }
    }

    @Override
    protected int getHeight(Context context) {
        return 48;
    }

    /**
     * Bit test against the flag; with selectedTypes at 0 every check fails.
     */
    private boolean isTypeSelected(int type) {
        return (selectedTypes & type) == type;
    }

    // Passes the selected types on as comma-separated type codes.
    public void submitSelectedTypes() {
        // Maps flags back to stored codes, the reverse of toFlag: flag 1 becomes 2, flag 2 becomes
        // 3, flag 4 becomes 1. Because selectedTypes holds one flag, at most one code is added.
        // For example, offline selected gives "1". With nothing selected the list is empty.
        List<Integer> selectedTypeCodes = new ArrayList<>();
        if (isTypeSelected(1)) {
            selectedTypeCodes.add(2);
        }
        if (isTypeSelected(2)) {
            selectedTypeCodes.add(3);
        }
        if (isTypeSelected(4)) {
            selectedTypeCodes.add(1);
        }
        dataProvider.onGoodTypesSelected(VisitServices.from(selectedTypeCodes).joinToString(","));
    }

    @SingleClick
    @OnClick({R.id.tv_single})
    public void onClickSingle(View view) {
        toggleType(1);
    }

    @SingleClick
    @OnClick({R.id.tv_batch})
    public void onClickBatch(View view) {
        toggleType(2);
    }

    @SingleClick
    @OnClick({R.id.tv_offline})
    public void onClickOffline(View view) {
        toggleType(4);
    }

    @SingleClick
    @OnClick({R.id.tv_reset})
    public void onClickReset(View view) {
        // Only clears the dialog state; the holder is not told until Done calls
        // submitSelectedTypes.
        selectedTypes = 0;
        unhighlightType(1);
        unhighlightType(2);
        unhighlightType(4);
    }

    @SingleClick
    @OnClick({R.id.tv_done})
    public void onClickConfirm(View view) {
        // Submits before dismissing, so the holder gets the current selection.
        submitSelectedTypes();
        dismissDialog();
    }
}
