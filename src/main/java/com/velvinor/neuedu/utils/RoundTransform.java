/*
 * Picasso transformation that returns a copy of each loaded bitmap with its corners rounded to a 6
 * dp radius, which the constructor converts to pixels once.
 */
package com.velvinor.neuedu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners of the image with a 6 dp radius (home banner).
 */
public class RoundTransform implements Transformation {

    private final float radius;

    public RoundTransform(Context context) {
        radius = context.getResources().getDisplayMetrics().density * 6;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the rounded rectangle with the source's own pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso expects a transformation that returns a new bitmap to recycle the source, so the
        // source must not be used after this line.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // The radius in pixels is part of the cache key, for example "round(18.0)" at density 3.
        return "round(" + radius + ")";
    }
}
