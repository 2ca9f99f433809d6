/*
 * Base class for the app's fragments. onAttach creates a per-fragment component owner and a
 * PermissionRequester, and it shares the host's component owner when the host is a BaseActivity.
 * onCreateView inflates getLayoutId(), and onViewCreated binds views and then calls initView. The
 * dialog helper and loader come from the host activity when it is a PageView. Visibility for
 * analytics is tracked through the first onResume and through later onHiddenChanged calls.
 */
package com.zalderix.driver2;

import android.content.Context;

import com.zalderix.common.ui.maintain.MaintainPageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.zalderix.common.ui.LoadCallback;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.utils.PermissionRequester;
import com.quabevik.android.component.AppComponentOwner;
import com.quabevik.android.component.AppComponentOwner2;
import com.quabevik.core.util.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import lifecycle.LifecycleComponent;
import dialog.DialogFactory;
import dialog.DialogHelper;
import dialog.DialogHelper2;
import state.StateView;
import imagepicker.ImagePicker;
import window.DefaultWindowHost;
import window.WindowHost;

public abstract class BaseFragment extends Fragment implements PageView, LoadCallback, StateView.StateViewOwner {

    protected ViewHelper viewHelper;
    private DialogHelper2 dialogHelper;
    private AppComponentOwner componentOwner;
    private AppComponentOwner2 componentOwner2;
    private StateView stateView;
    private ImagePicker pageTracker;
    private LifecycleComponent lifecycleComponent;
    private MaintainPageManager topPageManager;

    protected PermissionRequester permissionHelper;

    /**
     * Set by the first onResume or by any onHiddenChanged; once set, onResume no longer reports
     * visibility.
     */
    private boolean initialized = false ;

    public StateView getStateView() {
        StateView sv = this.stateView;
        if (sv == null) {
            this.stateView = sv = new StateView(getContext(), this);
        }
        return sv;
    }

    protected String getPageName(){
        return getClass().getSimpleName();
    }

    public void onUserInvisible(){
        Log.e("BaseFragment", "onUserInvisible: " + getPageName());
        // The default name is the class's simple name, so a null name can only come from an
        // override; in that case analytics is skipped but the log still runs.
        if (getPageName() != null) {
            MobclickAgent.onPageEnd(getPageName());
        }
    }

    public void onUserVisible(){
        Log.e("BaseFragment", "onUserVisible: " + getPageName());
        if (getPageName() != null) {
            MobclickAgent.onPageStart(getPageName());
        }
    }

    /**
     * sets the top margin of the view to the status bar height.
     * @param view the view
     */
    public void applyStatusBarMargin(View view){
        int statusBar= StatusBarUtil.getStatusBarHeight(getContext());

        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = statusBar;
        view.requestLayout();
    }

    @Override
    public WindowHost getWindowHost() {
        // requireActivity throws when the fragment is not attached.
        return new DefaultWindowHost((ViewGroup)requireActivity().getWindow().getDecorView());
    }

    /**
     * The maintenance page shown over this page when the server is under maintenance.
     */
    public MaintainPageManager getTopPageManager() {
        if (topPageManager == null) {
            topPageManager = new MaintainPageManager(this);
        }
        return topPageManager;
    }

    @Override
    public LifecycleComponent getPresenter() {
        LifecycleComponent component = this.lifecycleComponent;
        if (component == null) {
            component = this.lifecycleComponent = new LifecycleComponent();
            // Registers with componentOwner2, which is created in onAttach, so this must be called
            // after attach.
            getComponentOwner2().addComponent(component);
        }
        return component;
    }

    @Override
    public ImagePicker getLoader() {
        FragmentActivity activity = getActivity();
        // Shares the activity's loader when the host is a PageView; otherwise the fragment creates
        // its own loader on first use.
        if (activity instanceof PageView ) {
            return ((PageView) activity).getLoader();
        }
        ImagePicker pt = this.pageTracker;
        if (pt == null) {
            pt = this.pageTracker = new ImagePicker();
        }
        return pt;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Created only when missing, so the same owner survives a detach and reattach.
        if (componentOwner2 == null) {
            componentOwner2 = new AppComponentOwner2(this);
        }
        FragmentActivity activity = getActivity();

        // A new PermissionRequester bound to the activity on every attach; onDetach clears it.
        permissionHelper = new PermissionRequester(activity);

        // Under a BaseActivity the fragment shares the activity's component owner; any other host
        // gets a private owner.
        if(activity instanceof BaseActivity){
            componentOwner = ((BaseActivity) activity).getComponentOwner();
        }else{
            componentOwner = new AppComponentOwner(activity, new ActivityComponentFactory() {});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflated without attaching to the container; the fragment manager adds the view itself.
       return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        componentOwner = null;
        permissionHelper = null;
        if (stateView != null) {
            stateView.release();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports the page end only when the fragment was visible, while showing always
        // reports a start. Example: first resume gives a start, hide gives an end, show gives a
        // start.
        if (hidden) {
            if(visible){
                visible = false;
                onUserInvisible();
            }
        } else {
            onUserVisible();
            visible = true;
        }
        initialized = true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean visible = false;
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume reports visibility; later resumes rely on onHiddenChanged.
        if (!initialized) {
            initialized = true;
            visible = true;
            onUserVisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper = new ViewHelper(view);
        // Views are bound before initView so that subclasses can use their bound fields there.
        ButterKnife.bind(this, view);
        initView(getContext(), savedInstanceState);
    }

    @Override
    public WindowHost getWindowHolder() {
        return new DefaultWindowHost((ViewGroup)requireActivity().getWindow().getDecorView());
    }

    @Override
    public AppComponentOwner getComponentOwner() {
        return componentOwner ;
    }

    @Override
    public DialogHelper2 getDialogHelper() {
        FragmentActivity activity = getActivity();
        // Uses the host's dialog helper when the host is a PageView; otherwise the fragment
        // creates its own helper on first use.
        if (activity instanceof PageView) {
            return ((PageView)activity).getDialogHelper();
        }
        if (this.dialogHelper == null) {
            this.dialogHelper = DialogHelper2.create(activity);
        }
        return this.dialogHelper;
    }

    @Override
    public DialogHelper.DialogBuilder getPageHelper() {
        return DialogFactory.newBuilder(this);
    }

    public AppComponentOwner2 getComponentOwner2() {
        return componentOwner2;
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onLoaded(Object o) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setLoading(boolean loading) {
        LoadingController.showLoading(this, loading);
    }

    @Override
    public void release() {
        LoadingController.hideLoading(this);
    }
}
