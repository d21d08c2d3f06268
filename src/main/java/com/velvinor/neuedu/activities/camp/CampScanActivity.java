/*
 * Hosts a custom barcode capture screen whose work is done by a CaptureManager bound to the
 * layout's scanner view. onCreate builds the manager from the launching intent and starts
 * decoding. The resume, pause, destroy, state-saving and permission callbacks are all forwarded to
 * it, so the camera opens, pauses and shuts down with the activity.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 学堂扫码页：CampHomeActivity 通过 IntentIntegrator.setCaptureActivity 启动的自定义扫码界面。
 * 扫码由 CaptureManager 完成，结果按 zxing 的格式回传，由 CampHomeActivity 的
 * IntentIntegrator.parseActivityResult 读取。
 */
public class CampScanActivity extends BaseActivity {
    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView scanner;

    /**
     * Created in onCreate; every later lifecycle method uses it.
     */
    private CaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_scan);
        ButterKnife.bind(this);
        // 扫码设置（方向锁定等）随 IntentIntegrator 的 intent 传入，由 CaptureManager 读取
        capture = new CaptureManager(this, scanner);
        // Passing savedInstanceState lets the manager restore its own saved state after the
        // activity is recreated.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // 扫码参数由 CaptureManager 在 onCreate 中读取
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the manager's state in the same bundle that initializeFromIntent reads back when
        // the activity is recreated.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The manager needs the result of its camera permission request before it can go on
        // opening the camera.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first. Only keys it does not consume, such as back, reach
        // the default handling.
        return scanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
