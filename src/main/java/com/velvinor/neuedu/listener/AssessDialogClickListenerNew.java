package com.velvinor.neuedu.listener;

import android.widget.Button;

/**
 * Submit carries follow status, check code, content and a Button; cancel takes nothing.
 */
public interface AssessDialogClickListenerNew {
    void onSubmit(String followStatus,int checkCode,String content, Button button);

    void onCancel();
}
