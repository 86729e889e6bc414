/*
 * Sticker kinds carry raw strings equal to their names. safeValueOf scans them with a
 * case-sensitive match, so a null or unrecognized string, such as "gif", returns $UNKNOWN.
 */
package com.caltavo.graphql.type;

public enum StickerItemType  {
  BITMOJI_STICKERS("BITMOJI_STICKERS"),

  GIF("GIF"),

  SNAPCHAT_STICKERS("SNAPCHAT_STICKERS"),

  // FALLBACK FOR UNKNOWN VALUES
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StickerItemType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static StickerItemType safeValueOf(String rawValue) {
    for (StickerItemType enumValue : StickerItemType.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
