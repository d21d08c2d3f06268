/*
 * Submit carries follow status, check code and content; cancel takes nothing.
 */
package com.velvinor.neuedu.listener;

public interface AssessDialogBtnClickListener {
    void onSubmit(String followStatus,int checkCode,String content);

    void onCancel();
}
