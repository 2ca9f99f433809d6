/*
 * Rounds the corners of a bitmap for Glide requests. The constructors turn a dp radius and an
 * optional color resource into fields, and transform hands each source bitmap to roundCrop.
 * roundCrop paints the bitmap through a shader into a rounded rectangle on a bitmap of the same
 * size, and getId keys the cache by those same fields.
 */
package com.zalderix.logistics_driver.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;
    /**
     * -1 means no background color; any other value is read as a color resource id in roundCrop.
     */
    private int resIdColor = -1;
    private Context context;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    // 带有背景颜色
    public GlideRoundTransform(Context context, int dp, int resIdColor) {
        super(context);
        this.context = context;
        // px = dp * density;
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.resIdColor = resIdColor;
    }

    public GlideRoundTransform(Context context, int dp) {
        this(context, dp, -1);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's size.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        // Filling the whole canvas first makes the area outside the rounded corners show this
        // color.
        if(resIdColor != -1) {
            canvas.drawColor(context.getResources().getColor(resIdColor));
        }

        // 该类的实例可用于指定位图填充
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The cache key includes the radius rounded to whole pixels and the background color, so
        // transforms with different radii or colors do not share cached results.
        return getClass().getName() + Math.round(radius) + "_" + resIdColor;
    }

}
