/*
 * Bottom-anchored dialog that lists member packages in a MemberPackageView. Callers store the
 * package list and the selection callback through the setters. onBindData then pushes both into
 * the view, so values set after binding reach the view only if initJoinPoints or setOrderCallback
 * on the view is called again.
 */
package com.zalderix.logistics_driver.mine.member.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.logistics_driver.mine.member.model.ResMemberPackage;
import com.zalderix.logistics_driver.mine.member.view.MemberPackageView;
import com.zalderix.logistics_driver.R;

import java.util.List;

/**
 * 弹窗-套餐详情
 */
public class MemberMealDialog extends DialogManagerDelegate.SimpleDialogManager {

    @BindView(R.id.member_package_view)
    MemberPackageView mMemberPackageView;
    private List<ResMemberPackage> memberPackages;

    private MemberPackageView.OnPackageSelectListener orderCallback;

    @Override
    public void onBindData(Context context, View view, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, savedInstanceState, callback);
        // The list is loaded before the callback check, so the packages still appear when no
        // callback was set.
        initJoinPoints();
        // With a null callback the view's own listener is left untouched.
        if (orderCallback == null) {
            return;
        }
        mMemberPackageView.setOrderCallback(orderCallback);
    }

    public void setMemberPackages(List<ResMemberPackage> memberPackages) {
        this.memberPackages = memberPackages;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_member_meal;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public void initJoinPoints() {
        // A null or empty list skips setNewDataList, so the view keeps whatever data it already
        // had.
        if (memberPackages != null && memberPackages.size() > 0) {
            mMemberPackageView.setNewDataList(memberPackages);
        }
    }

    public void setOrderCallback(MemberPackageView.OnPackageSelectListener orderCallback) {
        this.orderCallback = orderCallback;
    }
}
