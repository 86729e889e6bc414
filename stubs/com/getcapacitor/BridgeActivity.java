// Stand-in for Capacitor's Android bridge (not served from a registry this project reaches).
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

/** The app's activity: init registers the plugins with a new bridge. No web view is shown. */
public class BridgeActivity extends Activity {
    private Bridge bridge;

    protected void init(Bundle savedInstanceState, List<Class<? extends Plugin>> plugins) {
        bridge = new Bridge(this, plugins);
    }

    public Bridge getBridge() {
        return bridge;
    }
}
