/*
 * States of an SDK start: not begun, in progress, succeeded or failed.
 */
package com.sydedex.ads.bean;

public enum InitSdkStatus {
    UNINIT, INITIALIZING, SUCCESS, FAILURE
}
