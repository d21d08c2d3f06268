/*
 * Explains a permission need with two blocks of text and offers two buttons. One button opens the
 * system's app details settings screen for this package and then notifies the listener. The other
 * closes the dialog and reports a cancel. Text set through setContent and setContentTwo is applied
 * in onCreate, so it must be set before the dialog is first shown; later calls do not update the
 * views.
 */
package com.velvinor.neuedu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;

public  class RequestPermissionDialog extends Dialog {

    private TextView tvNo, tvContentOne, tvContentTwo;
    private TextView tvYes;

    private String contentOne;
    private String contentTwo;
    RequestPermissionDialog.OnButtonClickListener listener;

    private Activity mActivity;

    /**
     * context supplies the theme and the window. activity is kept to read the package name and to
     * start the settings screen.
     */
    public RequestPermissionDialog(Context context,Activity activity) {
        super(context, R.style.PremissionDialog);
        mActivity=activity;
    }

    public void setContentTwo(String contentTwo) {
        this.contentTwo = contentTwo;
    }
    /**
     * Returns null until onCreate has run, because tvNo is assigned there.
     */
    public TextView getTvNo(){
        return tvNo;
    }
    public  void setContent(String contentOne){
        this.contentOne = contentOne;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requset_permission);
        tvYes = findViewById(R.id.tv_request_permission_yes);
        tvNo = findViewById(R.id.tv_request_permission_no);
        tvContentOne = findViewById(R.id.tv_request_permission_one);
        tvContentTwo = findViewById(R.id.tv_request_permission_two);
        // A null text leaves the layout's own text in place.
        if(contentOne != null){
            tvContentOne.setText(contentOne);
        }
        if(contentTwo != null){
            tvContentTwo.setText(contentTwo);
        }

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入当前APP的详情页面
                getAppDetailSettingIntent(mActivity);
                // The dialog closes before setting() is called, so the callback runs with the
                // dialog already dismissed.
                dismiss();
                if(listener != null)listener.setting();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button only closes the dialog.
                if(listener == null) dismiss();
                else {
                    dismiss();
                    listener.cancel();
                }
            }
        });
    }

    public void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form package:<name>, which the settings action uses to pick the
        // app. The context argument is not read; mActivity is used instead.
        intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        mActivity.startActivity(intent);
    }

    public void setListener(OnButtonClickListener listener){
        this.listener = listener;
    }

    public interface OnButtonClickListener{
         void cancel();
         void setting();
    }
}
