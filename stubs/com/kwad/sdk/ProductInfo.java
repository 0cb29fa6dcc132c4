package com.kwad.sdk;

/**
 * Stand-in for the Kuaishou ad SDK's app description. Not the real SDK.
 */
public class ProductInfo {
    public String appId;
    public String name;
}
