package com.sollerix.travel.utils;

/**
 * App-wide settings.
 */
public class Constant {

    /**
     * false: the development servers are used (the non-production branches).
     */
    public static final boolean IS_PRODENABLED = false;

    /**
     * Base URL of the mobile-money proxy; set by VerifyUserOTPActivity.getMFSProxy before each call.
     */
    public static String MFS_PROXY = "";
}
