/*
 * Shows a certification success page with a white status bar and action bar, and a button that
 * opens the main screen on tab 1. onClick builds a join point for itself, fetches the
 * SingleClickAspect instance and the cached SingleClick annotation, and passes them to the advice
 * method. The advice drops a repeated click within the annotation's duration and otherwise runs
 * the body. The static initializer fills the join point static part that onClick reads.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.R;
import aspect.SingleClickAspect;
import aspect.SingleClick;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;

public class CertificationSuccessActivity extends BaseActivity {

    /**
     * Describes onClick; created once in ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The SingleClick annotation of onClick, found by reflection on the first click and reused
     * afterwards.
     */
    private static Annotation ajc$anno$0;

    static {
        ajc$preClinit();
    }

    @BindView(R.id.action_bar)
    Actionbar actionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_success;
    }

    @OnClick(R.id.receive_order)
    @SingleClick
    public void onClick(View view) {
        /*@SingleClick 的环绕通知：duration 内相同的点击被忽略，否则调用 onClick_aroundBody0*/
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect tracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint jp = (ProceedingJoinPoint) joinPoint;
            /*ajc$anno$0 缓存 @SingleClick*/
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = CertificationSuccessActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            onClick_aroundBody1$advice(this, view, joinPoint, tracker, jp, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Setup or reflection failures leave onClick with their original type, not wrapped.
            throw rethrowUnchecked(throwable);
        }
    }


    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(getWindow(), Color.WHITE);
        actionBar.setTheme("white");
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CertificationSuccessActivity.java", CertificationSuccessActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalderix.logistics_driver.mine.CertificationSuccessActivity",
                "android.view.View", "view", "", "void"), 45);
    }

    /**
     * Click body, reached only when the advice lets the click through.
     */
    private static final void onClick_aroundBody0(CertificationSuccessActivity certificationSuccessActivity, View view, JoinPoint joinPoint) {
        PageNavigator.openMainWithTab(certificationSuccessActivity, 1);
    }

    /**
     * Builds a key from the declaring type, the method name, the clicked view's class and id, and
     * any further arguments. A click is dropped only when its key matches the last one and less
     * than duration ms have passed: after a click recorded at uptime 1000 with a duration above
     * 200, a same-key click at 1200 is ignored. Otherwise the key and time are stored before the
     * body runs, and any exception from the body is printed and swallowed.
     */
    private static final void onClick_aroundBody1$advice(CertificationSuccessActivity certificationSuccessActivity,
                                                         View v, JoinPoint joinPoint, SingleClickAspect tracker,
                                                         ProceedingJoinPoint jp, SingleClick singleClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String typeName = ((org.aspectj.lang.reflect.MethodSignature) jp.getSignature()).getDeclaringTypeName();
        StringBuilder sb = new StringBuilder();
        sb.append(typeName);
        sb.append(".");
        sb.append(jp.getSignature().getName());
        sb.append("(");
        Object[] args = jp.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object param = args[i];
            if (i == 0) {
                // The first argument is taken as the clicked View, so its id tells apart buttons
                // sharing one handler.
                sb.append(param.getClass().getName()).append(",").append(((View) param).getId());
            } else {
                sb.append(", ").append(param);
            }
        }
        sb.append(")");
        String sig = sb.toString();
        // uptimeMillis is not moved by wall-clock changes, so setting the clock neither blocks nor
        // reopens clicks.
        long currentTime = SystemClock.uptimeMillis();
        if ((currentTime - SingleClickAspect.getLastClickTime(tracker) < singleClick.duration())
                && sig.equals(SingleClickAspect.getLastClickKey(tracker))) {
            Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + sig);
            return;
        }
        SingleClickAspect.setLastClickKey(tracker, sig);
        SingleClickAspect.setLastClickTime(tracker, Long.valueOf(currentTime));
        try {
            onClick_aroundBody0(certificationSuccessActivity, v, jp);
            Log.d("SingleClickAspect", "aroundJoinPoint: end");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Throws the given throwable unchanged; the unchecked cast lets a checked exception pass
     * without a throws clause, and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
