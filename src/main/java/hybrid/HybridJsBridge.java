/*
 * Takes JSON strings from page JavaScript through @JavascriptInterface methods and parses each one
 * with the shared Gson instance into a bean. It then acts on the bean: it passes it to listeners
 * or EventBus, opens pages, reads or writes a key-value store, sends HTTP requests or shows
 * toasts. Replies go back through callJavascript, which builds a "callback(data)" script and runs
 * it in the WebView on the main thread. JavascriptInterface calls arrive on a WebView background
 * thread, so work that touches the UI or listeners is moved to the main thread with RxJava's
 * observeOn. The listeners and interceptors used here are set after construction and checked for
 * null before each call.
 */
package hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import bean.AppDataBean;
import bean.EventBean;
import bean.ForwardBean;
import bean.GetBean;
import bean.HeaderBean;
import bean.RequestBean;
import bean.SetBean;
import bean.ToastBean;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.network.PlatformWraper;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.FileUtils;
import com.zalderix.common.utils.StringUtil;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.common.utils.StorageUtil;
import com.zalderix.common.utils.VersionUtil;
import com.zalderix.hybrid.HybridConfig;
import com.zalderix.logistics_driver.utils.PageNavigator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HybridJsBridge {

    /**
     * Tag passed to LogUtil.e when a request fails.
     */
    private static final String TAG = "i1.a";

    private WebView webView;
    private Context context;
    /**
     * Gets parsed header beans on the main thread. When it is null, h5header does nothing.
     */
    private ContentHost headerHandler;

    private PageHost pageListener;
    private AppDataListener appDataListener;
    private EventListener eventListener;
    /**
     * Sees every parsed HttpResult in h5request, successful or not, before the bridge decides
     * whether to raise an ApiException.
     */
    private ResultListener resultListener;

    /**
     * Gets first look at in-app forwards. Returning true stops the bridge from launching its own
     * forward Intent.
     */
    private UrlOverrideListener urlInterceptor;
    /**
     * May supply its own Observable for a request. A null return falls back to the built-in HTTP
     * call.
     */
    private RequestInterceptor requestInterceptor;

    public HybridJsBridge(Context context, WebView webView, ContentHost headerHandler) {
        this.context = context;
        this.webView = webView;
        this.headerHandler = headerHandler;
    }

    /**
     * h5appdata --> 获取H5参数，交给 appDataListener 处理
     */
    @JavascriptInterface
    public void h5appdata(final String json) {
        // No thread switch here: appDataListener is called on the JavaScript bridge thread, unlike
        // the listeners in h5event and h5header, which run on the main thread.
        final AppDataBean bean = IHttpMethods.mGson.fromJson(json, AppDataBean.class);
        if (appDataListener != null)
            appDataListener.onAppData(bean);
    }

    /**
     * h5event --> H5与应用的交互事件
     */
    @JavascriptInterface
    public void h5event(final String data) {
        // Parsing runs inside Observable.create, so malformed JSON reaches ErrorHandler through
        // onError instead of throwing back into the JavaScript call.
        Observable.create(new ObservableOnSubscribe<EventBean>() {
            @Override
            public void subscribe(ObservableEmitter<EventBean> emitter) throws Exception {
                emitter.onNext(IHttpMethods.mGson.fromJson(data, EventBean.class));
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<EventBean>() {
                    @Override
                    public void accept(EventBean eventBean) throws Exception {
                        if (eventListener != null) {
                            eventListener.onEvent(eventBean);
                        }
                        // The bean is posted to EventBus whether or not eventListener is set, so
                        // both receive every event.
                        EventBus.getDefault().post(eventBean);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(context, throwable);
                    }
                });
    }

    /**
     * h5forward --> 跳转新页面
     * action: "normal" | "clean"
     * normal 正常跳转,跳转的时候当前页面并不销毁, clean 跳转之后，将当前页面销毁
     */
    @JavascriptInterface
    public void h5forward(final String json) {
        ForwardBean bean = IHttpMethods.mGson.fromJson(json, ForwardBean.class);
        // An in-app url becomes a URI under the configured scheme. For example,
        // "order/detail?id=7" becomes <scheme>://order/detail?id=7, whose host "order" is what the
        // interceptor receives.
        if (bean.isInApp()) {
            //应用内跳转
            Uri uri = Uri.parse(HybridConfig.getScheme() + "://" + bean.getUrl());
            if (urlInterceptor == null || !urlInterceptor.shouldOverrideUrl(uri.getHost(), uri)) {
                Intent intent = new Intent();
                intent.setAction(HybridConfig.getUrlPrefix() + "forward");
                intent.setData(uri);
                // The Intent is started only when VersionUtil.isIntentAvailable returns true;
                // otherwise nothing is launched.
                if (VersionUtil.isIntentAvailable(context, intent)) {
                    context.startActivity(intent);
                }
            }
        } else {
            //H5页面内跳转
            String path = bean.getUrl();
            if (!path.startsWith("http://") && !path.trim().startsWith("https://")) {
                //为H5路径
                final String url = NetworkConfig.getH5Url(bean.getPlatform());
                path = StringUtil.buildUrl(url, path);
            }
            PageNavigator.openH5Page(context, path);
        }

        // This runs after either kind of navigation. With action "clean" the new page is started
        // first and the current Activity finishes afterwards; every other action leaves it open.
        switch (bean.getAction()) {
            case "clean":
                // Finishing needs an Activity context. With any other Context, "clean" has no
                // effect.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
        }
    }

    /**
     * h5get --> 获取缓存的数据
     * 回调参数 { //所有参数都使用String类型
     * code: "200",
     * msg: "success",
     * data: { key: "", value: "" }
     * }
     */
    @JavascriptInterface
    public void h5get(final String json) {
        GetBean bean = IHttpMethods.mGson.fromJson(json, GetBean.class);
        final String key = bean.getKey();
        // An empty or null key gets a reply with code "404" and no data, and the store is not
        // read.
        if (!TextUtils.isEmpty(key)) {
            // Reads from the same store that h5set writes to; getStorageDir picks it again on each
            // call.
            PermissionStore store = getStorageDir(context);
            final String value = store.getAsString(key);
            try {
                JSONObject object = new JSONObject();
                object.put("code", "200");
                object.put("msg", "success");
                JSONObject dataObject = new JSONObject();
                dataObject.put("key", FileUtils.normalize(key));
                dataObject.put("value", FileUtils.normalize(value));
                object.put("data", dataObject);
                // The reply goes to the callback as a JavaScript object literal, for example
                // cb({"code":"200","msg":"success","data":{"key":...,"value":...}}).
                String msg = object.toString();

                callJavascript(bean.getCallback(), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject object = new JSONObject();
                object.put("code", "404");
                object.put("msg", "fail");
                callJavascript(bean.getCallback(), object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * h5header --> 关于title的配置，交给 headerHandler 在主线程处理
     */
    @JavascriptInterface
    public void h5header(final String json) {
        // With no headerHandler the call is ignored entirely and the JSON is not even parsed.
        if (headerHandler != null) {
            Observable.create(new ObservableOnSubscribe<HeaderBean>() {
                @Override
                public void subscribe(ObservableEmitter<HeaderBean> emitter) throws Exception {
                    emitter.onNext(IHttpMethods.mGson.fromJson(json, HeaderBean.class));
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<HeaderBean>() {
                        @Override
                        public void accept(HeaderBean bean) throws Exception {
                            headerHandler.onHeader(bean);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorHandler.handle(context, throwable);
                        }
                    });
        }
    }

    /**
     * h5request --> 请求数据
     * 后台返回值中依次查找 data/result、code/respCode、msg/respDesc 字段，
     * 成功和失败都回调同一个 callback
     */
    @JavascriptInterface
    public void h5request(final String json) {
        final RequestBean bean = IHttpMethods.mGson.fromJson(json, RequestBean.class);

        Observable observable = null;
        boolean flag = false;
        // The interceptor is tried first. The built-in request below is built only when there is
        // no interceptor or when it returns null.
        if (requestInterceptor != null) {
            observable = requestInterceptor.intercept(bean);
            flag = observable != null;
        }

        if (!flag) {
            // The full URL is the API base for the bean's platform joined with the bean's path.
            final String url_param = StringUtil.buildUrl(NetworkConfig.getApiPlatform(bean.getPlatform()), bean.getPath());
            HashMap<String, Object> params = null;
            try {
                // Params that fail to parse as JSON become an empty map, so the request still goes
                // out, just without them.
                params = MapUtil.jsonToMap(bean.getParams());
            } catch (JSONException e) {
                e.printStackTrace();
                params = new HashMap<>(0);
            }
            // Method names are matched case-sensitively. "post", "put", "patch" and "delete" turn
            // non-empty params into a JSON string body and use the no-body call when params are
            // empty. "get" and "post-form" pass the map itself. Any other name fails at once
            // through Observable.error, which reaches the error callback below.
            switch (bean.getMethod()) {
                case "get":
                    observable = HttpMethods.getInstance().getApi().get(url_param, params);
                    break;
                case "post":
                    if (params != null && !params.isEmpty()) {
                        observable = HttpMethods.getInstance().getApi().postBody(url_param, IHttpMethods.mGson.toJson(params));
                    } else {
                        observable = HttpMethods.getInstance().getApi().postBody(url_param);
                    }
                    break;
                case "post-form":
                    observable = HttpMethods.getInstance().getApi().post(url_param, params);
                    break;
                case "put":
                    if (params != null && !params.isEmpty()) {
                        observable = HttpMethods.getInstance().getApi().put(url_param, IHttpMethods.mGson.toJson(params));
                    } else {
                        observable = HttpMethods.getInstance().getApi().put(url_param);
                    }
                    break;
                case "patch":
                    if (params != null && !params.isEmpty()) {
                        observable = HttpMethods.getInstance().getApi().patch(url_param, IHttpMethods.mGson.toJson(params));
                    } else {
                        observable = HttpMethods.getInstance().getApi().patch(url_param);
                    }
                    break;
                case "delete":
                    if (params != null && !params.isEmpty()) {
                        observable = HttpMethods.getInstance().getApi().delete(url_param, IHttpMethods.mGson.toJson(params));
                    } else {
                        observable = HttpMethods.getInstance().getApi().delete(url_param);
                    }
                    break;
                default:
                    observable = Observable.error(new IllegalArgumentException("unsupported method: " + bean.getMethod()));
                    break;
            }
        }

        // These one-element arrays are mutable holders shared by the map and error callbacks. Each
        // *_MIN array lists candidate field names in lookup order, and *_MAX[0] records the name
        // last tried. That way an error reply uses the same field names the server response used.
        final String[] DATA_MIN = {"data", "result"}, DATA_MAX = new String[1],
                CODE_MIN = {"code", "respCode"}, CODE_MAX = new String[1],
                MSG_MIN = {"msg", "respDesc"}, MSG_MAX = new String[1];

        // The request itself runs on the io scheduler. Parsing, the result listener and the
        // callback run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        JSONObject object = new JSONObject(s);

                        String data_result = null, msg = null;
                        int code_result = -1;
                        // Each lookup takes the first name present, so a response holding both
                        // "data" and "result" yields data. A field missing under both names keeps
                        // its default: null, or -1 for the code.
                        for (int i = 0; i < DATA_MIN.length; i++) {
                            DATA_MAX[0] = DATA_MIN[i];
                            if (object.has(DATA_MAX[0])) {
                                data_result = object.getString(DATA_MAX[0]);
                                break;
                            }
                        }
                        for (int i = 0; i < CODE_MIN.length; i++) {
                            CODE_MAX[0] = CODE_MIN[i];
                            if (object.has(CODE_MAX[0])) {
                                // getInt also accepts a numeric string such as "200". A
                                // non-numeric value throws a JSONException, and the error callback
                                // answers.
                                code_result = object.getInt(CODE_MAX[0]);
                                break;
                            }
                        }
                        for (int i = 0; i < MSG_MIN.length; i++) {
                            MSG_MAX[0] = MSG_MIN[i];
                            if (object.has(MSG_MAX[0])) {
                                msg = object.getString(MSG_MAX[0]);
                                break;
                            }
                        }
                        HttpResult httpResult = new HttpResult(code_result, msg, data_result);
                        PlatformWraper.PlatformCode platform = NetworkConfig.getPlatformCode(bean.getPlatform());
                        // Success and token codes come from the platform's configuration, so
                        // whether a code counts as success depends on bean.getPlatform().
                        httpResult.initCode(platform.getSuccess(), platform.getNoToken(), platform.getErrorToken());
                        if (resultListener != null) {
                            resultListener.onResult(json, httpResult);
                        }
                        // A non-success result becomes an ApiException, so the error path answers
                        // JavaScript instead of the success path. The listener above has already
                        // seen the result.
                        if (!httpResult.isSuccess()) {
                            throw new ApiException(httpResult.getCode(), httpResult.getMsg());
                        }

                        // On success JavaScript receives the raw response text, not the extracted
                        // data field.
                        return s;
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callJavascript(bean.getCallback(), s);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtil.e(TAG, e.toString());

                        JSONObject object = new JSONObject();

                        // If the failure came before any response was parsed, the holders are
                        // still null and the last candidate names are used. A network error
                        // therefore gives {"respCode":"-1","respDesc":...}.
                        CODE_MAX[0] = CODE_MAX[0] == null ? new String(CODE_MIN[CODE_MIN.length - 1]) : CODE_MAX[0];
                        MSG_MAX[0] = MSG_MAX[0] == null ? new String(MSG_MIN[MSG_MIN.length - 1]) : MSG_MAX[0];

                        // An ApiException carries the server's code and message. Any other
                        // throwable reports code "-1" with its own message.
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            object.put(CODE_MAX[0], exception.getErrorCode());
                            object.put(MSG_MAX[0], exception.getMessage());
                        } else {
                            object.put(CODE_MAX[0], "-1");
                            object.put(MSG_MAX[0], e != null ? e.getMessage() : "android platform error!");
                        }

                        callJavascript(bean.getCallback(), object.toString());
                    }
                });
    }

    /**
     * h5set --> 缓存数据
     */
    @JavascriptInterface
    public void h5set(final String json) throws IOException {
        // Stores the pair in the store chosen by getStorageDir, then answers the callback with
        // code "200".
        SetBean bean = IHttpMethods.mGson.fromJson(json, SetBean.class);

        PermissionStore store = getStorageDir(context);
        store.put(bean.getKey(), bean.getValue());
        try {
            JSONObject object = new JSONObject();
            object.put("code", "200");
            object.put("msg", "success");
            callJavascript(bean.getCallback(), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();

            try {
                JSONObject object = new JSONObject();
                object.put("code", "-1");
                object.put("msg", "fail");
                callJavascript(bean.getCallback(), object.toString());
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * h5toast --> 显示toast
     * 参数 {
     * type: "success" | "error" | "normal" ,
     * msg:"内部的消息"
     * }
     */
    @JavascriptInterface
    public void h5toast(final String json) {
        // Parsed on the calling thread; the toast is shown on the main thread.
        Observable.create(new ObservableOnSubscribe<ToastBean>() {
            @Override
            public void subscribe(ObservableEmitter<ToastBean> emitter) throws Exception {
                emitter.onNext(IHttpMethods.mGson.fromJson(json, ToastBean.class));
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ToastBean>() {
                    @Override
                    public void accept(ToastBean bean) throws Exception {
                        String msg = bean.getMsg();
                        // All three listed types show the same short toast, and an unlisted type
                        // shows nothing. A null type throws in the switch, and RxJava passes that
                        // throw to ErrorHandler.
                        switch (bean.getType()) {
                            case "error":
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                break;
                            case "success":
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                break;
                            case "normal":
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(context, throwable);
                    }
                });
    }

    public void setPageListener(PageHost pageListener) {
        this.pageListener = pageListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setAppDataListener(AppDataListener appDataListener) {
        this.appDataListener = appDataListener;
    }

    /**
     * Builds "callback(data)"; for example, "onDone" with {"code":"200"} gives
     * onDone({"code":"200"}), and empty data gives onDone(). The data is inserted as-is, so it
     * must already be a valid JavaScript expression. Nothing is sent when callback is null or
     * empty.
     */
    public void callJavascript(final String callback, final String data) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder builder = new StringBuilder();
                builder.append(callback)
                        .append("(");
                if (!TextUtils.isEmpty(data)) {
                    builder.append(data);
                }
                builder.append(")");
                emitter.onNext(builder.toString());
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String script) throws Exception {
                        // Below API 19 evaluateJavascript does not exist, so the script runs by
                        // loading it as a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webView.evaluateJavascript(script, null);
                        } else {
                            webView.loadUrl("javascript:" + script);
                        }
                    }
                });
    }

    /**
     * Picks the store used by h5get and h5set. It uses a directory-backed store in a fixed
     * subfolder when the default store's "storage" entry is not "disable" and external storage is
     * mounted and writable. Otherwise it uses PermissionStore.get(context).
     */
    public static PermissionStore getStorageDir(Context context) {
        PermissionStore store = null;
        String disableStorage = PermissionStore.get(context).getAsString("storage");
        if (!"disable".equals(disableStorage) &&//当前和缺省值不相等，则去除限制
                StorageUtil.isExternalStorageMounted() && StorageUtil.isExternalStorageWritable()) {
            File dir = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dir = context.getApplicationContext().getExternalFilesDir(null);
            } else {
                // Before Q the shared storage is open to other apps, so the app's private files
                // hold the data.
                dir = context.getApplicationContext().getFilesDir();
            }

            File file = new File(dir, "com_zalderix_hybrid");
            boolean isExists = file.exists();
            // If the folder neither exists nor can be created, the method falls back to
            // PermissionStore.get(context). Every branch assigns store before it is returned.
            if (!isExists) {
                isExists = file.mkdirs();
            }
            if (isExists) {
                store = PermissionStore.forDirectory(file, 50 * 1000 * 1000, Integer.MAX_VALUE);
            } else {
                store = PermissionStore.get(context);
            }
        } else {
            store = PermissionStore.get(context);
        }

        return store;
    }

    public void setUrlInterceptor(UrlOverrideListener urlInterceptor) {
        this.urlInterceptor = urlInterceptor;
    }

    public void setRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
    }

    /**
     * Returns true to claim an in-app forward. host is the URI's host, for example "order" for
     * <scheme>://order/detail.
     */
    public interface UrlOverrideListener {
        boolean shouldOverrideUrl(String host, Uri uri);
    }

    /**
     * Returns an Observable that emits the raw response string in place of the built-in request,
     * or null to let the bridge send it. Either way the response goes through the same parsing and
     * callback.
     */
    public interface RequestInterceptor {
        Observable intercept(RequestBean bean);
    }
}
