// Stand-in for Capacitor's Android bridge (not served from a registry this project reaches).
package com.getcapacitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a plugin class; the bridge finds it by name, or by its class's simple name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NativePlugin {
    String name() default "";
}
