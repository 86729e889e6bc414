// Stand-in for Snap Kit's Creative Kit SDK (not served from a registry this project reaches).
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapContent;

/** Hands content to the Snapchat app as an Intent. */
public class SnapCreativeKitApi {
    public static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(SNAPCHAT_PACKAGE)
                .putExtra("attachmentUrl", content.getAttachmentUrl());
        SnapSticker sticker = content.getSnapSticker();
        if (sticker != null) {
            intent.putExtra("sticker", Uri.fromFile(sticker.getFile()))
                    .putExtra("stickerWidthDp", sticker.getWidthDp())
                    .putExtra("stickerHeightDp", sticker.getHeightDp())
                    .putExtra("stickerPosX", sticker.getPosX())
                    .putExtra("stickerPosY", sticker.getPosY());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
