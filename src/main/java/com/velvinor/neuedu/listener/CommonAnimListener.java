package com.velvinor.neuedu.listener;

/**
 * Start and finish notifications, neither carrying any arguments.
 */
public interface CommonAnimListener {
    void onStart();

    void onFinish();
}
