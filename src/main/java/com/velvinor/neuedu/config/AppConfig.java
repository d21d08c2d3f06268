package com.velvinor.neuedu.config;

/**
 * Process-wide values shared between screens. The SMS screens record when they closed, the phone
 * typed and the countdown left; the application keeps NETISAVAILABLE in step with connectivity.
 */
public class AppConfig {

    /**
     * When an SMS screen was last closed, in milliseconds since the epoch.
     */
    public static long TIME;

    /**
     * The phone number typed on the last SMS screen that closed.
     */
    public static String PHONE_NUMBER;

    /**
     * Whether the device has a connected network.
     */
    public static boolean NETISAVAILABLE;

    /**
     * Milliseconds left on the last SMS code countdown.
     */
    public static long TIME_LEFT;
}
