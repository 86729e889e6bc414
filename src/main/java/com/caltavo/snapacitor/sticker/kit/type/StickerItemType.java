/*
 * Lists sticker item kinds, each with a raw string equal to its name, and maps strings back with
 * $UNKNOWN as the fallback.
 */
package com.caltavo.snapacitor.sticker.kit.type;

public enum StickerItemType {
    BITMOJI_STICKERS("BITMOJI_STICKERS"),
    GIF("GIF"),
    SNAPCHAT_STICKERS("SNAPCHAT_STICKERS"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    StickerItemType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Exact, case-sensitive match; null or unmatched input returns $UNKNOWN.
     */
    public static StickerItemType safeValueOf(String rawValue) {
        for (StickerItemType item : values()) {
            if (item.rawValue.equals(rawValue)) {
                return item;
            }
        }
        return $UNKNOWN;
    }
}
