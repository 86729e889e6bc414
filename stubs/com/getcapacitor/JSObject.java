// Stand-in for Capacitor's Android bridge (not served from a registry this project reaches).
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object handed between the web app and the plugins. */
public class JSObject extends JSONObject {
    public JSObject() {
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    public JSObject put(String key, String value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // Only a null key fails, and the plugins never pass one.
        }
        return this;
    }
}
