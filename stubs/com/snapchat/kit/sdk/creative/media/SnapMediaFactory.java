// Stand-in for Snap Kit's Creative Kit SDK (not served from a registry this project reaches).
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;

import java.io.File;

/** Makes Creative Kit media from files, checking the sticker size limit of 1 MB. */
public class SnapMediaFactory {
    static final long MAX_STICKER_BYTES = 1024 * 1024;

    public SnapSticker getSnapStickerFromFile(File file) throws SnapStickerSizeException {
        if (file.length() > MAX_STICKER_BYTES) {
            throw new SnapStickerSizeException("Sticker is " + file.length() + " bytes, over 1 MB");
        }
        return new SnapSticker(file);
    }
}
