package com.sydedex.ads.base;

/**
 * A share platform.
 */
public abstract class ShareBase {
}
