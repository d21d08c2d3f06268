package com.velvinor.neuedu.listener;

/**
 * Submit/cancel callback pair; submit carries a single realName string.
 */
public interface CampEditRealNameComfirmListener {
    void onCancel();

    void onSubmit(String realName);
}
