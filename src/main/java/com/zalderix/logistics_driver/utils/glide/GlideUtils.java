/*
 * Static helpers that start Glide image requests into ImageViews. Several URL loaders pass the
 * string through appendHost, which turns a relative path into the image endpoint on the API host,
 * then through buildUrl, which wraps it in a GlideUrl carrying token headers. The other loaders
 * use the string or resource id as given. The variants differ in placeholder and error drawables,
 * disk caching, and which transformations run (CenterCrop, blur, rounded corners,
 * GlideCircleTransform, GlideRoundTransform). preloadImageView fetches into the cache without a
 * view and reports back through IGlideLoad.
 */
package com.zalderix.logistics_driver.utils.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.logistics_driver.common.CommonPath;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    public static void loadImageView(Context context, String str, ImageView imageView) {
        // Defaults isAddhost to true, so the path goes through appendHost and buildUrl.
        loadImageView(context, str, imageView, true);
    }

    public static void loadImageView(ImageView imageView, String str) {
        loadImageView(imageView.getContext(), str, imageView, true);
    }

    public static void loadImageView(Context context, String str, ImageView imageView, boolean isAddhost) {
        // An empty or null str starts no request, so the view keeps whatever image it already
        // shows.
        if (!TextUtils.isEmpty(str)) {
            if (isAddhost) {
                Glide.with(context).load(buildUrl(appendHost(str))).into(imageView);
            } else {
                // Loads the raw string with no host prefix and no token headers.
                Glide.with(context).load(str).into(imageView);
            }
        }
    }

    public static void loadImageView(Context context, String url, ImageView img, int loadingPic, int errorPic) {
        // With no URL the error image is set directly and no request starts, so loadingPic never
        // appears.
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(errorPic);
        } else {
            Glide.with(context).load(buildUrl(appendHost(url))).placeholder(loadingPic).error(errorPic).into(img);
        }
    }

    public static void loadImageViewWithTransformation(Context context, String url, ImageView img, int loadingPic,
                                                       int errorPic, int corner, RoundedCornersTransformation.CornerType cornerType, int blur, int sampling) {
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(errorPic);
        } else {
            // Transformations run in the given order: CenterCrop to the target size, then blur
            // with the given radius and sampling, then rounding of the corners chosen by
            // cornerType with a zero margin.
            Glide.with(context).load(buildUrl(appendHost(url))).dontAnimate().placeholder(loadingPic).error(errorPic)
                    .bitmapTransform(new CenterCrop(context), new BlurTransformation(context, blur, sampling),
                            new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), corner, 0, cornerType))
                    .into(img);
        }
    }

    public static void loadImageViewWithTransformationOnlyResId(Context context, int resId, ImageView img, int corner,
                                                                RoundedCornersTransformation.CornerType cornerType, int blur, int sampling) {
        // Same pipeline as loadImageViewWithTransformation but from a resource id, with no
        // placeholder or error image; ALL caches both the source and the transformed result.
        Glide.with(context).load(resId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CenterCrop(context), new BlurTransformation(context, blur, sampling),
                        new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), corner, 0, cornerType))
                .into(img);
    }

    public static void loadImageViewWithCircleOnlyResId(Context context, int resId, ImageView img) {
        Glide.with(context).load(resId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new GlideCircleTransform(context)).into(img);
    }

    public static void loadImageViewWithCircle(Context context, String url, ImageView img) {
        // The url is passed through unchanged, so relative paths are not expanded and no token
        // headers are sent.
        Glide.with(context).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new GlideCircleTransform(context)).into(img);
    }

    public static void preloadImageView(Context context, String url, final IGlideLoad glideLoad) {
        // Both callbacks return false, which lets Glide carry on with its normal handling after
        // glideLoad is notified.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                LogUtil.e("GlideUtils",e);
                glideLoad.error();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target,
                                           boolean b, boolean b1) {
                glideLoad.success();
                return false;
            }
        }).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).preload();
    }

    public static void loadImageViewWithTransformationOnlyUrl(Context context, String url, ImageView img, int corner,
                                                              RoundedCornersTransformation.CornerType cornerType, int blur, int sampling) {
        // Unlike loadImageViewWithTransformation, the url is loaded as given, without appendHost
        // or buildUrl.
        Glide.with(context).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CenterCrop(context), new BlurTransformation(context, blur, sampling),
                        new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), corner, 0, cornerType))
                .into(img);
    }

    public static void loadImageViewWithAllCache(Context context, String url, ImageView img, int loadingPic,
                                                 int errorPic, int emptyResId) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL shows emptyResId rather than errorPic, so an absent image and a failed
            // one can look different.
            img.setImageResource(emptyResId);
        } else {
            Glide.with(context).load(buildUrl(appendHost(url))).placeholder(loadingPic).error(errorPic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
        }
    }

    public static void loadImageViewWithAllCacheListener(Context context, String url, ImageView img, int loadingPic,
                                                         int errorPic, RequestListener listener) {
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(errorPic);
        } else {
            Glide.with(context).load(buildUrl(appendHost(url))).placeholder(loadingPic).error(errorPic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).listener(listener).into(img);
        }
    }

    public static void loadCircleImageViewLoading(Context context, String url, ImageView imageView, int loadingPic,
                                                  int errorPic) {
        if (TextUtils.isEmpty(url)) {
            // buildUrl returns null for an empty string, so this request is started with a null
            // model while keeping the placeholder, error image and transform.
            Glide.with(context).load(buildUrl(url)).placeholder(loadingPic).dontAnimate().error(errorPic)
                    .transform(new GlideCircleTransform(context)).into(imageView);
        } else {
            Glide.with(context).load(buildUrl(appendHost(url))).placeholder(loadingPic).dontAnimate().error(errorPic)
                    .transform(new GlideCircleTransform(context)).into(imageView);
        }
    }

    public static void loadCornerImageViewLoading(Context context, String url, ImageView imageView, int loadingPic,
                                                  int errorPic) {
        if (TextUtils.isEmpty(url)) {
            // As in loadCircleImageViewLoading, an empty url gives the request a null model;
            // GlideRoundTransform is built with its 4 dp default radius.
            Glide.with(context).load(buildUrl(url)).placeholder(loadingPic).dontAnimate().error(errorPic)
                    .transform(new GlideRoundTransform(context)).into(imageView);
        } else {
            Glide.with(context).load(buildUrl(appendHost(url))).placeholder(loadingPic).dontAnimate().error(errorPic)
                    .transform(new GlideRoundTransform(context)).into(imageView);
        }
    }

    public static GlideUrl buildUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // String.valueOf turns a null token into the text "null", so the app_token header is added
        // on every call.
        String token = NetworkConfig.getToken();
        return new GlideUrl(path, new LazyHeaders.Builder()
                .addHeader("app_token", String.valueOf(token)).addHeader("X-Oauth-Username", "android").build());
    }

    public static String appendHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http")) {
            // For example "a/b.jpg" becomes CommonPath.getAPIUrl() + "v1/image?path=a/b.jpg"; the
            // path is appended as is, without URL encoding.
            url = CommonPath.getAPIUrl() + "v1/image?path=" + url;
        }
        return url;
    }

    /**
     * Callback for preloadImageView: error is called after the failure is logged, and success is
     * called once the resource is ready.
     */
    public interface IGlideLoad {

        void success();

        void error();

    }

    public static boolean checkHttpProtocol(String url) {
        // True for any string starting with "http", which includes "https" URLs; a null url throws
        // NullPointerException.
        if (url.startsWith("http") || url.startsWith("https")) {
            return true;
        }
        return false;
    }
    
}
