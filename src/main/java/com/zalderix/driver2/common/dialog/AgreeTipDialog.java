/*
 * Shows a centered consent dialog that cannot be cancelled and whose text links open the
 * registration agreement and a privacy or legal page. Its two buttons go through a per-click time
 * guard. SimpleDialogManager.onBindData binds the views through ButterKnife, which attaches
 * AgreeTipDialog_ViewBinding's listeners, so a tap reaches onClickCancel or onClickOk here by
 * virtual dispatch. Each handler builds an AspectJ join point from the static descriptors that
 * initJoinPoints fills at class load. aroundCancelClick or aroundOkClick then checks the
 * SingleClickAspect state to decide whether the body runs. Exceptions inside the body are printed
 * and swallowed, while failures while preparing the join point are rethrown unchecked.
 */
package com.zalderix.driver2.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.LinkTextBuilder;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.quabevik.core.util.Toaster;
import com.meituan.android.walle.WalleChannelReader;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import aspect.SingleClickAspect;
import aspect.SingleClick;
import org.aspectj.runtime.reflect.Factory;

/**
 * Adds this dialog's layout, size, gravity and text to the base manager, which supplies showing,
 * dismissing and view binding.
 */
public class AgreeTipDialog extends DialogManagerDelegate.SimpleDialogManager {

    // join points of the single-click guard woven around the click handlers
    private static JoinPoint.StaticPart cancelPointcut = null;

    private static Annotation cancelAnnotation;

    private static JoinPoint.StaticPart okPointcut = null;

    private static Annotation okAnnotation;

    /**
     * Set in onBindData, so they are null until the layout has been bound.
     */
    private TextView titleText;
    private TextView agreementText;
    private TextView yBtn;
    private TextView nBtn;

    static {
        // Runs once at class load, so both pointcut fields are set before any click handler builds
        // a join point from them.
        initJoinPoints();
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // Both flags are set on the Dialog itself, so neither a tap outside nor the back key
        // closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        // Four fifths of the screen width, truncated by integer division: a 1080 px screen gives
        // 4320 / 5 = 864 px.
        return (dm.widthPixels * 4) / 5;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_agree_tip_dialog;
    }
    @Override
    public void onBindData(Context context, View view, Bundle variables, DialogCallbacks.Callback callback) {
        // Must stay first: the base implementation runs ButterKnife.bind, which attaches the
        // button listeners.
        super.onBindData(context, view, variables, callback);
        titleText = view.findViewById(R.id.textView_title);
        agreementText = view.findViewById(R.id.textView_agreement);
        nBtn = view.findViewById(R.id.textView_button_no);
        yBtn = view.findViewById(R.id.textView_button_yes);
        // Literal labels that overwrite whatever text the layout gives these buttons.
        nBtn.setText("不同意");
        yBtn.setText("同意");
        titleText.setText(context.getResources().getString(R.string.agreement_title));
        String registerUrl = WebUrls.registerAgreementUrl;
        // The listener keeps only the application context and the URL.
        AgreementClickListener registerLis = new AgreementClickListener(context, registerUrl);
        String legalUrl;
        // The privacy link depends on the install channel Walle reads from the package: that one
        // channel gets WebUrls.legalPrivacyUrl, and any other value, a null channel included, gets
        // WebUrls.legalUrl.
        if (TextUtils.equals(WalleChannelReader.getChannel(context), "huawei")) {
            // 华为平台
            legalUrl = WebUrls.legalPrivacyUrl;
        } else {
            legalUrl = WebUrls.legalUrl;
        }
        // Colors the two bracketed phrases of the agreement string and attaches a listener to
        // each, registerLis for the registration phrase and a legalUrl listener for the privacy
        // phrase.
        CharSequence text = LinkTextBuilder.create(context.getResources().getString(R.string.agreement))
                .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_0085ff), false, "《注册协议》", "《隐私政策》")
                .setClick("《注册协议》", "《注册协议》", registerLis)
                .setClick("《隐私政策》", "《隐私政策》", new AgreementClickListener(context, legalUrl))
                .build();
        // LinkMovementMethod lets the TextView pass taps to clickable spans in its text, so the
        // links respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(text);
        agreementText.setGravity(Gravity.START);//左对齐
        agreementText.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_66));
    }

    @Override
    @OnClick(R.id.textView_button_no)
    @SingleClick
    public void onClickCancel(View view) {
        try {
            // The join point carries this dialog as both this and target and the tapped view as
            // its only argument; that view later goes into the click key.
            JoinPoint joinPoint = Factory.makeJP(cancelPointcut, this, this, view);
            SingleClickAspect clickTracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cancelAnnotation;
            // getDeclaredMethod on AgreeTipDialog.class finds this override, so the duration comes
            // from this method's own @SingleClick.
            if (annotation == null) {
                annotation = AgreeTipDialog.class.getDeclaredMethod("onClickCancel", View.class).getAnnotation(SingleClick.class);
                cancelAnnotation = annotation;
            }
            aroundCancelClick(this, view, joinPoint, clickTracker, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, including checked reflection exceptions, leaves the handler
            // unwrapped; see rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    @OnClick(R.id.textView_button_yes)
    @SingleClick
    public void onClickOk(View view) {
        try {
            // Same sequence as onClickCancel, using the ok descriptor and the ok annotation cache.
            JoinPoint joinPoint = Factory.makeJP(okPointcut, this, this, view);
            SingleClickAspect clickTracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = okAnnotation;
            if (annotation == null) {
                annotation = AgreeTipDialog.class.getDeclaredMethod("onClickOk", View.class).getAnnotation(SingleClick.class);
                okAnnotation = annotation;
            }
            aroundOkClick(this, view, joinPoint, clickTracker, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static final void onCancelProceed(AgreeTipDialog thiz, View view, JoinPoint joinPoint_) {
    }

    private static final void onOkProceed(AgreeTipDialog thiz, View view, JoinPoint joinPoint_) {
        Toaster.show(view.getContext(), "34343");
    }

    // ignores a repeated click on the same view within the annotated duration
    private static final void aroundCancelClick(AgreeTipDialog thiz, View view, JoinPoint joinPoint, SingleClickAspect clickTracker, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        // The declaring type comes from the descriptor, so this class's keys start with
        // AgreeTipDialog and never equal the base class's keys.
        String className = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder builder = new StringBuilder();
        builder.append(className).append(".").append(methodName).append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                // The first argument is taken to be a non-null View; its runtime class name and id
                // form the key, e.g.
                // com.zalderix.driver2.common.dialog.AgreeTipDialog.onClickCancel(<view
                // class>,<id>). These handlers take one argument, so the else branch does not run.
                builder.append(arg.getClass().getName()).append(",").append(((View) arg).getId());
            } else {
                builder.append(", ").append(arg);
            }
        }
        builder.append(")");
        String key = builder.toString();
        // uptimeMillis counts from boot and does not follow the wall clock, so changing the clock
        // cannot open or close the window.
        long currTime = SystemClock.uptimeMillis();
        // SingleClickAspect.aspectOf() keeps one last key and one last time for every guarded handler.
        // A click is dropped only when it repeats the last key within duration. With duration 500
        // and a last click at 1000 ms, the same button at 1300 is dropped, while at 1500, or on
        // another button, it proceeds. Because the stored key changes, alternating between buttons
        // never drops a click.
        if (currTime - SingleClickAspect.getLastClickTime(clickTracker) < singleClick.duration() && key.equals(SingleClickAspect.getLastClickKey(clickTracker))) {
            Log.d("SingleClickAspect", singleClick.duration() + "\u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb: " + key);
        } else {
            // Key and time are stored before the body runs, so a body that throws still counts as
            // the last click.
            SingleClickAspect.setLastClickKey(clickTracker, key);
            SingleClickAspect.setLastClickTime(clickTracker, Long.valueOf(currTime));

            try {
                onCancelProceed(thiz, view, proceedingJoinPoint);
                Log.d("SingleClickAspect", "aroundJoinPoint: end");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // ignores a repeated click on the same view within the annotated duration
    private static final void aroundOkClick(AgreeTipDialog thiz, View view, JoinPoint joinPoint, SingleClickAspect clickTracker, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String className = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder builder = new StringBuilder();
        builder.append(className).append(".").append(methodName).append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg.getClass().getName()).append(",").append(((View) arg).getId());
            } else {
                builder.append(", ").append(arg);
            }
        }
        builder.append(")");
        String key = builder.toString();
        long currTime = SystemClock.uptimeMillis();
        // Same drop rule as the cancel guard; the two guards share the tracker, so the ok key
        // differs from the cancel key in method name and view id.
        if (currTime - SingleClickAspect.getLastClickTime(clickTracker) < singleClick.duration() && key.equals(SingleClickAspect.getLastClickKey(clickTracker))) {
            Log.d("SingleClickAspect", singleClick.duration() + "\u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb: " + key);
        } else {
            SingleClickAspect.setLastClickKey(clickTracker, key);
            SingleClickAspect.setLastClickTime(clickTracker, Long.valueOf(currTime));

            try {
                // Runs only after key and time are recorded; its exceptions are printed and go no
                // further.
                onOkProceed(thiz, view, proceedingJoinPoint);
                Log.d("SingleClickAspect", "aroundJoinPoint: end");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void initJoinPoints() {
        // Builds both descriptors once, each for the execution of a public (modifier flag 1) void
        // handler with one View parameter named view declared on AgreeTipDialog; that declaring
        // type is what the guard puts into its key.
        Factory factory = new Factory("AgreeTipDialog.java", AgreeTipDialog.class);
        cancelPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickCancel", "com.zalderix.driver2.common.dialog.AgreeTipDialog", "android.view.View", "view", "", "void"), 93);
        okPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickOk", "com.zalderix.driver2.common.dialog.AgreeTipDialog", "android.view.View", "view", "", "void"), 98);
    }

    /**
     * Throws the given Throwable unchanged; T is inferred as RuntimeException at each call site,
     * so checked exceptions need no throws clause, and the method never returns, callers writing
     * throw only to end the catch block.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // 注册协议点击事件
    static class AgreementClickListener implements View.OnClickListener {

        private final String url;
        private final Context appContext;

        /**
         * Keeps the application context, not the given Context, so the listener holds no reference
         * to the dialog's Context.
         */
        AgreementClickListener(Context context, String url) {
            this.appContext = context.getApplicationContext();
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // 去webview页面
            PageNavigator.openH5Page(appContext, url);
        }
    }
}
