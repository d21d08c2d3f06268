package com.velvinor.neuedu.listener;

/**
 * onResp receives an isNexus flag, message and code; onError receives the exception.
 */
public interface CampCheckCodeRespListener {
    void onResp(int isNexus,String msg, int code);

    void onError(Exception e);
}
