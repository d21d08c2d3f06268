package com.velvinor.neuedu.listener;

/**
 * Submit/cancel callback pair; submit carries a single remark string.
 */
public interface ExaminaeDialogBtnClickListener {
    void onSubmit(String remark);

    void onCancel();
}
