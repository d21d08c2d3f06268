package com.velvinor.neuedu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.CommonNetUtils;

/**
 * Base of the app's activities. onCreate hands the starting intent to handleIntent before the
 * subclass sets its content view and binds its views, so extras are read first. It also gives the
 * subclasses a toast, a progress dialog, Gson parsing and avatar loading.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This is the runtime subclass name, e.g. "ResumeEditIntroduceActivity".
     */
    protected String TAG = getClass().getSimpleName();

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass field initialisers have already run during construction, so values that
        // handleIntent sets are not overwritten. A subclass must call super.onCreate before
        // reading them.
        handleIntent(getIntent());
    }

    /**
     * Reads the extras of the intent that started the screen; called from onCreate.
     */
    protected abstract void handleIntent(Intent intent);

    protected void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a modal "加载中..." dialog; a second call while it shows does nothing, and nothing is
     * shown once the screen is finishing.
     */
    protected void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            // The dialog is not cancelable, so back cannot dismiss it. Every path that calls
            // showProgress needs a matching hideProgress.
            progressDialog.setCancelable(false);
        }
        // No window is shown for a closing activity, and a second call does not show it twice.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns null when the text is not valid JSON for the class.
     */
    public <T> T parseJson(String jsonString, Class<T> cls) {
        return CommonNetUtils.parseJson(jsonString, cls);
    }

    /**
     * Loads an avatar url into the view; a blank url shows the default head.
     */
    protected void showAvatar(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head);
        // A blank url becomes null, so Glide shows the fallback image and makes no request.
        Glide.with(this).load(Tools.isBlank(url) ? null : url).apply(options).into(imageView);
    }

    /**
     * True when the activity is null, finishing or destroyed, i.e. no longer fit for Glide or
     * dialogs.
     */
    public boolean isDestroy(Activity activity) {
        // activity.isDestroyed() needs API 17 or later.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so its window does not outlive the
        // activity.
        hideProgress();
        super.onDestroy();
    }
}
