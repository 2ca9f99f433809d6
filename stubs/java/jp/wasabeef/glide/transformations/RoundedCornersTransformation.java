// Stand-in for jp.wasabeef.glide.transformations.RoundedCornersTransformation (glide-transformations
// 2.x, not served by any registry), on Glide 3.7's BitmapTransformation: rounds the chosen corners.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        /** All four corners rounded. */
        ALL,
        /** Only the two bottom corners rounded. */
        BOTTOM
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    /** radius and margin in pixels; the image is drawn margin pixels inside its bounds. */
    public RoundedCornersTransformation(BitmapPool pool, int radius, int margin, CornerType cornerType) {
        super(pool);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.eraseColor(0);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.BOTTOM) {
            // square off the top corners again
            canvas.drawRect(new RectF(margin, margin, right, Math.min(bottom, margin + radius)), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
