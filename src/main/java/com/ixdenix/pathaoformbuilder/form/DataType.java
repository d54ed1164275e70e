/*
 * Enumerates four value kinds: int, double, long and string.
 */
package com.ixdenix.pathaoformbuilder.form;

public enum DataType {
    INT,
    DOUBLE,
    LONG,
    STRING;
}
