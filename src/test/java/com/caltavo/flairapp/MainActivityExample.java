package com.caltavo.flairapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stickerapi.StickerApiServer;

/**
 * Does the host's part: starts MainActivity under Robolectric, as Capacitor would on a device, and
 * calls one plugin method with JSON options, as the web app would (see README). The sticker API is
 * the stand-in in stubs/, on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExample {
    private static StickerApiServer server;

    /**
     * Calls a plugin method through MainActivity's bridge and waits for what it resolves. The
     * sticker API stand-in is started on the first call and runs until the JVM ends.
     */
    public static JSObject call(MainActivity activity, String plugin, String method, String options) throws Exception {
        if (server == null) {
            server = StickerApiServer.start(Paths.get("stubs/stickerapi/catalogue.json"));
            System.setProperty("snapacitor.serverUrl", server.url());
        }
        PluginCall call = new PluginCall(new JSObject(options));
        activity.getBridge().callPluginMethod(plugin, method, call);
        return call.resolved().get(30, TimeUnit.SECONDS);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String options = System.getProperty("options", "{}");
        if (options.startsWith("@")) {
            options = Files.readString(Paths.get(options.substring(1)));
        }
        JSObject resolved = call(activity, System.getProperty("plugin"), System.getProperty("method"), options);
        System.out.println("Resolved: " + resolved.toString(2));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        if (sent != null) {
            System.out.println("Handed to Snapchat: " + sent + " " + sent.getExtras());
        }
    }
}
