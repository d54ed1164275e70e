/*
 * Accumulates one analytics event: a name plus a Bundle of typed parameters. Parameter handlers
 * call putParam, putTypedParam or setParams while an event is built, EventMethodService adds
 * global parameters last, and each channel handler then reads the name and the Bundle. The Bundle
 * is one mutable object, so a later put under the same key replaces an earlier one.
 */
package com.ixdenix.sdk.fireevent;

import android.os.Bundle;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

class EventBuilder {
    /**
     * Starts as a fresh Bundle but may be swapped by setParams for a caller-supplied one, after
     * which every put writes into that caller's Bundle.
     */
    private Bundle params;
    private String eventName;

    EventBuilder() {
        this.params = new Bundle();
    }

    /**
     * Merges each entry through putParam, so values of unsupported types are dropped and keys
     * already present are overwritten.
     */
    void addParams(HashMap<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            putParam(entry.getKey(), entry.getValue());
        }
    }

    Bundle getParams() {
        return params;
    }

    String getEventName() {
        return eventName;
    }

    void setParams(Bundle params) {
        this.params = params;
    }

    void setEventName(String eventName) {
        this.eventName = eventName;
    }


    /**
     * Chooses the Bundle put by the runtime class of value; a null value or any other class, such
     * as a Character or a List, matches no branch and is ignored.
     */
    void putParam(String key, Object value) {
        if (value instanceof String) {
            params.putString(key, (String) value);
        } else if (value instanceof Integer) {
            params.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            params.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            params.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            params.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            params.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            params.putShort(key, (Short) value);
        }
    }

    /**
     * Chooses the Bundle put by the declared parameter type rather than the value, treating
     * primitive and boxed forms alike; e.g. a parameter declared int arrives boxed as Integer and
     * goes through putInt. Types outside these seven are ignored.
     */
    void putTypedParam(String key, Object value, Type type) {
        if (type == String.class) {
            params.putString(key, (String) value);
        } else if (type == int.class || type == Integer.class) {
            params.putInt(key, (Integer) value);
        } else if (type == boolean.class || type == Boolean.class) {
            params.putBoolean(key, (Boolean) value);
        } else if (type == long.class || type == Long.class) {
            params.putLong(key, (Long) value);
        } else if (type == double.class || type == Double.class) {
            params.putDouble(key, (Double) value);
        } else if (type == float.class || type == Float.class) {
            params.putFloat(key, (Float) value);
        } else if (type == short.class || type == Short.class) {
            params.putShort(key, (Short) value);
        }
    }


}
