package com.sydedex.ads.style;

/**
 * The look of a native express card: its corner radius.
 */
public class NativeExpressStyle {

    private int radius;

    public NativeExpressStyle(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }
}
