/*
 * Runtime parameter annotation with one required string value, readable through reflection once
 * the program is running.
 */
package com.ixdenix.sdk.fireevent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {

    String value();
}
