/*
 * Wraps two photo tasks: opening a picker or a preview from an activity, and uploading a local
 * image file as a multipart request whose reply is unwrapped through HttpFunc. The upload
 * Observable runs its request on the IO scheduler and delivers results on the Android main thread.
 */
package com.zalderix.logistics_driver.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.zalderix.common.network.HttpResult;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoUtils {
    public static void openPhotoPicker(Activity activity, ArrayList<String> photoList) {
        // An empty list opens the picker for a single photo without the camera; otherwise the
        // existing photos are previewed from the first, with deletion hidden. A null list throws.
        if (photoList.size() == 0) {
            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
            builder.setPhotoCount(1);
            builder.setShowCamera(false);
            builder.start(activity);
        } else {
            PhotoPreview.PhotoPreviewBuilder builder = PhotoPreview.builder();
            builder.setShowDeleteButton(false);
            builder.setPhotos(photoList);
            builder.setCurrentItem(0);
            builder.start(activity);
        }
    }


    /**
     * 上传图片
     */
    public static Observable<String> uploadImage2(String srcPath) {
        // Returns null rather than an Observable for a null or empty path, so callers must check
        // before subscribing.
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }
        File file = new File(srcPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        /*单文件上传的方式*/
        MultipartBody.Part part = MultipartBody.Part.createFormData("filedata", file.getName(), requestBody);
        return OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .uploadImage(part)
                .subscribeOn(Schedulers.io())
                .map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {
                }.getType()))
                .observeOn(AndroidSchedulers.mainThread());
    }


}
