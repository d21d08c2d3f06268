/*
 * Launch screen that shows its layout, waits one second and then starts MainActivity with a tab
 * index, closing itself. The index comes from a "tab" query parameter when the launch intent
 * carries a URI. Otherwise it comes from the "currentIndex" extra, which defaults to 0. The
 * permission flow also ends in checkShortCut, or in finishing the screen if the user picks
 * settings in the dialog.
 */
package com.velvinor.neuedu.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.dialog.RequestPermissionDialog;
import com.velvinor.neuedu.utils.PermissionUtil;

import java.util.List;

/**
 * 启动界面
 */
public class RealLaunchActivity extends BaseActivity {

    /**
     * The index that goNextActivity passes on to MainActivity as the "currentIndex" extra.
     */
    int tab = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_new);
        ButterKnife.bind(this);
        // The Handler posts to the main thread, so the launch layout stays visible for about 1000
        // ms before the next screen starts.
        new Handler().postDelayed(() -> checkShortCut(), 1000);


    }

    private void checkShortCut() {
        try {
            Uri data = getIntent().getData();
            if (data != null) {
                // parseInt throws when the parameter is missing (null) or not a number. The catch
                // then falls back to the extra, so "?tab=2" gives 2, while "?tab=x" uses
                // "currentIndex" or 0.
                tab = Integer.parseInt(data.getQueryParameter("tab"));
            } else {
                tab = getIntent().getIntExtra("currentIndex", 0);
            }
        } catch (Exception e) {
            tab = getIntent().getIntExtra("currentIndex", 0);
        }
        goNextActivity(tab);
    }

    private void checkPermission() {
        List<String> permissions = PermissionUtil.checkPermission();
        if (permissions.size() > 0) {
            // Request code 1000 must match the check in onRequestPermissionsResult, or the result
            // is ignored.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1000);
        } else {
            // With nothing missing, this keeps the same one-second delay before moving on.
            new Handler().postDelayed(() -> {
                checkShortCut();
            }, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void handleIntent(Intent data) {

    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (PermissionUtil.isPermissionsGranted(grantResults)) {
                checkShortCut();
            } else {
                // On denial the dialog's cancel button continues the launch anyway, while setting
                // closes this screen without opening MainActivity.
                RequestPermissionDialog requestPermissionDialog = new RequestPermissionDialog(this, this);
                requestPermissionDialog.setContent("你好，需要授予所有权限APP才能正常使用");
                requestPermissionDialog.setCanceledOnTouchOutside(false);
                requestPermissionDialog.setListener(new RequestPermissionDialog.OnButtonClickListener() {
                    @Override
                    public void cancel() {
                        checkShortCut();
                    }

                    @Override
                    public void setting() {
                        finish();
                    }
                });
                requestPermissionDialog.show();
            }
        }
    }


    private void goNextActivity(int tab) {
        Intent intent = new Intent();
        intent.putExtra("currentIndex", tab);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the launch screen from the back stack, so Back from MainActivity does
        // not return to it.
        this.finish();
    }


}
