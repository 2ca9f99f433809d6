/*
 * Feedback form: the user types text, with a live count out of 500, attaches images, and taps the
 * action bar's submit item. Submitting checks the trimmed text first. With no images it posts the
 * text alone. Otherwise it compresses and uploads each image, zips the returned strings into
 * url1..urlN keys, adds the text and device fields, and posts the whole map to v1/feedback/save.
 * selectedImages is filled from picker results in onActivityResult and read by preview and submit.
 * On success the hosting activity finishes, and on every success or error path the submit item is
 * enabled again.
 */
package com.zalderix.logistics_driver.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.DeviceInfo;
import com.zalderix.common.utils.VersionUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.SpecialCharChecker;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.driver2.MessageRunnable;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.LGImgCompressor;
import com.zalderix.logistics_driver.utils.PhotoUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.ImageGroupView;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;
import com.quabevik.android.imagepick.pub.BigImageSelectParameter;
import com.quabevik.android.imagepick.pub.ImageItem;
import com.quabevik.android.imagepick.pub.ImagePicker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import apierror.ApiErrorChecker;

public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.igv_contracts)
    ImageGroupView igvContracts;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.actionbar)
    Actionbar actionbar;

    /**
     * Filled by onActivityResult, which stops adding once the list reaches four, and read by
     * submitFeedback and previewImage.
     */
    private ArrayList<ImageItem> selectedImages;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    private void setupActionBar() {
        actionbar.setTitle("意见反馈");
        actionbar.setMenuRightLabel("提交");
        actionbar.setOnMenuRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu view is passed in so submit can disable it during the request and
                // enable it again when the request ends.
                submitFeedback(actionbar.getMenuRightView());
            }
        });
    }

    private void requestStoragePermission() {
        permissionHelper.setRationale("使用意见反馈功能需授予存储权限");
        // Both callbacks are empty, so neither a grant nor a denial changes the form.
        permissionHelper.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new MessageRunnable() {
            @Override
            public void showMessage(String msg) {
            }

            @Override
            public void run() {
            }
        });
    }

    private void submitFeedback(final TextView menuItem) {
        // Both checks use the trimmed text, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(getActivity(), "反馈内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!SpecialCharChecker.isValid(etContent.getText().toString().trim())) {
            Toast.makeText(getActivity(), "内容不能包含表情与特殊符号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled here to block double submits; each success and error branch below and in
        // sendTextFeedback enables it again.
        menuItem.setEnabled(false);
        setLoading(false);
        // One chain per image: compress the file with the limits 1080, 1920 and 1536, then pass
        // the compressed path to PhotoUtils.uploadImage2, whose emitted string becomes that
        // image's urlN value.
        final List<Observable<String>> configs = new ArrayList<>();
        for (int id = 0; id < selectedImages.size(); id++) {
            configs.add(LGImgCompressor.getInstance(
                    getContext()).compressAsync(selectedImages.get(id).getFilePath(), 1080, 1920, 1536)
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String s) throws Exception {
                            return PhotoUtils.uploadImage2(s);
                        }
                    }));
        }
        // With no images the zip branch is skipped and the text is posted directly, since a zip
        // over an empty list would complete without emitting.
        if (selectedImages.size() <= 0) {
            sendTextFeedback(menuItem);
        } else {
            // zip waits for every upload and keeps the list order, so with three images the map
            // holds url1, url2 and url3 in selection order; if any upload fails, the chain goes
            // straight to the error consumer.
            Observable.zip(configs, new Function<Object[], MapUtil.CustomerHashMap>() {
                @Override
                public MapUtil.CustomerHashMap apply(Object[] objects) throws Exception {
                    MapUtil.CustomerHashMap map = MapUtil.newMap();
                    for (int j = 0; j < objects.length; j++) {
                        map.append("url" + (j + 1), objects[j]);
                    }
                    return map;
                }
            }).flatMap(new Function<MapUtil.CustomerHashMap, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(MapUtil.CustomerHashMap imagePath) throws Exception {
                    return postFeedback(imagePath);
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String str) throws Exception {
                    release();
                    menuItem.setEnabled(true);
                    Toast.makeText(getContext(), "谢谢您的建议", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    menuItem.setEnabled(true);
                    release();
                    // A NullPointerException gets the same thanks message and finish as success;
                    // any other error shows its message and keeps the form open for another try.
                    if (!(throwable instanceof NullPointerException)) {
                        Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "谢谢您的建议", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the list unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // Both request codes deliver file paths in the "result" string-list extra.
            case 998:
            case 999:
                ArrayList<String> result = data.getStringArrayListExtra("result");
                if (selectedImages == null) {
                    selectedImages = new ArrayList<>();
                }
                // Paths are added in order until the list holds four; for example, with 2 already
                // selected and 5 returned, only the first 2 new paths are kept.
                for (String path : result) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setFilePath(path);
                    selectedImages.add(imageItem);
                    if (selectedImages.size() == 4)
                        break;
                }
                // The view is redrawn from the updated list.
                igvContracts.refreshItems(selectedImages, true);
                break;
            default:
        }
    }

    @Override
    public void initView(Context context, Bundle args) {
        igvContracts.setContent(this);
        igvContracts.setPermissionWrapper(permissionHelper);
        setupActionBar();
        igvContracts.setMax(4);
        // A new list is made each time the view is set up and is handed to igvContracts as its
        // data.
        selectedImages = new ArrayList<>();
        igvContracts.setData(selectedImages);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 500; for example, 42 characters
                // gives "42/500" and empty text gives "0/500".
                tvCounter.setText(TextUtils.isEmpty(etContent.getText().toString()) ?
                        "0/500" : etContent.getText().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // post queues the permission request on the view's message queue, so it runs after
        // initView returns and not during view setup.
        etContent.post(() -> {
            requestStoragePermission();
        });
        igvContracts.setOnPreviewClickListener(new ImageGroupView.OnPreviewClickListener() {
            @Override
            public void onPreview(View view, int position) {
                previewImage(position);
            }
        });
    }

    private void previewImage(int selectedPosition) {
        BigImageSelectParameter.Builder b = new BigImageSelectParameter.Builder();
        // The +1 shifts the tapped index, so a tap on position 0 is passed as 1.
        b.setCurrentPosition(selectedPosition + 1);
        b.setTotalCount(selectedImages.size());
        b.setPageMargin(0);
        b.setWindowAnimations(0);
        b.setOffscreenPageLimit(1);
        b.setShowIndicator(true);
        final BigImageSelectParameter parameter = b.build();

        ImagePicker.getInstance().getConfig().showBigImages(getActivity(), parameter, selectedImages, null);
    }

    /**
     * Adds the text and device fields to the map that already holds the urlN entries, serialises
     * it with the shared Gson, and posts it. The response is converted through HttpFunc with the
     * HttpResult<String> type. The request runs on the io scheduler and results arrive on the main
     * thread, so the caller's consumers can touch views.
     */
    private Observable<String> postFeedback(MapUtil.CustomerHashMap attachmentUrls) {
        attachmentUrls.append("content", etContent.getText().toString().trim())
                .append("phone", UserSession.getUserCenter() == null ? "lost" : UserSession.getUserCenter().getPhone())//返回的信息上有，登录信息，不然就传lost
                .append("type", 6)
                .append("equipment", DeviceInfo.getEquipment())
                .append("system", "Android " + DeviceInfo.getSystemVersion())
                .append("clientVersion", VersionUtil.getVersionName(getContext()));

        return OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/feedback/save"
                , IHttpMethods.mGson.toJson(attachmentUrls))
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Used when no images are attached. It builds the same fields as postFeedback, except that
     * phone falls back to "unknow", and subscribes itself, so it handles its own success and error
     * UI.
     */
    private void sendTextFeedback(final TextView menuItem) {
        final MapUtil.CustomerHashMap map = MapUtil.newMap();
        map.append("content", etContent.getText().toString().trim())
                .append("phone", UserSession.getUserCenter() == null ? "unknow" : UserSession.getUserCenter().getPhone())
                .append("type", 6)
                .append("equipment", DeviceInfo.getEquipment())
                .append("system", "Android " + DeviceInfo.getSystemVersion())
                .append("clientVersion", VersionUtil.getVersionName(getContext()));

        OilMarketHttpFactory.getInstance().getHttpMethods().getApi().postBody("v1/feedback/save"
                , IHttpMethods.mGson.toJson(map))
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        menuItem.setEnabled(true);
                        release();
                        Toast.makeText(getContext(), "谢谢您的建议", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When ApiErrorChecker.isApiError accepts the error, the state view shows
                        // it and the submit item is enabled again.
                        if (ApiErrorChecker.isApiError(throwable)) {
                            menuItem.setEnabled(true);
                            release();
                            getStateView().showError(throwable);
                        } else {
                            menuItem.setEnabled(true);
                            release();
                            // As in the image path, a NullPointerException ends with the thanks
                            // message and finish, while other errors show their message.
                            if (!(throwable instanceof NullPointerException)) {
                                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "谢谢您的建议", Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }
                        }
                    }
                });
    }
}
