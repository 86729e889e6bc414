/*
 * Drives the creative kit plugin through MainActivity's bridge by way of MainActivityExample.call,
 * then reads the Intent that Robolectric recorded as started by the activity. A PNG of at most 1
 * MB must resolve "success" and yield a Snapchat intent whose sticker URI points at a file holding
 * the same bytes. One byte over that size must resolve "fail" and start nothing.
 */
package com.caltavo.flairapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.getcapacitor.JSObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The creative kit's call through MainActivity's bridge, with the Snap Kit stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CreativeKitTest {
    private static final String LINK = "https://example.com/flair";

    private static String options(byte[] png) {
        // Builds the JSON options the plugin reads: the raw bytes Base64-encoded behind a PNG
        // data-URL prefix, plus the fixed link.
        return new JSObject()
                .put("stickerImage", "data:image/png;base64," + Base64.getEncoder().encodeToString(png))
                .put("link", LINK)
                .toString();
    }

    @Test
    public void sendsTheStickerToSnapchatUnlessItIsOverOneMegabyte() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        byte[] png = Files.readAllBytes(Paths.get("src/test/resources/sticker.png"));

        JSObject sent = MainActivityExample.call(activity, "SnapacitorCreativeKitPlugin", "sendStickerToSnapchat", options(png));
        assertEquals("success", sent.getString("response"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.snapchat.android", intent.getPackage());
        assertEquals(LINK, intent.getStringExtra("attachmentUrl"));
        // The expected width equals the 360dp screen width set by the @Config qualifiers; the 0.5
        // and 0.75 positions are fractions of the screen.
        assertEquals(360f, intent.getFloatExtra("stickerWidthDp", 0), 0);
        assertEquals(0.5f, intent.getFloatExtra("stickerPosX", 0), 0);
        assertEquals(0.75f, intent.getFloatExtra("stickerPosY", 0), 0);
        Uri sticker = intent.getParcelableExtra("sticker");
        // Reading the file behind the URI shows the data URL was decoded and written out byte for
        // byte.
        assertArrayEquals(png, Files.readAllBytes(Paths.get(sticker.getPath())));

        // 1024 * 1024 + 1 zero bytes is 1,048,577 bytes, one past the 1,048,576-byte limit, so the
        // size check is expected to turn it away.
        JSObject tooLarge = MainActivityExample.call(activity, "SnapacitorCreativeKitPlugin", "sendStickerToSnapchat",
                options(new byte[1024 * 1024 + 1]));
        assertEquals("fail", tooLarge.getString("response"));
        // getNextStartedActivity removes the intent it returns, so the first intent is already
        // gone and null here means the rejected call started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
