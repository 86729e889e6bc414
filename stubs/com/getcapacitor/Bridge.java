// Stand-in for Capacitor's Android bridge (not served from a registry this project reaches).
package com.getcapacitor;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Creates and loads the registered plugins, and routes the web app's calls to their methods. */
public class Bridge {
    private final Context context;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public Bridge(Context context, List<Class<? extends Plugin>> pluginClasses) {
        this.context = context;
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            NativePlugin annotation = pluginClass.getAnnotation(NativePlugin.class);
            String id = annotation != null && !annotation.name().isEmpty() ? annotation.name() : pluginClass.getSimpleName();
            try {
                Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
                plugin.setBridge(this);
                plugin.load();
                plugins.put(id, plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create plugin " + id, e);
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void callPluginMethod(String pluginId, String methodName, PluginCall call) {
        Plugin plugin = plugins.get(pluginId);
        if (plugin == null) {
            throw new IllegalArgumentException("No plugin " + pluginId);
        }
        try {
            Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
            if (!method.isAnnotationPresent(PluginMethod.class)) {
                throw new IllegalArgumentException(methodName + " is not a plugin method");
            }
            // Invokes the method directly on the caller's thread, whereas Capacitor posts plugin
            // calls to a background handler thread.
            method.invoke(plugin, call);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot call " + pluginId + "." + methodName, e);
        }
    }
}
