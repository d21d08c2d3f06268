package com.velvinor.neuedu.listener;

/**
 * Submit/cancel callback pair; submit carries a course id and a vocher string.
 */
public interface CampJoinListener {
    void onSubmit(Integer courseId,String vocher);

    void onCancel();
}
