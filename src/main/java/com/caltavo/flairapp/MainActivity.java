/*
 * Starts the app's Capacitor bridge activity and registers two native sticker plugins with it
 * while the activity is being created.
 */
package com.caltavo.flairapp;

import android.os.Bundle;

import com.caltavo.snapacitor.creative.kit.SnapacitorCreativeKitPlugin;
import com.caltavo.snapacitor.sticker.kit.SnapacitorStickerKitPlugin;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.Plugin;

import java.util.ArrayList;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Initializes the Bridge with the app's native plugins
    this.init(savedInstanceState, new ArrayList<Class<? extends Plugin>>() {{
      // Another native plugin needs its own add call in this list to be registered through this
      // init.
      add(SnapacitorStickerKitPlugin.class);
      add(SnapacitorCreativeKitPlugin.class);
    }});
  }
}
