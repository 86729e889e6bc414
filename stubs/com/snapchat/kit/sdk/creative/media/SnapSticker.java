// Stand-in for Snap Kit's Creative Kit SDK (not served from a registry this project reaches).
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

/** A sticker image with its size in dp and its position as fractions of the screen. */
public class SnapSticker {
    private final File file;
    private float widthDp;
    private float heightDp;
    private float posX;
    private float posY;

    SnapSticker(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setWidthDp(float widthDp) {
        this.widthDp = widthDp;
    }

    public float getWidthDp() {
        return widthDp;
    }

    public void setHeightDp(float heightDp) {
        this.heightDp = heightDp;
    }

    public float getHeightDp() {
        return heightDp;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosX() {
        return posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public float getPosY() {
        return posY;
    }
}
