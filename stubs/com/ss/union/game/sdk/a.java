/*
 * Stand-in for the ssgame SDK (not the real SDK): start keeps the settings it is given, and a
 * share hands the bean's files on as the Douyin app would take them: it ends in onSuc when every
 * path is an existing file, onFail otherwise. Each share is kept in shares.
 */
package com.ss.union.game.sdk;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class a {

    public static com.ss.union.game.sdk.b.a config;
    public static final List<com.ss.union.sdk.videoshare.c.a> shares = new ArrayList<>();

    public static void a(Context context, com.ss.union.game.sdk.b.a settings) {
        config = settings;
        Log.i("ssgame", "start cpId=" + settings.cpId + ", shareAppId=" + settings.shareAppId
                + ", adAppId=" + settings.adAppId + ", channel=" + settings.channel);
    }

    public static void a(com.ss.union.sdk.videoshare.b.a callback, com.ss.union.sdk.videoshare.c.a bean) {
        Log.i("ssgame", "share " + bean.c + " " + bean.b + " back to " + bean.d);
        shares.add(bean);
        for (String path : bean.b) {
            if (!new File(path).isFile()) {
                callback.onFail(new com.ss.union.sdk.videoshare.d.a(-1, "file not found: " + path));
                return;
            }
        }
        callback.onSuc(new com.ss.union.sdk.videoshare.d.a(0, "success"));
    }
}
