package com.sdk.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.sydedex.ads.configserver.ConfigServer;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The host's part of a test: starts the game's activity as the device would. */
public class AppTestSupport {
    private static final Pattern EVENT = Pattern.compile("NativeAdCallback\\.onAdEvent\\(\"(.*)\",\"(.*)\"\\)");

    /** Gives the app package a signing certificate, as an installed app has, then starts AppActivity. */
    public static AppActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("3082016a30820113a003020102")};
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Serves the shipped aggregator config for this app from the config-server stand-in, at the manifest's address. */
    public static ConfigServer serveConfig(File dir) throws IOException {
        Files.copy(new File("src/main/assets/hippo_config.json").toPath(), new File(dir, "com.sdk.game.json").toPath());
        return ConfigServer.start(18080, dir);
    }

    /** The events the game received through the engine's JS bridge, as "event:value". */
    public static List<String> gameEvents() {
        List<String> events = new ArrayList<>();
        for (String script : new ArrayList<>(Cocos2dxJavascriptJavaBridge.evaluated)) {
            Matcher m = EVENT.matcher(script);
            if (m.matches()) {
                events.add(m.group(1) + ":" + m.group(2));
            }
        }
        return events;
    }

    public static void clearGameEvents() {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
    }

    /** Runs the main looper until the game has received the event (any value), for up to 10 s. */
    public static boolean waitForEvent(String event) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String e : gameEvents()) {
                if (e.startsWith(event + ":")) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }
}
