package com.velvinor.neuedu.listener;

/**
 * Submit/cancel callback pair; submit carries a single vocher string.
 */
public interface CampComfirmListener {
    void onSubmit(String vocher);

    void onCancel();
}
