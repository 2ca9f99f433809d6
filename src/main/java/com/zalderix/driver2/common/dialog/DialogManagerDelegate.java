/*
 * Declares a managed-dialog contract and SimpleDialogManager, a base that shows a DialogCallbacks
 * fragment built from the subclass's layout id and serves as its callback. show creates and keeps
 * the fragment, and isShowing, dismissDialog and showIfPossible all work from that kept reference.
 * onBindData binds views through ButterKnife, so the cancel and ok buttons, when present, reach
 * onClickCancel and onClickOk, each behind a single-click guard. A cancel click that passes the
 * guard calls showIfPossible. That hands the dialog to the activity's dialog helper when the
 * helper already holds it and allows a replacement, and otherwise dismisses it.
 */
package com.zalderix.driver2.common.dialog;

import com.zalderix.logistics_driver.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.lang.annotation.Annotation;

import dialog.DialogHelper;
import dialog.DialogHelper2;
import dialog.ManagedDialog;

import lifecycle.LifecycleComponent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import aspect.SingleClickAspect;
import aspect.SingleClick;
import org.aspectj.runtime.reflect.Factory;

public interface DialogManagerDelegate extends ManagedDialog {

    /**
     * Manages one dialog fragment at a time; subclasses must supply getLayoutId and may override
     * isCancelable, onBindData and the click handlers.
     */
    abstract class SimpleDialogManager extends CallbackAdapters.SimpleCallback implements DialogManagerDelegate {

        // join points of the single-click guard woven around the click handlers
        private static JoinPoint.StaticPart cancelPointcut = null;

        private static Annotation cancelAnnotation;

        private static JoinPoint.StaticPart okPointcut = null;

        private static Annotation okAnnotation;

        /**
         * Fragment from the latest show; null before show and after dismissDialog has dismissed an
         * added fragment.
         */
        private DialogCallbacks dialogFragment;
        private LifecycleComponent callback;
        /**
         * Caller-defined value, separate from the fragment tag that show takes from the class
         * name.
         */
        private Object tag;

        static {
            // Runs at class load so the pointcut fields are set before any click.
            initJoinPoints();
        }

        @Override
        protected void onDismiss(DialogCallbacks fragment, DialogInterface dialog) {
            super.onDismiss(fragment, dialog);
            if (callback != null) {
                // report the dismiss to the lifecycle component
                callback.onLifecycleChanged(fragment.getContext(), 32);
            }
        }

        /**
         * show dialog.
         * @param context the activity
         */
        @Override
        public void show(FragmentActivity context) {
            // The builder gets this manager as callback and the value of isCancelable(); the
            // fragment tag is the runtime class's simple name, e.g. "AgreeTipDialog" for that
            // subclass.
            DialogCallbacks.Builder builder = new DialogCallbacks.Builder();
            builder.setLayoutId(getLayoutId());
            builder.setCallback(this);
            builder.setCancelable(isCancelable());
            // Overwritten on each call, so after two shows without a dismiss only the latest
            // fragment is tracked.
            dialogFragment = builder.show(context, SimpleDialogManager.this.getClass().getSimpleName());
        }

        @Override
        public boolean isShowing() {
            // False before show, after dismissDialog and while the fragment exists but is not
            // visible.
            return dialogFragment != null && dialogFragment.isVisible();
        }
        /**
         * hand this dialog to the activity's dialog helper if possible, else dismiss it.
         */
        public void showIfPossible() {
            // A null activity or one that is not a DialogHelper fails the instanceof test and
            // falls through to dismissDialog.
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof DialogHelper) {
                DialogHelper helper = (DialogHelper) fragmentActivity;
                DialogHelper2 dialogHelper = helper.getDialogHelper();
                // Replacement needs both checks to pass: the helper must already hold this manager
                // and accept it; if either fails, the dialog is dismissed.
                if (dialogHelper.contains(SimpleDialogManager.this)) {
                    // can be replace.
                    if (dialogHelper.canReplace(this)) {
                        DialogHelper.Transaction transaction = helper.beginTransaction();
                        transaction.replace(this);
                        transaction.commit();
                        // Returning skips dismissDialog and leaves the fragment to the helper's
                        // transaction.
                        return;
                    }
                }
            }
            dismissDialog();
        }

        /**
         * dismiss dialog
         */
        public void dismissDialog() {
            // dismiss this fragment if possible.
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
                dialogFragment = null;
            }
        }

        @Override
        public void dismiss(FragmentActivity activity) {
            // The activity argument is ignored; dismissal always uses the stored fragment.
            dismissDialog();
        }

        @OnClick(R.id.textView_button_no)
        @Optional
        @SingleClick
        public void onClickCancel(View view) {
            try {
                // Same guarded dispatch as in AgreeTipDialog, but with this class's descriptor and
                // cache, so the key names DialogManagerDelegate$SimpleDialogManager.
                JoinPoint joinPoint = Factory.makeJP(cancelPointcut, this, this, view);
                SingleClickAspect clickTracker = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = cancelAnnotation;
                if (annotation == null) {
                    // Reads the annotation on this class's own declaration, so its duration
                    // applies to clicks guarded here.
                    annotation = SimpleDialogManager.class.getDeclaredMethod("onClickCancel", View.class).getAnnotation(SingleClick.class);
                    cancelAnnotation = annotation;
                }
                aroundCancelClick(this, view, joinPoint, clickTracker, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        }

        @OnClick(R.id.textView_button_yes)
        @Optional
        @SingleClick
        public void onClickOk(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(okPointcut, this, this, view);
                SingleClickAspect clickTracker = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = okAnnotation;
                if (annotation == null) {
                    annotation = SimpleDialogManager.class.getDeclaredMethod("onClickOk", View.class).getAnnotation(SingleClick.class);
                    okAnnotation = annotation;
                }
                aroundOkClick(this, view, joinPoint, clickTracker, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        }

        /**
         * get the tag
         * @return the tag
         */
        public Object getTag() {
            return tag;
        }

        /**
         * return true if can cancel
         * @return true if can cancel
         */
        protected boolean isCancelable(){
            // Default passed to the fragment builder in show; AgreeTipDialog keeps it and turns
            // off cancelling on the Dialog itself instead.
            return true;
        }
        /**
         * bind the views of this delegate
         * @param context the context
         * @param vi  the root view
         * @param variables the variable
         * @param callback the callback
         */
        @Override
        public void onBindData(Context context, View vi, Bundle variables, DialogCallbacks.Callback callback) {
            // ButterKnife picks the _ViewBinding named after the runtime class, so a subclass gets
            // its own binding, which first runs this class's; an override must call super to keep
            // the button listeners.
            ButterKnife.bind(this, vi);
        }

        /**
         * set tag for this delegate.
         * @param tag the tag
         */
        public void setTag(Object tag) {
            this.tag = tag;
        }
        /**
         * get the layout id.
         * @return  the layout id
         */
        protected abstract int getLayoutId();

        private static final void onCancelProceed(SimpleDialogManager thiz, View view, JoinPoint joinPoint_) {
            // A cancel click that passes the guard hands the dialog to the activity's helper when
            // it can replace, and otherwise dismisses it.
            thiz.showIfPossible();
        }

        // ignores a repeated click on the same view within the annotated duration
        private static final void aroundCancelClick(SimpleDialogManager thiz, View view, JoinPoint joinPoint, SingleClickAspect clickTracker, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            // Drops a click that repeats the last key from the shared SingleClickAspect within
            // singleClick.duration(). The first argument must be a non-null View.
            Log.d("SingleClickAspect", "aroundJoinPoint: begin");
            // The key joins declaring type, method name, view class and id, e.g.
            // com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager.onClickCancel(<view
            // class>,<id>).
            String className = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
            String methodName = proceedingJoinPoint.getSignature().getName();
            StringBuilder builder = new StringBuilder();
            builder.append(className).append(".").append(methodName).append("(");
            Object[] args = proceedingJoinPoint.getArgs();
            for (int i = 0; i < args.length; i ++){
                Object arg = args[i];
                if (i == 0) 	{
                    builder.append((arg.getClass().getName())).append(",").append(((View)arg).getId());
                }else{
                    builder.append(", ").append(arg);
                }
            }
            builder.append(")");
            String key = builder.toString();
            long currTime = SystemClock.uptimeMillis();
            if (currTime - SingleClickAspect.getLastClickTime(clickTracker) < singleClick.duration() && key.equals(SingleClickAspect.getLastClickKey(clickTracker))) {
                Log.d("SingleClickAspect", (new StringBuilder()).append(singleClick.duration()).append("\u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb: ").append(key).toString());
            }else{
                // Stored before the body, so a body that throws still counts as the last click.
                SingleClickAspect.setLastClickKey(clickTracker, key);
                SingleClickAspect.setLastClickTime(clickTracker, Long.valueOf(currTime));

                try {
                    // Exceptions from showIfPossible are printed and swallowed, so they never
                    // reach the click listener.
                    onCancelProceed(thiz, view, proceedingJoinPoint);
                    Log.d("SingleClickAspect", "aroundJoinPoint: end");
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }

        private static final  void onOkProceed(SimpleDialogManager thiz, View view, JoinPoint joinPoint_) {
        }

        // ignores a repeated click on the same view within the annotated duration
        private static final  void aroundOkClick(SimpleDialogManager thiz, View view, JoinPoint joinPoint, SingleClickAspect clickTracker, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            Log.d("SingleClickAspect", "aroundJoinPoint: begin");
            String className = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
            String methodName = proceedingJoinPoint.getSignature().getName();
            StringBuilder builder = new StringBuilder();
            builder.append(className).append(".").append(methodName).append("(");
            Object[] args = proceedingJoinPoint.getArgs();
            for (int i = 0; i < args.length; i ++){
                Object arg = args[i];
                if (i == 0) 	{
                    builder.append((arg.getClass().getName())).append(",").append(((View)arg).getId());
                }else{
                    builder.append(", ").append(arg);
                }
            }
            builder.append(")");
            String key = builder.toString();
            long currTime = SystemClock.uptimeMillis();
            // Same test as the cancel guard; both guards share the tracker, so their keys differ
            // only in method name and view id.
            if (currTime - SingleClickAspect.getLastClickTime(clickTracker) < singleClick.duration() && key.equals(SingleClickAspect.getLastClickKey(clickTracker))) {
                Log.d("SingleClickAspect", (new StringBuilder()).append(singleClick.duration()).append("\u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb: ").append(key).toString());
            }else{
                SingleClickAspect.setLastClickKey(clickTracker, key);
                SingleClickAspect.setLastClickTime(clickTracker, Long.valueOf(currTime));

                try {
                    onOkProceed(thiz, view, proceedingJoinPoint);
                    Log.d("SingleClickAspect", "aroundJoinPoint: end");
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }

        private static void initJoinPoints() {
            // The declaring type named here, DialogManagerDelegate$SimpleDialogManager, is what
            // keeps this class's click keys apart from a subclass's.
            Factory factory = new Factory("DialogManagerDelegate.java", DialogManagerDelegate.SimpleDialogManager.class);
            cancelPointcut =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickCancel", "com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager", "android.view.View", "view", "", "void"), 120);
            okPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickOk", "com.zalderix.driver2.common.dialog.DialogManagerDelegate$SimpleDialogManager", "android.view.View", "view", "", "void"), 128);
        }
        /**
         * Rethrows without wrapping; T is inferred as RuntimeException at each throw site, so
         * checked exceptions pass through undeclared.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)throws T{
            throw (T)throwable;
        }

    }
}
