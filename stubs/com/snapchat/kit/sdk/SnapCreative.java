// Stand-in for Snap Kit's Creative Kit SDK (not served from a registry this project reaches).
package com.snapchat.kit.sdk;

import android.content.Context;

import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;

/** Entry point of the Creative Kit. */
public final class SnapCreative {
    private SnapCreative() {
    }

    public static SnapCreativeKitApi getApi(Context context) {
        return new SnapCreativeKitApi(context);
    }

    public static SnapMediaFactory getMediaFactory(Context context) {
        return new SnapMediaFactory();
    }
}
