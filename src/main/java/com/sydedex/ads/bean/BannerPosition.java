/*
 * The screen edge a banner is placed at; ByteDanceAdPlatform turns it into a gravity.
 */
package com.sydedex.ads.bean;

public enum BannerPosition {
    TOP, BOTTOM
}
