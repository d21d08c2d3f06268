/*
 * Turns photo files into processed copies: it reads EXIF rotation, rotates, downsamples, converts
 * to grey and runs GPUImage filter chains, and most methods save the result as a new timestamped
 * JPEG under FileUtil.getImageDir() and return that path. Compression runs through Luban
 * asynchronously. compressImages or compressImage first set the static fields, compress launches
 * one job per file, and MyOnCompressListener either forwards a single result or collects batch
 * results into those fields until the batch is complete. The batch state and listeners are static,
 * so only one batch is tracked at a time, and each compressImages call resets the previous state.
 * filterTextImageInIO moves the text filter chain onto an IO thread and reports back on the main
 * thread.
 */
package com.velvinor.neuedu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvinor.neuedu.application.NeuEduApplication;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片处理类
 */
public class ImageUtil {

    /**
     * 后缀名
     */
    public static final String IMG_SUFFIX = ".jpg";


    private static final String TAG = "ImageUtil";
    /**
     * Input list of the current batch; its size is the number of results (successes plus failures)
     * that completes the batch.
     */
    private static List<String> imagePaths;
    /**
     * Files reported by successful batch jobs, in the order Luban's callbacks arrive.
     */
    private static List<File> images;
    /**
     * Paths of the files in images, added in the same callback so both lists stay index-aligned.
     */
    private static List<String> compressedImagePaths;
    /**
     * Batch listener; it is set by compressImages and cleared once it has been called.
     */
    private static OnImagesCompressedListener compressListener;
    /**
     * Handed from compressImage to the next compress call, which captures it and then clears this
     * field.
     */
    private static OnSingleImageCompressedListener singleCompressedListener;
    /**
     * Failed batch jobs; they count toward completion so one failure does not stop the listener
     * from firing.
     */
    private static int failedCount;

    /**
     * =====旋转图片相关=======
     */

    /**
     * 获取图片的角度
     *
     * @param path 图片的地址
     * @return
     */
    public static int getImageDegree(String path) {

        File imageFile = new File(path);
        int  degree    = 0;
        try {
            // Any failure while reading the metadata, such as a missing file, is caught below and
            // leaves degree at 0.
            ExifInterface exif        = new ExifInterface(imageFile.getPath());
            int           orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotation tags map to an angle; NORMAL, the mirrored orientations
            // and unknown values all keep 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * description：旋转图片至水平
     *
     * @param imagePath 图片地址
     * @param degree    旋转角度
     * @return 旋转后的图片地址，失败时为原地址
     */
    public static String rotateImageByDegree(String imagePath, int degree) {
        // imagePath is reassigned only after the save returns, so an exception earlier in the
        // block (for example a null bitmap from an undecodable file) returns the caller's path
        // unchanged.
        try {

            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            //使图片处于水平
            Matrix matrix        = new Matrix();
            //写入角度参数，可以处理90，180或270等
            matrix.postRotate(degree);
            //写入长宽、角度参数值等创建位图
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            //重新写入图片
            imagePath = FileUtil.saveBitmap(rotatedBitmap, FileUtil.getImageDir() + System.currentTimeMillis() + IMG_SUFFIX);

            //释放bitmap
            bitmap.recycle();
            rotatedBitmap.recycle();
        } catch (Exception e) {
            Log.i(TAG, "rotateImageByDegree: " + e.getMessage());
        }
        return imagePath;
    }



    /**
     * =====压缩图片相关=====
     */

    /**
     * description：表格拍照压缩
     *
     * @param imagePaths               图片集合
     * @param onImagesCompressedListener 图片压缩监听
     */
    public static void compressImages(List<String> imagePaths, OnImagesCompressedListener onImagesCompressedListener) {
        // A null list returns without resetting the static state or notifying anyone.
        if (imagePaths == null) {
            return;
        }
        // All shared batch state is reset before the first compress call, because the Luban
        // callbacks read these fields to decide when the batch is done.
        compressListener = onImagesCompressedListener;
        images = new ArrayList<>();
        compressedImagePaths = new ArrayList<>();
        failedCount = 0;
        ImageUtil.imagePaths = imagePaths;
        // An empty list starts no jobs, so checkBatchDone never runs and the listener is never
        // called.
        for (String imagePath : imagePaths) {
            compress(imagePath);
        }
    }


    /**
     * description：针对与单个压缩的地方
     *
     * @param imagePath                    图片地址
     * @param onSingleImageCompressedListener 图片压缩监听
     */
    public static void compressImage(String imagePath, OnSingleImageCompressedListener onSingleImageCompressedListener) {
        if (imagePath == null) return;

        // Must be set right before compress, which binds it to this one job and then clears the
        // field, so later batch jobs are not routed here.
        singleCompressedListener = onSingleImageCompressedListener;
        compress(imagePath);
    }



    /**
     * description：调用第三方的压缩图片功能
     *
     * @param imagePath 图片地址
     */
    public static void compress(String imagePath) {
        // If building or launching the job throws, the exception is dropped and no callback
        // reaches either listener for that file.
        try {

            File file = new File(imagePath);
            Log.i(TAG, "compress: fileSize" + file.length());
            // Luban reports through MyOnCompressListener, which routes each result to either the
            // single listener captured here or the batch listener using the static fields above.
            Luban.get(NeuEduApplication.getInstance().getApplicationContext()).load(file).putGear(3).setCompressListener(new MyOnCompressListener(singleCompressedListener)).launch();
            // Clearing after capture keeps the single listener tied to the job just launched.
            singleCompressedListener = null;
            // Pauses the calling thread for 100 ms after each launch; compressImages with n paths
            // therefore blocks its caller for about n × 100 ms.
            Thread.sleep(100);
        } catch (Exception e) {
        }
    }


    /**
     * 滤镜处理文本图片
     *
     * @param imagePath 要处理的图片路径
     * @return 返回处理好的图片路径
     * @throws Exception
     */
    public static String filterTextImage(String imagePath) throws Exception {
        // The chain blurs the original, divides the original by that blur, then applies tone
        // curve, sharpen, saturation and contrast in the order they are added to the group.
        System.gc();
        //原图片
        Bitmap bmpOriginal = BitmapFactory.decodeFile(imagePath);

        //添加模糊滤镜
        GPUImage gpuIamgeBlur = new GPUImage(NeuEduApplication
                .getInstance().getApplicationContext());
        gpuIamgeBlur.setImage(bmpOriginal);
        // The blur radius sets how wide an area forms the background estimate; the card variants
        // use 10 and 30.
        gpuIamgeBlur.setFilter(new GPUImageGaussianBlurFilter(8));//半径
        Bitmap bmpBlur = gpuIamgeBlur.getBitmapWithFilterApplied();

        //比较滤镜
        GPUImageDivideBlendFilter divideBlendFilter = new GPUImageDivideBlendFilter();
        // The blurred copy becomes the divide filter's second input, so each output pixel is
        // roughly original ÷ blurred, and a pixel equal to its local average comes out near white,
        // which evens out slow lighting changes.
        divideBlendFilter.setBitmap(bmpBlur);

        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(divideBlendFilter);

        //曲线
        GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
        filterGroup.addFilter(toneCurveFilter);

        //锐利滤镜
        GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter(0.8f);//锐度 参数
        filterGroup.addFilter(sharpenFilter);
        //饱和度
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(0.8f);
        filterGroup.addFilter(saturationFilter);

        //对比度
        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0f);
        filterGroup.addFilter(contrastFilter);

        //执行多个滤镜的过滤操作
        GPUImage gpuImageGroup = new GPUImage(NeuEduApplication
                .getInstance().getApplicationContext());
        // The group runs on the original bitmap; the blurred copy is used only as the divide
        // filter's reference image.
        gpuImageGroup.setImage(bmpOriginal);
        gpuImageGroup.setFilter(filterGroup);

        //得到最终的图片
        Bitmap bitmap =gpuImageGroup.getBitmapWithFilterApplied();

        String path = FileUtil.saveBitmap(bitmap, FileUtil.getImageDir() + System.currentTimeMillis() + IMG_SUFFIX);


        // Recycling happens only after saveBitmap has written the filtered pixels.
        if (bmpOriginal != null && !bmpOriginal.isRecycled()) {
            bmpOriginal.recycle();
        }
        if (bmpBlur != null && !bmpBlur.isRecycled()) {
            bmpBlur.recycle();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();

        return path;
    }


    /**
     * description：滤镜处理图片 是放在子线程中执行
     *
     * @param imagePath                图片地址
     * @param onFilterTextImageListener 监听
     */
    public static void filterTextImageInIO(String imagePath, final MyOnFilterTextImageListener onFilterTextImageListener) {

        // Any exception thrown by filterTextImage becomes a null path in map, which the subscriber
        // reports through onError on the main thread.
        Observable.just(imagePath)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String imagePath) {
                        String path = null;
                        try {
                            path = ImageUtil.filterTextImage(imagePath);
                        } catch (Exception e) {
                            return null;
                        }
                        return path;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        if (path != null) {
                            if (onFilterTextImageListener != null) {
                                onFilterTextImageListener.onSuccess(path);
                            }
                        } else {
                            if (onFilterTextImageListener != null) {
                                onFilterTextImageListener.onError();
                            }
                        }
                    }
                });
    }


    /**
     * description：外层不能开启子线程
     *
     * @param imagePath
     * @param limitWidth  宽度有一个限制值
     * @param limitHeight 长度有一个值
     */
    public static String compressTextImage(String imagePath, int limitWidth, int limitHeight) {

        //不加载到内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只读取图片尺寸，不把像素加载到内存中
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded.
        BitmapFactory.decodeFile(imagePath, options);

        //原图的宽度与高度
        final int targetHeight = options.outHeight;//大图高度
        final int targetWidth = options.outWidth;//大图宽度

        // Downsampling applies when either side exceeds its limit.
        if (targetHeight > limitHeight || targetWidth > limitWidth) {

            // Each ratio is rounded to the nearest integer. Example: 4000×3000 with limits
            // 1000×1000 gives round(3.0)=3 for height and round(4.0)=4 for width.
            final int halfHeight = Math.round((float) targetHeight / limitHeight);
            final int halfWidth = Math.round((float) targetWidth / limitWidth);

            // The smaller ratio wins, so the longer side may stay above its limit; the decoder
            // rounds inSampleSize down to a power of two, so 3 becomes 2 and gives 2000×1500. A
            // ratio under 0.5 rounds to 0, and BitmapFactory treats values below 1 as 1.
            final int insampleSize = (halfHeight >= halfWidth ? halfWidth : halfHeight);
            options.inSampleSize = insampleSize;
        } else {
            options.inSampleSize = 1;
        }

        options.inJustDecodeBounds = false;//这次读取像素
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;//颜色模式

        //前面的设置目的是得到比例inSampleSize的值
        //按比例解码到内存中
        Bitmap smallBitmap = BitmapFactory.decodeFile(imagePath, options);

        //处理旋转的问题
        int      imageDegree = getImageDegree(imagePath);
        Matrix   matrix      = new Matrix();
        matrix.postRotate(imageDegree);
        // Rotation runs on the already downsampled bitmap; a degree of 0 gives an identity matrix.
        Bitmap rotatedBitmap = Bitmap.createBitmap(smallBitmap, 0, 0, smallBitmap.getWidth(), smallBitmap.getHeight(), matrix, true);

        Log.i(TAG, "compressTextImage: " + rotatedBitmap.getDensity());
        String path = FileUtil.saveBitmap(rotatedBitmap, FileUtil.getImageDir() + System.currentTimeMillis() + IMG_SUFFIX);

        rotatedBitmap.recycle();

        return path;
    }


    /**
     * description：高斯模糊
     *
     * @param bitmap bitmap
     * @return
     */
    public static Bitmap blurImage(Context context, Bitmap bitmap) {

        // Produces a new bitmap with radius 1.5; the input is not recycled here, and both bitmaps
        // are left for the caller to release.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageGaussianBlurFilter(1.5f));
        return gpuImage.getBitmapWithFilterApplied();
    }


    /**
     * 黑白灰处理图片
     *
     * @param imagePath 图片地址
     * @return
     * @throws Exception
     */
    public static String blackWhiteImage(String imagePath, Context context) throws Exception {
        System.gc();
        //原图片
        Bitmap orgBitmap = BitmapFactory.decodeFile(imagePath);

        int width  = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();

        //处理得到新位图
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                orgBitmap.getConfig());

        //进行像素来处理 同RGB值
        int[] pixels = new int[width * height];
        // Two full-size int buffers; at 4000×3000 each holds 12,000,000 ints, about 48 MB.
        int[] newPixels = new int[width * height];
        // The stride equals width, so the pixel at (x, y) is at index y × width + x.
        orgBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int r, g, b;
        for (int i = 0, length = pixels.length; i < length; i++) {
            int color = pixels[i];
            int a = Color.alpha(color);
            r = Color.red(color);
            g = Color.green(color);
            b = Color.blue(color);
            //灰色的RGB三个分量是相同的
            int gray = (int) (0.33 * r + 0.59 * g + 0.11 * b);
            g = b = r = (gray > 0xFF ? 0xFF : gray);
            // Alpha is copied unchanged from the source pixel.
            newPixels[i] = Color.argb(a, r, g, b);
        }
        bitmap.setPixels(newPixels, 0, width, 0, 0, width, height);//新图

        //输出最终图片
        String path = com.velvinor.neuedu.utils.FileUtil.saveBitmap(bitmap, FileUtil.getImageDir() + System.currentTimeMillis() + IMG_SUFFIX);

        System.gc();
        return path;
    }


    /**
     * 专门是由卡片拍出来图片就应选择此方法
     * 经过一系列的处理
     *
     * @param imagePath 图片路径
     * @return
     * @throws Exception
     */
    public static String filterCardImage(String imagePath, Context context) throws Exception {
        // Runs the same blur, divide, tone, sharpen, saturation and contrast chain as
        // filterTextImage, with blur radius 10, sharpen 1.0, saturation 1.0 and contrast 1.2.
        System.gc();
        //原图片
        Bitmap bmpOriginal = BitmapFactory.decodeFile(imagePath);

        //添加模糊滤镜
        GPUImage gpuIamgeBlur = new GPUImage(context);
        gpuIamgeBlur.setImage(bmpOriginal);
        gpuIamgeBlur.setFilter(new GPUImageGaussianBlurFilter(10f));//半径
        Bitmap bmpBlur = gpuIamgeBlur.getBitmapWithFilterApplied();

        //比较滤镜
        GPUImageDivideBlendFilter divideBlendFilter = new GPUImageDivideBlendFilter();
        divideBlendFilter.setBitmap(bmpBlur);

        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(divideBlendFilter);

        //曲线
        GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
        filterGroup.addFilter(toneCurveFilter);

        //锐利滤镜
        GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter(1.0f);//锐度 参数
        filterGroup.addFilter(sharpenFilter);
        //饱和度
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(1.0f);
        filterGroup.addFilter(saturationFilter);

        //对比度
        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(1.2f);
        filterGroup.addFilter(contrastFilter);

        //执行多个滤镜的过滤操作
        GPUImage gpuImageGroup = new GPUImage(context);
        gpuImageGroup.setImage(bmpOriginal);
        gpuImageGroup.setFilter(filterGroup);

        //得到最终的图片
        Bitmap bitmap = gpuImageGroup.getBitmapWithFilterApplied();

        String path = FileUtil.saveBitmap(bitmap, FileUtil.getImageDir() + System.currentTimeMillis() + IMG_SUFFIX);

        if (bmpOriginal != null && !bmpOriginal.isRecycled()) {
            bmpOriginal.recycle();
        }
        if (bmpBlur != null && !bmpBlur.isRecycled()) {
            bmpBlur.recycle();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();

        return path;
    }


    /**
     * 去掉部分的灯光
     *
     * @param imagePath 图片路径
     * @return
     */
    public static String filterCardImage2(String imagePath, Context context) {
        // Runs the same chain as filterCardImage but with blur radius 30 and no contrast filter,
        // so the divide step uses a background averaged over a much wider area.
        System.gc();

        //原图片
        Bitmap bmpOriginal = BitmapFactory.decodeFile(imagePath);

        //添加模糊滤镜
        GPUImage gpuIamgeBlur = new GPUImage(context);
        gpuIamgeBlur.setImage(bmpOriginal);
        gpuIamgeBlur.setFilter(new GPUImageGaussianBlurFilter(30));//半径
        Bitmap bmpBlur = gpuIamgeBlur.getBitmapWithFilterApplied();

        //比较滤镜
        GPUImageDivideBlendFilter divideBlendFilter = new GPUImageDivideBlendFilter();
        divideBlendFilter.setBitmap(bmpBlur);

        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(divideBlendFilter);

        //曲线
        GPUImageToneCurveFilter toneCurveFilter = new GPUImageToneCurveFilter();
        filterGroup.addFilter(toneCurveFilter);

        //锐利滤镜
        GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter(1f);//锐度 参数
        filterGroup.addFilter(sharpenFilter);
        //饱和度
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(1f);
        filterGroup.addFilter(saturationFilter);

        //执行多个滤镜的过滤操作
        GPUImage gpuImageGroup = new GPUImage(context);
        gpuImageGroup.setImage(bmpOriginal);
        gpuImageGroup.setFilter(filterGroup);

        //得到最终的图片
        Bitmap bitmap = gpuImageGroup.getBitmapWithFilterApplied();
        String path = FileUtil.saveBitmap(bitmap, FileUtil.getImageDir() + System.currentTimeMillis() + IMG_SUFFIX);

        if (bmpOriginal != null && !bmpOriginal.isRecycled()) {
            bmpOriginal.recycle();
        }
        if (bmpBlur != null && !bmpBlur.isRecycled()) {
            bmpBlur.recycle();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();

        return path;
    }


    /**
     * 在RelativeLayout中，按屏幕宽度减去偏移量设置宽度，高度为宽度的一半
     *
     * @param imageView
     * @param parentOffset
     */
    public static void setImageWidthAndHeightForRl(ImageView imageView, int parentOffset) {
        RelativeLayout.LayoutParams layoutParams = null;

        if (ObjectUtils.isNotEmpty(imageView)) {
            // The cast requires the view to have RelativeLayout.LayoutParams; other parameter
            // types throw ClassCastException, and null params leave the view unchanged.
            layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        }

        if (layoutParams != null) {
            // Example: a screen width of 1080 and an offset of 40 give a width of 1040 and a
            // height of 520.
            float width = (ScreenUtils.getScreenWidth() - parentOffset);
            layoutParams.width = (int) width;
            layoutParams.height = (int) ((float) width / 2f);

            imageView.setLayoutParams(layoutParams);
        }

    }



    /**
     * description：保存图片到相册
     *
     * @param context 上下文环境
     * @param bmp     图片
     * @return
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {

        // The default is a neuedu folder at the external storage root; on API levels above Q the
        // app's own external files directory is used instead.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "neuedu";
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.Q){
            path = context.getExternalFilesDir(null).getAbsolutePath();
        }
        Log.e("sample.example image1",path);


        File appDir = new File(path);
        if (!appDir.exists()) {
            // mkdir creates only the last directory level; if the folder still does not exist,
            // opening the stream below throws and the method returns false.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        Log.e("sample.example image2",fileName);
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality is 60 out of 100, and the boolean from compress alone decides a true return.
            boolean isSuccess= bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // The media scan is requested even when compress reported failure.
            Uri uri = Uri.fromFile(file);
            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if(isSuccess){
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * =======内部类接口==================================
     */

    /*滤镜图片接口*/
    public interface MyOnFilterTextImageListener {

        /**
         * Called on the main thread with the path of the saved filtered image.
         */
        void onSuccess(String path);

        /**
         * Called on the main thread when filtering threw an exception.
         */
        void onError();
    }


    /**
     * Callback when a singleImage has been compressed successfully.
     */
    public interface OnSingleImageCompressedListener {
        /**
         * Receives the file Luban produced for the single image.
         */
        void onSuccess(File image);
    }

    /**
     * Callback when multi-images have been compressed successfully.
     */
    public interface OnImagesCompressedListener {
        /**
         * Receives the successful files and their paths in callback order; failed inputs are left
         * out, so both lists can be shorter than the input.
         */
        void onSuccess(List<File> image,List<String> filePath);
    }


    /**
     * 压缩回调，结果写入静态字段并转发给监听
     */
    private static class MyOnCompressListener implements OnCompressListener {
        /**
         * Captured at construction, so routing depends on the listener present when compress
         * launched this job, not on later changes to the static field.
         */
        private final OnSingleImageCompressedListener singleListener;

        MyOnCompressListener(OnSingleImageCompressedListener singleListener) {
            this.singleListener = singleListener;
        }

        @Override
        public void onStart() {
            Log.i(TAG, "onStart: " + System.currentTimeMillis());
        }

        @Override
        public void onSuccess(File file) {
            Log.i(TAG, "onSuccess: fileSize" + file.length());

            /*单个图片压缩 有回调*/
            if (singleListener != null) {
                singleListener.onSuccess(file);
                // Single-image results stop here and never touch the batch state.
                return;
            }

            // images is null until compressImages has run once.
            if (images != null) {
                images.add(file);
            }

            if (compressedImagePaths != null) {
                compressedImagePaths.add(file.getPath());
            }

            // The batch check runs after every success, so the final result triggers completion
            // whatever its order.
            checkBatchDone();
        }

        private void checkBatchDone() {
            // The batch completes when successes plus failures equal the number of input paths.
            // Example: with 3 paths, the listener fires on the third result.
            if ((imagePaths != null) && (imagePaths.size() == images.size() + failedCount)) {
                //所有图片被调用成功后
                compressListener.onSuccess(images,compressedImagePaths);
                // Cleared so the batch listener is not called again with the same lists.
                compressListener = null;
                Log.i(TAG, "onSuccess: filePath"+compressedImagePaths.toString());
            }

        }

        @Override
        public void onError(Throwable e) {
            // A batch failure counts toward completion; a single-image failure is only logged.
            Log.i(TAG, "onError: " + e.getMessage());
            // A failure counts only for batch jobs started after compressImages has set
            // imagePaths.
            if (singleListener == null && imagePaths != null) {
                failedCount++;
                checkBatchDone();
            }
        }
    }
}
