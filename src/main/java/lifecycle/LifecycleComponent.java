package lifecycle;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.quabevik.android.component.AppComponent;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.utils.PhotoUtils;
import com.zalderix.passport.rx.HttpFunc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The page's requests: it keeps their subscriptions and disposes them when the page is
 * destroyed (state 32), so no reply reaches a page that is gone.
 */
public class LifecycleComponent implements AppComponent {

    private static final int STATE_DESTROY = 32;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void onLifecycleChanged(Context context, int state) {
        if (state == STATE_DESTROY) {
            disposables.clear();
        }
    }

    /**
     * A form POST to url with params; nothing is sent until {@link RequestBuilder#execute()}.
     */
    public RequestBuilder request(String url, Map<String, ?> params) {
        return new RequestBuilder(url, params);
    }

    /**
     * Uploads the local files one after the other to the image service (url is its address,
     * "v1/image"); nothing is sent until {@link UploadRequest#start()}.
     */
    public UploadRequest upload(String url, List<String> filePaths) {
        return new UploadRequest(filePaths);
    }

    /**
     * One request. Its reply is unwrapped as the default platform's envelope; onSuccess gets the
     * data, onError the failure (an envelope without data fails with a NullPointerException), and
     * onComplete runs after either.
     */
    public class RequestBuilder {
        private final String url;
        private final Map<String, ?> params;
        private java.lang.reflect.Type type = new TypeToken<HttpResult<Object>>() {
        }.getType();
        private Consumer<Object> success;
        private Consumer<String> rawSuccess;
        private Consumer<Throwable> error;
        private Runnable complete;

        RequestBuilder(String url, Map<String, ?> params) {
            this.url = url;
            this.params = params;
        }

        @SuppressWarnings("unchecked")
        public <T> RequestBuilder onSuccess(TypeToken<HttpResult<T>> resultType, Consumer<T> consumer) {
            this.type = resultType.getType();
            this.success = (Consumer<Object>) consumer;
            return this;
        }

        /**
         * Takes the reply's body as it came, envelope included, instead of onSuccess.
         */
        public RequestBuilder onRawSuccess(Consumer<String> consumer) {
            this.rawSuccess = consumer;
            return this;
        }

        public RequestBuilder onError(Consumer<Throwable> consumer) {
            this.error = consumer;
            return this;
        }

        public RequestBuilder onComplete(Runnable runnable) {
            this.complete = runnable;
            return this;
        }

        public void execute() {
            Map<String, ?> body = params == null ? new java.util.HashMap<String, Object>() : params;
            Observable<String> reply = HttpMethods.getInstance().getApi().post(url, body)
                    .subscribeOn(Schedulers.io());
            Observable<Object> result = rawSuccess != null
                    ? reply.map(raw -> (Object) raw) : reply.map(new HttpFunc<Object>(type));
            addDisposable(result
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        try {
                            if (rawSuccess != null) {
                                rawSuccess.accept((String) data);
                            } else if (success != null) {
                                success.accept(data);
                            }
                        } finally {
                            if (complete != null) {
                                complete.run();
                            }
                        }
                    }, throwable -> {
                        try {
                            if (error != null) {
                                error.accept(throwable);
                            }
                        } finally {
                            if (complete != null) {
                                complete.run();
                            }
                        }
                    }));
        }
    }

    /**
     * Uploads files to the image service. onUploaded gets each stored key in file order,
     * onComplete runs once all are stored, and the first failure stops the upload and goes to
     * onError.
     */
    public class UploadRequest {
        private final List<String> filePaths;
        private Consumer<String> uploaded;
        private Consumer<Throwable> error;
        private Runnable complete;

        UploadRequest(List<String> filePaths) {
            this.filePaths = filePaths == null ? new ArrayList<String>() : new ArrayList<>(filePaths);
        }

        public UploadRequest onUploaded(Consumer<String> consumer) {
            this.uploaded = consumer;
            return this;
        }

        public UploadRequest onError(Consumer<Throwable> consumer) {
            this.error = consumer;
            return this;
        }

        public UploadRequest onComplete(Runnable runnable) {
            this.complete = runnable;
            return this;
        }

        public void start() {
            addDisposable(Observable.fromIterable(filePaths)
                    .concatMap(PhotoUtils::uploadImage2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(key -> {
                        if (uploaded != null) {
                            uploaded.accept(key);
                        }
                    }, throwable -> {
                        if (error != null) {
                            error.accept(throwable);
                        }
                    }, () -> {
                        if (complete != null) {
                            complete.run();
                        }
                    }));
        }
    }
}
