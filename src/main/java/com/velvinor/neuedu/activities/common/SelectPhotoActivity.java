/*
 * Lets the user take a photo or pick one from the gallery and returns its file path. Taking a
 * photo first asks for CAMERA, then creates a jpg named by the current time in the app's external
 * Pictures directory and gives the camera a FileProvider uri to write into. That file's path is
 * saved across recreation, because this activity may be destroyed while the camera app runs. A
 * picked image is copied into a new file of the same kind, and both branches end in returnPath.
 */
package com.velvinor.neuedu.activities.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片：拍照或从相册选择一张图片，把它的本地路径放进 "extra_result_selection_path"（字符串列表）
 * 以 RESULT_OK 返回，调用方用 Matisse.obtainPathResult(data) 读取。取消则不设结果。
 */
public class SelectPhotoActivity extends BaseActivity {

    private static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /**
     * Request codes tell onActivityResult which of the two branches a result belongs to.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final String KEY_CAMERA_FILE = "camera_file";

    /**
     * The file the camera writes into, under the app's own Pictures folder.
     */
    private File mCameraFile;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        // Reads back the path saved in onSaveInstanceState, so a camera result arriving after
        // recreation still finds the photo file.
        String cameraPath = savedInstanceState == null ? null : savedInstanceState.getString(KEY_CAMERA_FILE);
        if (cameraPath != null) {
            mCameraFile = new File(cameraPath);
        }

        findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCamera();
            }
        });
        findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The manifest declares CAMERA, so the camera app may only be started once it is granted.
     */
    private void requestCamera() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted; just
                        // CAMERA is asked for here.
                        if (all) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showMsg("未获取相机权限，无法拍照");
                    }
                });
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to capture images, starting the intent would fail, so the user is told
        // instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showMsg("没有可用的相机");
            return;
        }
        mCameraFile = newImageFile();
        // The authority must match a provider declared with the ".activities.fileprovider" suffix
        // on the package name, or getUriForFile throws IllegalArgumentException.
        Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".activities.fileprovider", mCameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Grants the camera app read and write access to the uri so it can store the photo there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private File newImageFile() {
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only set once a photo was started; onCreate reads this key back.
        if (mCameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, mCameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or failure leaves this screen open with no result, so the user can choose again.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // With EXTRA_OUTPUT set, the photo is read from mCameraFile, not from data.
                returnPath(mCameraFile.getPath());
                break;
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    // A picked image is usually a content:// uri with no file path, so it is copied
                    // into a file of the app's own.
                    File file = newImageFile();
                    try {
                        copy(data.getData(), file);
                        returnPath(file.getPath());
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                        showMsg("读取图片失败");
                    }
                }
                break;
        }
    }

    private void copy(Uri uri, File file) throws IOException {
        // try-with-resources closes both streams even when reading or writing throws.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks; read gives -1 at the end of the stream, and only the n bytes
            // read are written each round, so a short last chunk is not padded.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private void returnPath(String path) {
        // A one-element list, in the list form the caller reads.
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(path);
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, pathList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
