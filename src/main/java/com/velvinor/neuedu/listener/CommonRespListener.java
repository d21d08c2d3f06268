package com.velvinor.neuedu.listener;

/**
 * onResp receives a response string; onError receives the exception instead.
 */
public interface CommonRespListener {
    void onResp(String response);
    void onError(Exception error);
}
