// Stand-in for Snap Kit's Creative Kit SDK (not served from a registry this project reaches).
package com.snapchat.kit.sdk.creative.models;

/** Content shown over Snapchat's live camera. */
public class SnapLiveCameraContent extends SnapContent {
}
