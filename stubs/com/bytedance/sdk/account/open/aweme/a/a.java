/*
 * Stand-in for the Douyin open API (not the real SDK): a() tells whether the Douyin app is
 * installed, b() whether it takes open API calls.
 */
package com.bytedance.sdk.account.open.aweme.a;

public interface a {

    boolean a();

    boolean b();
}
