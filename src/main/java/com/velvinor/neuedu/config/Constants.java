package com.velvinor.neuedu.config;

/**
 * Fixed values shared across the app.
 */
public class Constants {

    /**
     * Login type stored in UserBean after an account and password login. UserBean reads 10000
     * when no login type has been stored.
     */
    public static final Integer LOGIN_WITH_PASSWORD = 0;
    /**
     * Login types stored after a WeChat or QQ login, and sent with the third-party sign-in.
     */
    public static final Integer LOGIN_WITH_WEIXIN = 1;
    /**
     * These are boxed Integers. Compare them with equals, because == between two Integer objects
     * compares identity.
     */
    public static final Integer LOGIN_WITH_QQ = 2;
}
