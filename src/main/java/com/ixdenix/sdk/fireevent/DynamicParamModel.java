/*
 * Immutable key and value pair passed as a dynamic-parameter argument; the package reads both
 * through package-private getters.
 */
package com.ixdenix.sdk.fireevent;

public class DynamicParamModel<T> {
    private final String key;
    private final T value;

    public DynamicParamModel(String key, T value) {
        this.key = key;
        this.value = value;
    }

    String getKey() {
        return key;
    }

    T getValue() {
        return value;
    }
}
