/*
 * Captures a view's drawing cache as a bitmap, writes it as a PNG into the public DCIM directory
 * and broadcasts a media scan so the image can appear in the gallery. Both public methods enable
 * the cache, save the bitmap, then disable and destroy the cache. Saving must come first because
 * the bitmap belongs to the view's cache. saveImageToGallery returns null when there is no bitmap
 * or no DCIM directory.
 */
package com.velvinor.neuedu.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description：屏幕截图工具类
 */
public class ScreenshotUtil {

    public static void saveScreenshotFromActivity(Activity context) {
        // The decor view covers the whole window, so this captures the full screen.
        View decor = context.getWindow().getDecorView();
        decor.setDrawingCacheEnabled(true);
        Bitmap bitmap = decor.getDrawingCache();

        saveImageToGallery(bitmap, context);

        decor.setDrawingCacheEnabled(false);
        decor.destroyDrawingCache();
    }


    public static File saveScreenshotFromView(View mCoverView, Activity context) {
        mCoverView.setDrawingCacheEnabled(true);
        Bitmap bitmap = mCoverView.getDrawingCache();
        File file = saveImageToGallery(bitmap, context);
        mCoverView.setDrawingCacheEnabled(false);
        mCoverView.destroyDrawingCache();
        return file;
    }


    // 保存图片到本地相册
    private static File saveImageToGallery(Bitmap bmp, Activity context) {
        File appDir = getDCIM();
        if (bmp == null || appDir == null) {
            return null;
        }
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "DRZX_JT_" + System.currentTimeMillis() + ".png";
        // The logged size is the bitmap's in-memory byte count, not the PNG size; e.g. 1080 x 1920
        // in ARGB_8888 is 1080*1920*4 = 8294400.
        long size = bmp.getByteCount();
        Log.e("saveImage", fileName + "," + size + "," + appDir);
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("saveImage", e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("saveImage", e.getMessage());
            e.printStackTrace();
        }
        // Reached even when writing failed, since exceptions are only logged; the file is still
        // broadcast and returned.
        Uri uri = Uri.fromFile(file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return file;
    }

    private static File getDCIM() {
        String state = Environment.getExternalStorageState();
        // Only the unmounted state yields null; any other state still returns the DCIM path.
        if (Environment.MEDIA_UNMOUNTED.equals(state)) {
            return null;
        }
        File SDCardRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return SDCardRoot;
    }
}
