package com.velvinor.neuedu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks camera photos before upload: a new target file in the app's picture folder, and a
 * scaled, recompressed JPEG copy of a source image written into it.
 */
public class BitmapUtils {

    /**
     * Largest size of the shrunk image, in pixels, for its long and short side.
     */
    private static final int MAX_LONG_SIDE = 800;
    private static final int MAX_SHORT_SIDE = 480;

    /**
     * The JPEG quality is lowered in steps of 10 until the file is at most this many kilobytes.
     */
    private static final int MAX_KB = 100;

    /**
     * Created on first use and kept for the life of the process.
     */
    private static BitmapUtils instance;

    /**
     * Synchronized, so two threads calling at once still get the same instance.
     */
    public static synchronized BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    /**
     * A new, not yet written file named after the current time in the app's external picture
     * folder, or in its internal files folder when there is no external storage.
     */
    public File getPicFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Decodes srcPath scaled down by a power of two until it fits 800 x 480 (either way round),
     * then writes it to destPath as a JPEG of at most about 100 KB. Returns the scaled bitmap, or
     * null when the source cannot be decoded.
     */
    public Bitmap getimage(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height, so the full-size pixels are never loaded
        // just to pick the scale.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles until both sides fit. For example, 4000 x 3000 needs sampleSize 8, giving 500 x
        // 375.
        while (longSide / sampleSize > MAX_LONG_SIDE || shortSide / sampleSize > MAX_SHORT_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division, so anything below 101 KB passes. The loop stops at quality 10 even if
        // the result is still larger.
        while (out.size() / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // A failed write is only logged, and the bitmap is still returned.
        try (FileOutputStream fos = new FileOutputStream(destPath)) {
            out.writeTo(fos);
        } catch (IOException e) {
            Log.e("BitmapUtils", e.toString());
        }
        return bitmap;
    }
}
