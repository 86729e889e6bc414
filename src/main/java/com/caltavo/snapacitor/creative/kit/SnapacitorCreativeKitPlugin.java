/*
 * Capacitor plugin that shares a sticker to Snapchat's live camera. load fetches the Creative Kit
 * API once. sendStickerToSnapchat then has saveImage write the call's base64 image into a
 * temporary PNG in the cache directory. It wraps that file as a sticker sized from the screen
 * width, attaches the link, sends it, and resolves the call with a response of success or fail.
 * The sticker file is kept in a field that each call overwrites.
 */
package com.caltavo.snapacitor.creative.kit;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.NativePlugin;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapContent;
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@NativePlugin
public class SnapacitorCreativeKitPlugin extends Plugin {
    /**
     * Assigned in load; sendStickerToSnapchat depends on load having run first.
     */
    private SnapCreativeKitApi snapCreativeKitApi;
    /**
     * Holds the file written by the latest call and is replaced on every call.
     */
    private File mStickerFile;

    @Override
    public void load() {
        snapCreativeKitApi = SnapCreative.getApi(getContext());
    }

    @PluginMethod()
    public void sendStickerToSnapchat(PluginCall call) {
        SnapMediaFactory mediaFactory = SnapCreative.getMediaFactory(getContext());

        String stickerImage = call.getString("stickerImage");
        String link = call.getString("link");
        // Data URL: the base64 payload follows the first comma
        String[] parts = stickerImage.split(",");

        try {
            // A string such as "data:image/png;base64,<payload>" splits into the prefix and the
            // payload, and only the payload is decoded.
            mStickerFile = saveImage(getContext(), parts[1]);
        } catch (IOException e) {
            Log.d(getLogTag(), "Exception");
        }

        JSObject ret = new JSObject();
        try {
            SnapContent snapContent = new SnapLiveCameraContent();
            snapContent.setAttachmentUrl(link);

            SnapSticker snapSticker = mediaFactory.getSnapStickerFromFile(mStickerFile);

            // Set size and position
            snapSticker.setWidthDp(Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density);
            // Height also uses the screen width, so the sticker is square and as wide as the
            // screen in dp. For example, 1080 px at density 3.0 gives 360 dp each way.
            snapSticker.setHeightDp(Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density);
            // Position is given as fractions of the frame: centered horizontally and three
            // quarters of the way down.
            snapSticker.setPosX(0.5f);
            snapSticker.setPosY(0.75f);

            snapContent.setSnapSticker(snapSticker);

            // Share content to Snapchat
            snapCreativeKitApi.send(snapContent);

            ret.put("response", "success");
        } catch (SnapStickerSizeException e) {
            ret.put("response", "fail");
        }

        getContext().getCacheDir().deleteOnExit();

        // Resolves in both branches, so the JavaScript side always reads the response key.
        call.resolve(ret);
    }

    /**
     * Decodes with Base64.DEFAULT flags into a uniquely named sticker*.png in the cache directory.
     * It returns null if the stream cannot be opened or the write fails. An IOException from
     * createTempFile goes to the caller.
     */
    private static File saveImage(final Context context, final String base64Sticker) throws IOException {
        final byte[] imageAsBytes = Base64.decode(base64Sticker, Base64.DEFAULT);
        final File file = File.createTempFile("sticker", ".png", context.getCacheDir());
        // Only the file itself can be deleted on exit: the cache directory is not empty.
        file.deleteOnExit();

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
        try {
            bufferedOutputStream.write(imageAsBytes);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Closing in finally flushes the buffered bytes to the file before it is returned.
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
