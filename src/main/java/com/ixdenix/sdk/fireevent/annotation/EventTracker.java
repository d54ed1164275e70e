/*
 * Runtime method annotation holding an optional event name, which defaults to an empty string, and
 * a required EventChannel array with no default.
 */
package com.ixdenix.sdk.fireevent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventTracker {

    String name() default "";

    EventChannel[] channel();
}
