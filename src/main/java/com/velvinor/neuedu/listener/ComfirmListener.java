package com.velvinor.neuedu.listener;

/**
 * Submit and cancel callbacks, neither of which takes any arguments.
 */
public interface ComfirmListener {
    void onSubmit();

    void onCancel();
}
