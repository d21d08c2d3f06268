package com.velvinor.neuedu.activities;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velvinor.neuedu";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "vivo";
    public static final int VERSION_CODE = 33;
    public static final String VERSION_NAME = "1.2.12";
}
