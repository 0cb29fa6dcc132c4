/*
 * Stand-in for the Douyin open API factory (not the real SDK): the API it gives asks the
 * package manager for the Douyin app; any installed version is taken to support the open API.
 */
package com.bytedance.sdk.account.open.aweme.impl;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {

    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    public static com.bytedance.sdk.account.open.aweme.a.a a(final Context context) {
        return new com.bytedance.sdk.account.open.aweme.a.a() {
            @Override
            public boolean a() {
                try {
                    context.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean b() {
                return a();
            }
        };
    }
}
