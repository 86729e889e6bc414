// Stand-in for Snap Kit's Creative Kit SDK (not served from a registry this project reaches).
package com.snapchat.kit.sdk.creative.exceptions;

/** Thrown for a sticker file over the Creative Kit's size limit. */
public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException(String message) {
        super(message);
    }
}
