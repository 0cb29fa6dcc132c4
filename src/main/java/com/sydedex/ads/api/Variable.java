/*
 * Static values shared across the SDK: the user id and two flags.
 */
package com.sydedex.ads.api;

public class Variable {

    public static String userId;

    public static boolean isGetJsonConfigFromLocal = false;

    public static boolean shouldVerifyRewarded = false;
}
