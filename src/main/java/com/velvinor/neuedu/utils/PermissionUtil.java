/*
 * Checks and requests Android runtime permissions for storage, camera and phone state. Each check
 * is gated by checkSDK, so below API 23 every check reports that nothing is denied. Most checks
 * read grant state through ContextCompat against the application context from NeuEduApplication.
 * checkCameraPermission and checkFilePermission also start a request when access is missing, while
 * the other checks leave requesting to the caller. Requests go through ActivityCompat on a context
 * cast to Activity, or through a Fragment. The request code they pass is what the matching
 * onRequestPermissionsResult receives, where isPermissionsGranted reads the grant array.
 */
package com.velvinor.neuedu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velvinor.neuedu.application.NeuEduApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：权限申请工具类
 */
public class PermissionUtil {

    /**
     * 扫描权限的RequestCode
     */
    public static final int PERMISSION_SCAN_REQUEST_CODE = 1001;

    /**
     * 地图权限的RequestCode
     */
    public static final int PERMISSION_MAP_REQUEST_CODE = 1002;

    /**
     * 文件权限的RequestCode
     */
    public static final int PERMISSION_FILE_REQUEST_CODE = 1003;

    /**
     * READ_PHONE_STATE的RequestCode
     */
    public static final int PERMISSION_STATE_REQUEST_CODE = 1004;

    /**
     * 判断手机系统是否适合支持权限申请
     */
    public static boolean checkSDK() {
        // Runtime permissions start at API 23 (M); older systems grant permissions at install
        // time, so the checks below skip their work when this is false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 检查应用的所有权限
     */
    public static List<String> checkPermission() {
        // Stays empty when checkSDK is false, so older devices report nothing denied.
        List<String> deniedPermission = new ArrayList<>();
        if (PermissionUtil.checkSDK()) {
            int writePermission = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int camaPermission = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.CAMERA);
            int readPhone = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.READ_PHONE_STATE);

            // Denied entries are appended in a fixed order: write storage, read storage, camera,
            // phone state; e.g. with only camera and phone state missing the result is [CAMERA,
            // READ_PHONE_STATE].
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (camaPermission != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(Manifest.permission.CAMERA);
            }
            if (readPhone != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        return deniedPermission;
    }

    /**
     * 检查相机权限
     */
    public static boolean checkCameraPermission(Context context) {
        boolean canAccess = true;
        if (PermissionUtil.checkSDK()) {
            int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camaPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            // Both permissions must be granted; if either is missing, a request for both starts
            // here and false is returned at once, so the caller must try again after the result
            // arrives.
            if (writePermission != PackageManager.PERMISSION_GRANTED || camaPermission != PackageManager.PERMISSION_GRANTED) {
                canAccess = false;
                // context must be an Activity, because the request casts it.
                PermissionUtil.requestCameraPermission(context);
            }
        }
        return canAccess;
    }

    /**
     * 检查文件权限
     */
    public static boolean checkFilePermission(Fragment context) {
        boolean canAccess = true;
        if (PermissionUtil.checkSDK()) {
            int writePermission = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                canAccess = false;
                // Requested through the Fragment, so the result reaches that Fragment's
                // onRequestPermissionsResult with PERMISSION_FILE_REQUEST_CODE.
                PermissionUtil.requestFilePermission(context);
            }
        }
        return canAccess;
    }

    /**
     * 读取手机信息权限
     */
    public static boolean checkPhoneStatePermission(Context context) {
        boolean canAccess = true;
        if (PermissionUtil.checkSDK()) {
            int writePermission = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                // Only reports the state; unlike the camera and file checks, nothing is requested
                // here, so callers pair this with requestPhoneStatePermission.
                canAccess = false;
            }
        }
        return  canAccess;
    }

    public static void requestPhoneStatePermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{ Manifest.permission.READ_PHONE_STATE },
                PERMISSION_STATE_REQUEST_CODE);
    }

    /**
     * 读写权限
     */
    public static boolean checkWriteAndReadStoragePermission(Context context) {
        boolean canAccess = true;
        if (PermissionUtil.checkSDK()) {
            int writePermission = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(NeuEduApplication.getInstance().getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            // A missing write or read permission, or both, makes the result false.
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                canAccess = false;
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                canAccess = false;
            }
        }
        return canAccess;
    }

    /**
     * 申请读写权限
     */
    public static void requestWriteAndReadStoragePermission(Context context) {
        // The result is delivered to the Activity's onRequestPermissionsResult under
        // PERMISSION_STATE_REQUEST_CODE, the same code the phone-state request uses.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PERMISSION_STATE_REQUEST_CODE);
    }

    /**
     * 申请相机权限
     */
    public static void requestCameraPermission(Context context) {
        // The result also arrives under PERMISSION_STATE_REQUEST_CODE, and context must be an
        // Activity for the cast.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, PERMISSION_STATE_REQUEST_CODE);
    }

    /**
     * 申请文件权限，由调用权限方法的Fragment实现onRequestPermissionsResult接口
     */
    private static void requestFilePermission(Fragment context) {
        List<String> permission = new ArrayList();
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        context.requestPermissions(permission.toArray(new String[permission.size()]), PERMISSION_FILE_REQUEST_CODE);
    }

    /**
     * 判断onRequestPermissionsResult接口中，授权的结果
     */
    public static boolean isPermissionsGranted(int[] grantResults) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // entry is granted; e.g. {0, -1} sums to -1 and gives false. An empty array sums to 0 and
        // gives true.
        int result = 0;
        for (int res : grantResults) {
            result += res;
        }
        return result == 0;
    }
}
