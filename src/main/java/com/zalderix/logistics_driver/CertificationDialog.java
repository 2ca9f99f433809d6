/*
 * Shows a dialog with cancel and ok buttons and filters out quick repeat clicks before acting on
 * them. onClick builds a join point from the signature prepared in the static initializer and
 * caches the SingleClick annotation on first use. It hands both to aroundClick, which compares a
 * key for the clicked view with the last key and time stored in SingleClickAspect. A click that is
 * not filtered out is recorded there, and then it either dismisses the dialog or loads
 * certification detail and opens the user authentication page.
 */
package com.zalderix.logistics_driver;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;

import aspect.SingleClickAspect;
import aspect.SingleClick;
import org.aspectj.runtime.reflect.Factory;

public class CertificationDialog extends com.zalderix.logistics_driver.view.BaseDialog2 {
    private static Annotation clickAnnotation;
    @BindView(R.id.dialog_certification_halfway_cancel)
    TextView cancel;
    @BindView(R.id.dialog_certification_halfway_ok)
    TextView ok;

    public CertificationDialog(Context context) {
        super(context);
    }

    static {
        // Runs before any onClick call, so pointcut is set by the time makeJP reads it.
        initAnnotation();
    }

    private static void initAnnotation() {
        Factory factory0 = new Factory("CertificationDialog.java", CertificationDialog.class);
        pointcut = factory0.makeSJP("method-execution",
                factory0.makeMethodSig("1", "onClick", "com.zalderix.logistics_driver.CertificationDialog", "android.view.View", "view", "", "void"), 46);
    }

    // ############################### 以下为生成代码 ###########################################
    private static JoinPoint.StaticPart pointcut;

    @OnClick({R.id.dialog_certification_halfway_cancel, R.id.dialog_certification_halfway_ok})
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint linkClosure = Factory.makeJP(pointcut, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint om1 = (ProceedingJoinPoint) linkClosure;
            Annotation anno = clickAnnotation;
            // Reflection runs on the first click only; the result is kept in the static field for
            // every later call and every instance.
            if (anno == null) {
                anno = CertificationDialog.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                clickAnnotation = anno;
            }
            aroundClick(this, view, linkClosure, aspect, om1, (SingleClick) anno);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_certification_halfway, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    private static final void aroundClick(CertificationDialog dialog, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick dbClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        // The key reads class.method(viewClass,viewId), so repeat taps on one button give equal
        // keys, and taps on the two buttons give different keys.
        String targetClassName = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(targetClassName).append(".").append(methodName).append("(");
        Object[] arrayOfObject = proceedingJoinPoint.getArgs();
        int j = arrayOfObject.length;
        for (int i = 0; i < j; i++) {
            Object object = arrayOfObject[i];
            if (i == 0) {
                // Relies on the first argument being the clicked View; any further arguments would
                // be appended as strings.
                stringBuilder.append(object.getClass().getName()).append(",").append(((View) object).getId());
            } else {
                stringBuilder.append(", ").append(object);
            }
        }
        String s = stringBuilder.append(")").toString();
        long l = SystemClock.uptimeMillis();
        // A click is dropped only when both the key and the time match. With a duration of 500: a
        // tap at 1000 ms is dispatched and stored. The same tap at 1300 ms (300 < 500) is only
        // logged and leaves the stored time at 1000. At 1600 ms, 600 is not below 500, so the tap
        // is dispatched.
        if (l - SingleClickAspect.getLastClickTime(aspect) < dbClick.duration() && s.equals(SingleClickAspect.getLastClickKey(aspect))) {
            Log.d("SingleClickAspect", dbClick.duration() + "毫秒内发生快速点击: " + s);
        } else {
            SingleClickAspect.setLastClickKey(aspect, s);
            SingleClickAspect.setLastClickTime(aspect, Long.valueOf(l));
            // Exceptions from the click action are printed and are not passed back to onClick.
            try {
                dispatchClick(dialog, view, proceedingJoinPoint);
                Log.d("SingleClickAspect", "aroundJoinPoint: end");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    private static final void dispatchClick(CertificationDialog dialog, View view, JoinPoint joinPoint) {

        switch (view.getId()) {
            case R.id.dialog_certification_halfway_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_certification_halfway_ok:
                // The authentication page opens only when loadCertificationDetail calls back; this
                // branch does not dismiss the dialog.
                CertificationHelper.loadCertificationDetail(dialog.getContext(), () -> {
                    PageNavigator.openUserAuthentication(dialog.getContext());
                });

                break;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable escapes
        // without a throws clause; the return type only lets callers write throw, and nothing is
        // ever returned.
        throw (T) throwable;
    }
}
