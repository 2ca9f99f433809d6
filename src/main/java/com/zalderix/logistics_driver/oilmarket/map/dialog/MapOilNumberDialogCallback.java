/*
 * A full-width dialog at the top of the screen that lists FilterOilNumberModel entries and lets
 * the user pick one. setOilNumbers must be called before onBindData, because onBindData builds the
 * list adapter from that list. Tapping a row moves the single selection there, reset selects the
 * first row, and confirm hands the selected item to the listener and dismisses. Both button
 * handlers build a join point and run the real action through a guard that skips a repeat call of
 * the same method within the SingleClick annotation's duration.
 */
package com.zalderix.logistics_driver.oilmarket.map.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import aspect.SingleClickAspect;
import aspect.SingleClick;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.map.model.FilterOilNumberModel;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;

public class MapOilNumberDialogCallback extends DialogManagerDelegate.SimpleDialogManager{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Passed to the adapter as is, so the rows show this same list.
     */
    private List<FilterOilNumberModel> oilNumbers;
    private OilNumberAdapter adapter;
    private OilNumberListener listener;

    public void setOilNumbers(List<FilterOilNumberModel> oilNumbers) {
        this.oilNumbers = oilNumbers;
    }

    public void setListener(OilNumberListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getWidth(android.util.DisplayMetrics metrics) {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_map_oil_number;
    }

    @Override
    public void onBindData(Context context, View rootView, Bundle arguments, DialogCallbacks.Callback callback) {
        super.onBindData(context, rootView, arguments, callback);
        // Must come after super.onBindData, because that call fills tvTitle and recyclerView.
        initJoinPoints();
    }

    /**
     * Runs on each bind and replaces the adapter, so the rows reflect the oilNumbers list set at
     * that time.
     */
    public void initJoinPoints() {
        tvTitle.setText("选择油号");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new OilNumberAdapter(oilNumbers);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public interface OilNumberListener {
        void onSelect(FilterOilNumberModel selectedOil);
    }

    /**
     * The view binding connects this to tv_reset. The join point carries this dialog and the view.
     * The SingleClick annotation is looked up by reflection on the first call only and cached in
     * ajc$anno$0 for later clicks.
     */
    @OnClick(R.id.tv_reset)
    @SingleClick
    public void onClickReset(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = MapOilNumberDialogCallback.class.getDeclaredMethod("onClickReset", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            guardResetClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Follows the same path as onClickReset, with its own static part and annotation cache, so the
     * two buttons produce different keys.
     */
    @OnClick(R.id.tv_confirm)
    @SingleClick
    public void onClickConfirm(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = MapOilNumberDialogCallback.class.getDeclaredMethod("onClickConfirm", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$1 = annotation;
            }
            guardConfirmClick(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Needs adapter, so onBindData must have run first; it dismisses whether or not a listener is
     * set.
     */
    private static void confirmSelection(MapOilNumberDialogCallback mapOilNumberDialogCallback, View view, JoinPoint joinPoint) {
        if (mapOilNumberDialogCallback.listener != null) {
            mapOilNumberDialogCallback.listener.onSelect(
                    mapOilNumberDialogCallback.adapter.getSelectHelper().getSelectedItem());
        }
        mapOilNumberDialogCallback.dismissDialog();
    }

    /**
     * Selects row 0 without notifying the listener or dismissing, so the user still has to
     * confirm.
     */
    private static void resetSelection(MapOilNumberDialogCallback mapOilNumberDialogCallback, View view, JoinPoint joinPoint) {
        mapOilNumberDialogCallback.adapter.getSelectHelper().select(0);
    }

    /**
     * Rows show a selected or unselected icon and darker text for the selected item; a tap hands
     * the row's position to the select helper.
     */
    private class OilNumberAdapter extends QuickRecycleViewAdapter<FilterOilNumberModel> {

        OilNumberAdapter(List<FilterOilNumberModel> data) {
            super(R.layout.item_map_oil_number, data);
        }

        @Override
        protected void onBindData(Context context, int position, FilterOilNumberModel item, int itemViewType, ViewHelper2 helper) {
            super.onBindData(context, position, item, itemViewType, helper);

            TextView tvOilNumber = helper.getView(R.id.tv_oil_number);
            tvOilNumber.setCompoundDrawablesWithIntrinsicBounds(item.isSelected()
                    ? R.drawable.ic_vec_selected : R.drawable.ic_vec_unselected, 0, 0, 0);
            tvOilNumber.setText(item.getOilNumber());
            helper.setTextColorRes(R.id.tv_oil_number, item.isSelected()
                    ? R.color.multiple_black87 : R.color.multiple_black70)
                .setRootOnClickListener(view -> {
                    getSelectHelper().select(position);
                });
        }
    }

    /**
     * ajc$preClinit fills the tjp fields once with each click method's static description; each
     * anno field caches its method's SingleClick annotation after the first lookup.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

    private static /* synthetic */ Annotation ajc$anno$0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;

    private static /* synthetic */ Annotation ajc$anno$1;

    /**
     * Builds the static signatures of onClickReset and onClickConfirm from the method name, owning
     * type and View parameter.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MapOilNumberDialogCallback.java", MapOilNumberDialogCallback.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickReset", "com.zalderix.logistics_driver.oilmarket.map.dialog.MapOilNumberDialogCallback", "android.view.View", "view", "", "void"), 92);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickConfirm", "com.zalderix.logistics_driver.oilmarket.map.dialog.MapOilNumberDialogCallback", "android.view.View", "view", "", "void"), 98);
    }

    // Ignores a repeated click on the same method within the annotated duration.
    private static final void guardConfirmClick(MapOilNumberDialogCallback callback, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String declaringType = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        // The key has the form owner.method(viewClass,viewId); for example, a view of class X with
        // id 42 gives owner.onClickConfirm(X,42).
        StringBuilder builder = new StringBuilder();
        builder.append(declaringType);
        builder.append(".");
        builder.append(methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Only the first argument is treated as a View; any further arguments are appended as
            // text after a comma.
            if (i == 0) {
                builder.append(arg.getClass().getName());
                builder.append(",");
                builder.append(((View) arg).getId());
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        builder.append(")");
        String methodKey = builder.toString();
        long now = SystemClock.uptimeMillis();
        // Example with a duration of 500: a click at 1000 ms runs, a click at 1300 ms with the
        // same key is dropped, and a click at 1600 ms runs. A different key always runs. The
        // stored time is that of the last accepted click, so dropped clicks do not extend the
        // window.
        if (now - SingleClickAspect.getLastClickTime(aspect) < singleClick.duration() && methodKey.equals(SingleClickAspect.getLastClickKey(aspect))) {
            Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + methodKey);
            return;
        }
        SingleClickAspect.setLastClickKey(aspect, methodKey);
        SingleClickAspect.setLastClickTime(aspect, Long.valueOf(now));
        // Failures in the action are printed and swallowed, so the click handler does not throw
        // from here.
        try {
            confirmSelection(callback, view, proceedingJoinPoint);
            Log.d("SingleClickAspect", "aroundJoinPoint: end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Ignores a repeated click on the same method within the annotated duration.
    private static final void guardResetClick(MapOilNumberDialogCallback callback, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String declaringType = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder builder = new StringBuilder();
        builder.append(declaringType);
        builder.append(".");
        builder.append(methodName);
        builder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg.getClass().getName());
                builder.append(",");
                builder.append(((View) arg).getId());
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        builder.append(")");
        String methodKey = builder.toString();
        long now = SystemClock.uptimeMillis();
        if (now - SingleClickAspect.getLastClickTime(aspect) < singleClick.duration() && methodKey.equals(SingleClickAspect.getLastClickKey(aspect))) {
            Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + methodKey);
            return;
        }
        // The last key and time live on the same aspect instance that guardConfirmClick uses, so a
        // reset right after a confirm replaces the stored key and time.
        SingleClickAspect.setLastClickKey(aspect, methodKey);
        SingleClickAspect.setLastClickTime(aspect, Long.valueOf(now));
        try {
            resetSelection(callback, view, proceedingJoinPoint);
            Log.d("SingleClickAspect", "aroundJoinPoint: end");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The RuntimeException return type exists only so callers can write throw. The method itself
     * always throws the given Throwable, checked or not, because T is inferred as unchecked at the
     * call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must run at class load so ajc$tjp_0 and ajc$tjp_1 exist before makeJP uses them.
        ajc$preClinit();
    }

}
