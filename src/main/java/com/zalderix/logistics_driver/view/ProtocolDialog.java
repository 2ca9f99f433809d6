/*
 * Shows a modal dialog with a title, an HTML body in a WebView, a checkbox and an OK button.
 * Clicks on either control go through onClick. onClick asks the SingleClickAspect singleton
 * whether the same click was repeated within the annotated duration, and if not, passes it to
 * onClickBody. Pressing OK dismisses the dialog. If the checkbox is ticked, OK also posts a read
 * notice for the current popup id in the background.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import aspect.SingleClickAspect;
import aspect.SingleClick;
import com.google.gson.reflect.TypeToken;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;

public class ProtocolDialog extends BaseDialog2 {

	private String title;

	private String content;

	public ProtocolDialog(Context context, String title, String content) {
		super(context);
		this.title = title;
		this.content = content;
	}

	@BindView(R.id.ok)
	TextView ok;

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.wv_content)
	WebView wvContent;

	@BindView(R.id.cb_portocal)
	AppCompatCheckBox cbPortocal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Neither an outside touch nor the back key can close the dialog, which leaves the OK
		// button as the way this class closes it.
		setCanceledOnTouchOutside(false);

		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the back key so the dialog stays open; other keys fall
				// through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});

		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_protocol_layout, null);
		setContentView(view);
		// Binding must follow setContentView, because wvContent and tvTitle stay null until
		// ButterKnife fills them.
		ButterKnife.bind(this, view);

		WebSettings webSettings = wvContent.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		wvContent.loadData(content, "text/html; charset=UTF-8", null);

		tvTitle.setText(title);
	}

	private void markPopupRead() {
		// The body sends isPrompt 0, with identification set to the popup id held in UserSession's
		// common info.
		final MapUtil.CustomerHashMap info = MapUtil.newMap().append("isPrompt", 0).append("identification", UserSession.getCommonInfo().getPopupId());
		// The request runs on the io scheduler and delivers on the main thread; both the result
		// and any error go to empty consumers, so the dialog never changes.
		OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
				.postBody("v1/indexPopup/read", IHttpMethods.mGson.toJson(info))
				.map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
				}.getType()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
					}
				});
	}

	/**
	 * Runs once from the static initializer, so every click reuses the same static join-point
	 * description of onClick.
	 */
	private static void initJoinPoints() {
		Factory jp = new Factory("ProtocolDialog.java", ProtocolDialog.class);
		onClickStaticPart = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.zalderix.logistics_driver.view.ProtocolDialog", "android.view.View", "view", "", "void"), 95);
	}

	private static JoinPoint.StaticPart onClickStaticPart;

	static {
		initJoinPoints();
	}

	/**
	 * Filled on the first click with onClick's SingleClick annotation, so the reflection lookup
	 * happens only once.
	 */
	private static Annotation onClickAnnotation;

	private static final void handleThrottledClick(ProtocolDialog protocolDialog, View view, JoinPoint joinPoint, SingleClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
// Get the kind of click
		Log.d("SingleClickAspect", "aroundJoinPoint: begin");
		// The key takes the form DeclaringType.onClick(ViewClass,viewId), with any further
		// arguments appended after commas; the first argument is cast to View, so it must be one.
		String methodName = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
		String name = proceedingJoinPoint.getSignature().getName();
		StringBuilder builderKind = new StringBuilder();
		builderKind.append(methodName);
		builderKind.append(".");
		builderKind.append(name);
		builderKind.append("(");
		Object[] object = proceedingJoinPoint.getArgs();
		for (int index = 0; index < object.length; index++) {
			Object t = object[index];
			if (index == 0) {
				builderKind.append(t.getClass().getName());
				builderKind.append(",");
				builderKind.append(((View) t).getId());
			} else {
				builderKind.append(", ");
				builderKind.append(t);
			}
		}
		builderKind.append(")");
		String kind = builderKind.toString();
		// Handle the click
		long currentTimeMillis = SystemClock.uptimeMillis();
		// A click is dropped only when it comes within duration() ms of the last recorded click
		// and also has the same key. For example, with a duration of 500, clicks on the same view
		// at 1000 and 1300 drop the second; a click at 1600, or one on the other view, passes.
		if (currentTimeMillis - SingleClickAspect.getLastClickTime(clickAspect) < singleClick.duration() && kind.equals(SingleClickAspect.getLastClickKey(clickAspect))) {
			Log.d("SingleClickAspect", singleClick.duration() + "毫秒内发生快速点击: " + kind);
			return;
		}
		// The key and time are recorded before the body runs, so even a body that throws counts as
		// the last click.
		SingleClickAspect.setLastClickKey(clickAspect, kind);
		SingleClickAspect.setLastClickTime(clickAspect, currentTimeMillis);
		// Any throwable from the body is printed and swallowed, so it never reaches the click
		// listener.
		try {
			onClickBody(protocolDialog, view, proceedingJoinPoint);
			Log.d("SingleClickAspect", "aroundJoinPoint: end");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static final void onClickBody(ProtocolDialog protocolDialog, View view, JoinPoint joinPoint) {
		final int id = view.getId();
		// Checkbox clicks also reach this method, but they do nothing beyond updating the aspect's
		// last click.
		if (id == R.id.ok) {
			protocolDialog.dismiss();
			if (protocolDialog.cbPortocal.isChecked()) {
				protocolDialog.markPopupRead();
			}
		}
	}

	@OnClick({R.id.cb_portocal, R.id.ok})
	@SingleClick
	public void onClick(View view) {
		// Routes the click through the single-click aspect
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
			Annotation anno = onClickAnnotation;
			if (anno == null) {
// Cache the SingleClick annotation of onClick
				anno = ProtocolDialog.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
				onClickAnnotation = anno;
			}

			handleThrottledClick(this, view, joinPoint, clickAspect, proceedingJoinPoint, (SingleClick) anno);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * At the call site T is inferred as RuntimeException, so the unchecked cast lets the original
	 * throwable propagate unwrapped; this method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
