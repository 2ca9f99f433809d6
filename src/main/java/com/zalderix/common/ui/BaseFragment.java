package com.zalderix.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalderix.common.ui.maintain.MaintainPageManager;
import com.zalderix.common.utils.StatusBarUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import lifecycle.LifecycleComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's plain fragments. The view is inflated from getLayoutId, then initViews runs;
 * once the view exists bindViews and initData run, in that order. Fragment lifecycle events are
 * published so requests can be bound to them (bindUntilEvent, bindToLifecycle).
 */
public abstract class BaseFragment extends Fragment implements LoadCallback, LifecycleProvider<FragmentEvent> {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private MaintainPageManager maintainPageManager;

    private LifecycleComponent presenter;

    protected abstract int getLayoutId();

    /**
     * Runs right after the layout is inflated, before the view is attached to the fragment.
     */
    protected void initViews() {
    }

    /**
     * Runs once the view is created; getView() is available here.
     */
    protected void bindViews() {
    }

    /**
     * Runs after bindViews, to start loading the page's data.
     */
    protected void initData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        bindViews();
        initData();
    }

    /**
     * Moves a page's own title bar below the status bar, which the app's screens draw under: its top
     * margin becomes the status bar height. The view's layout params must be margin params.
     */
    protected void setupTitleView(View titleView) {
        ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).topMargin =
                StatusBarUtil.getStatusBarHeight(titleView.getContext());
        titleView.requestLayout();
    }

    /**
     * Shows the maintenance page over this fragment's view.
     */
    public MaintainPageManager getMaintainPageManager() {
        if (maintainPageManager == null) {
            maintainPageManager = new MaintainPageManager(this);
        }
        return maintainPageManager;
    }

    /**
     * Nothing is handed to a plain page; pages that take data override this.
     */
    @Override
    public void onLoaded(Object data) {
    }

    /**
     * Pages that can reload override this.
     */
    @Override
    public void onRetry() {
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (presenter != null) {
            presenter.onLifecycleChanged(getContext(), 32);
        }
        super.onDestroy();
    }

    /**
     * The page's requests, disposed when the page is destroyed.
     */
    public LifecycleComponent getPresenter() {
        if (presenter == null) {
            presenter = new LifecycleComponent();
        }
        return presenter;
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
