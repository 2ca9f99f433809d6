package image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import java.io.File;

/**
 * One image to show: set what to load, then the view to show it in.
 */
public class ImageRequest {

    private final Context context;
    private Object model;

    public ImageRequest(Context context) {
        this.context = context;
    }

    public ImageRequest load(File file) {
        this.model = file;
        return this;
    }

    /**
     * A server path is fetched from the image service with the user's token (see GlideUtils).
     */
    public ImageRequest load(String url) {
        this.model = TextUtils.isEmpty(url) ? null : GlideUtils.buildUrl(GlideUtils.appendHost(url));
        return this;
    }

    /**
     * Starts the load into the view; with nothing to load the view is cleared.
     */
    public void into(ImageView imageView) {
        if (model == null) {
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(model).into(imageView);
    }
}
