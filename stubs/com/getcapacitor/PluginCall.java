// Stand-in for Capacitor's Android bridge (not served from a registry this project reaches).
package com.getcapacitor;

import java.util.concurrent.CompletableFuture;

/** One call from the web app: its options, and the future that receives what the plugin resolves or rejects. */
public class PluginCall {
    private final JSObject data;
    private final CompletableFuture<JSObject> resolved = new CompletableFuture<>();

    public PluginCall(JSObject data) {
        this.data = data;
    }

    public String getString(String name) {
        Object value = data.opt(name);
        return value instanceof String ? (String) value : null;
    }

    public Integer getInt(String name) {
        Object value = data.opt(name);
        return value instanceof Integer ? (Integer) value : null;
    }

    public void resolve(JSObject result) {
        resolved.complete(result);
    }

    /** Fails the web app's promise with this message. */
    public void reject(String message) {
        resolved.completeExceptionally(new Exception(message));
    }

    /** What the web app's promise would receive: the result, or the rejection's message as the cause. */
    public CompletableFuture<JSObject> resolved() {
        return resolved;
    }
}
