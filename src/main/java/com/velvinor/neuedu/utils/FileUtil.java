/*
 * Builds storage paths under external storage, creating folders on demand, and writes or removes
 * files there. From Android Q the two temp getters switch to the app's own external files folders;
 * before Q both return the shared scan temp folder. saveBitmap writes a JPEG and uses up the
 * bitmap, and deleteAll does the work for both cache-clearing methods.
 */
package com.velvinor.neuedu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * Each constant ends in a slash, so a file name can be appended directly to what the getters
     * return.
     */
    private static final String SCAN_TEMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/NeuEdu/scan/temp/";
    private static final String SCAN_IMG_DIR = Environment.getExternalStorageDirectory().getPath() + "/NeuEdu/scan/image/";
    public static final String IMAGE_TEMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/NeuEdu/temp/image/";
    public static final String AUTH_TEMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/NeuEdu/File/Temp/";

    /**
     * 判断 SDCard是否可用
     */
    public static boolean isSDCardExist() {
        //得到当前外部存储设备的状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 若不存在，自行创建所返回的路径，并返回该路径
     * @param context 上下文信息
     * @return Android Q 及以上为 Pictures 目录下以时间戳命名的 .jpg 路径，否则为 scan 临时文件夹路径
     */
    public static String getAuthTempDir(Context context) {
        String dir_path;
        // From Android Q the result is a new .jpg file path named by the current milliseconds, so
        // each call gives a different name; before Q it is the scan temp folder itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir_path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    .toString() + "/" + System.currentTimeMillis() + ".jpg";
        } else {
            dir_path = SCAN_TEMP_DIR;
        }
        // A path ending in a slash is the folder itself, while the .jpg path needs its parent
        // folder created instead.
        File dir = new File(dir_path);
        // The result of mkdirs is not checked, so the path is returned even if its folder could
        // not be created.
        if (!dir.exists()) (dir_path.endsWith("/") ? dir : dir.getParentFile()).mkdirs();

        return dir_path;
    }

    /**
     * 若不存在，自行创建临时文件夹，返回该文件夹的绝对路径
     * @param context 上下文信息
     * @return Android Q 及以上为 Documents 目录路径，否则为 scan 临时文件夹路径
     */
    public static String getTempDir(Context context) {
        String dir_path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Unlike getAuthTempDir, this returns the Documents folder itself, with a trailing
            // slash added to match the pre-Q form.
            dir_path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                    .toString() + "/";
        } else {
            dir_path = SCAN_TEMP_DIR;
        }
        File dir = new File(dir_path);
        if (!dir.exists()) dir.mkdirs();
        return dir_path;
    }

    /**
     * 获取图片的 文件夹存储定位
     * @return 返回一个所存储图片的文件路径
     */
    public static String getImageDir() {
        File dir = new File(SCAN_IMG_DIR);
        if (!dir.exists()) dir.mkdirs();

        return SCAN_IMG_DIR;
    }

    /**
     * 获取图片暂存的 文件夹存储定位
     * @return 返回一个所存储图片的文件路径
     */
    public static String getImageTempDir() {
        File dir = new File(IMAGE_TEMP_DIR);
        if (!dir.exists()) dir.mkdirs();

        return IMAGE_TEMP_DIR;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to newPath and returns newPath even when writing
     * failed, so the return value does not signal success. The bitmap is recycled afterwards, so
     * callers must not draw it again.
     */
    public static String saveBitmap(Bitmap bitmap, String newPath){
        File f = new File(newPath);
        BufferedOutputStream bos = null;
        try{
            if(!f.exists()){
                f.renameTo(new File(f.getAbsolutePath() + System.currentTimeMillis()));
                f.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(f));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }else{
                // An existing file is first renamed to its path with the current milliseconds
                // appended, then the original name is deleted and recreated empty before writing.
                f.renameTo(new File(f.getAbsolutePath()+System.currentTimeMillis()));
                f.delete();
                f.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(f));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }
        }catch (IOException e){
            Log.e("saveBitmap",e.toString());
            e.printStackTrace();
        }finally {
            try {
                // the stream is missing when the file could not be created
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
                // This runs in finally, so the bitmap is released whether or not the write
                // succeeded.
                if(bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                System.gc();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return newPath;
    }

    //删除路径下所有 文件和文件夹
    public static void deleteAll(String path){
        File f = new File(path);
        if(!f.exists()) return;
        // After the contents are removed, the parent folder is also deleted, which File.delete
        // only does when it is empty; each recursive call likewise tries to delete the folder
        // being emptied once its last child is gone.
        File parent = f.getParentFile();
        if(f.isFile()){
            f.delete();
        }else if(f.listFiles().length != 0){
            for(File file:f.listFiles()){
                deleteAll(file.getAbsolutePath());
                file.delete();
            }
        }
        parent.delete();
    }

    /** 清除 扫描的图像的 temp缓存 和 image缓存*/
    public static void clearScanCache(){
        deleteAll(SCAN_TEMP_DIR);
        deleteAll(SCAN_IMG_DIR);
    }

    /** 清除图片暂存文件夹缓存 */
    public static void clearImageTemp() {
        deleteAll(IMAGE_TEMP_DIR);
    }
}
