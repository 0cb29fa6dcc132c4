/*
 * Stand-in for the ssgame SDK's share callback (not the real SDK).
 */
package com.ss.union.sdk.videoshare.b;

public interface a {

    void onFail(com.ss.union.sdk.videoshare.d.a shareResult);

    void onSuc(com.ss.union.sdk.videoshare.d.a shareResult);
}
