// Stand-in for Capacitor's Android bridge (not served from a registry this project reaches).
package com.getcapacitor;

import android.content.Context;

/** Base class of the native plugins: the bridge hands each its context, then calls load(). */
public class Plugin {
    private Bridge bridge;

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public Context getContext() {
        return bridge.getContext();
    }

    public String getLogTag() {
        return "Capacitor/" + getClass().getSimpleName();
    }

    public void load() {
    }
}
