/*
 * Stand-in for the ssgame SDK's share result (not the real SDK): a code and a message.
 */
package com.ss.union.sdk.videoshare.d;

public class a {

    private final int code;
    private final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
