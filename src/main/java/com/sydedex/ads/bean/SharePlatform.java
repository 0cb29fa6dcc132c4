/*
 * Targets content can be shared to; the enum holds one constant.
 */
package com.sydedex.ads.bean;

public enum SharePlatform {
    DOUYIN
}
