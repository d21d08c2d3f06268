/*
 * A Glide bitmap transformation that first center-crops the image to the requested size, then
 * draws it into a new ARGB_8888 bitmap of the same size through a rounded-rectangle path with its
 * own radius for each corner. The radii are given in dp and stored in pixels. getId builds an
 * identifier from the class name and the radii.
 */
package com.velvinor.neuedu.component.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CornerTransForm extends BitmapTransformation {
    /**
     * The radii are held in pixels, because the constructor multiplies each dp value by the system
     * display density.
     */
    private float radiusTop = 0;
    private float radiusLeft = 0;
    private float radiusRight = 0;
    private float radiusBottom = 0;

    /**
     * The context is not used; density comes from Resources.getSystem(), so 4 dp at density 3
     * becomes 12 px. l, t, r and b end up as the top-left, top-right, bottom-right and bottom-left
     * radii, in the order roundCrop uses them.
     */
    public CornerTransForm(Context context, int l, int t, int r, int b) {
        this.radiusLeft = l * Resources.getSystem().getDisplayMetrics().density;
        this.radiusBottom = b * Resources.getSystem().getDisplayMetrics().density;
        this.radiusTop = t * Resources.getSystem().getDisplayMetrics().density;
        this.radiusRight = r * Resources.getSystem().getDisplayMetrics().density;

    }

    public CornerTransForm(Context context) {
        // Rounds all four corners by 4 dp.
        this(context, 4, 4, 4, 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The center crop makes the source exactly outWidth by outHeight, so roundCrop can size
        // its result from the source alone.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        //从pool中取与source大小一致的bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            //如果bitmap为null则创建它，否则后面绘制无法进行
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped bitmap shader fills the drawn path with the source pixels at the same
        // positions, so the path acts as a mask over the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //边缘抗锯齿处理
        paint.setAntiAlias(true);
        // The whole bitmap is drawn, with the four values used as corner radii clockwise from the
        // top-left corner.
        Path path = new Path();
        // Each corner gets its radius as both its x and y value, so every corner is a circular
        // arc.
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[]{radiusLeft, radiusLeft, radiusTop, radiusTop,
                        radiusRight, radiusRight, radiusBottom, radiusBottom},
                Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * The suffix is the rounded sum of the four pixel radii; four 12 px radii give the class name
     * followed by 48.
     */
    public String getId() {
        //加上radius的改变
        return this.getClass().getName() + Math.round(radiusLeft + radiusTop + radiusRight + radiusBottom);
    }
}
