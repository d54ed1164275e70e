/*
 * Lists two keyboard kinds, numeric and text.
 */
package com.ixdenix.pathaoformbuilder.form;

public enum KeyboardType {
    Number, TEXT

}
