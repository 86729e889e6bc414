// Stand-in for Snap Kit's Creative Kit SDK (not served from a registry this project reaches).
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapSticker;

/** What is sent to Snapchat: an optional sticker and an attachment URL. */
public abstract class SnapContent {
    private String attachmentUrl;
    private SnapSticker snapSticker;

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }

    public SnapSticker getSnapSticker() {
        return snapSticker;
    }
}
