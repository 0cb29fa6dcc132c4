/*
 * Kinds of shared content: a video or a picture.
 */
package com.sydedex.ads.bean;

public enum ShareType {
    VIDEO, PICTURE
}
