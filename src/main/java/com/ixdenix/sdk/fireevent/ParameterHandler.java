/*
 * Strategies that copy one method argument into an EventBuilder, one subclass per parameter
 * annotation kind. EventMethodService creates them at build time and calls apply only for
 * non-empty arguments, in parameter order, so a later handler can overwrite what an earlier one
 * set.
 */
package com.ixdenix.sdk.fireevent;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;

abstract class ParameterHandler<T> {
    abstract void apply(EventBuilder eventBuilder, @NonNull T value);


    static final class BundleParameter extends ParameterHandler<Object> {

        @Override
        void apply(EventBuilder eventBuilder, @NonNull Object value) {
            Utils.checkNotNull(value, "Event Parameter is null");
            // Replaces the whole Bundle, discarding anything earlier parameters put.
            eventBuilder.setParams((Bundle) value);
        }
    }

    static final class NameParameter extends ParameterHandler<Object> {

        @Override
        void apply(EventBuilder eventBuilder, @NonNull Object value) {
            // Overrides the name taken from the tracker annotation.
            eventBuilder.setEventName((String) value);
        }
    }

    static final class NormalParameter extends ParameterHandler<Object> {
        private final String name;
        private final Type type;

        NormalParameter(String name, Type type) {
            this.name = name;
            this.type = type;
        }

        @Override
        void apply(EventBuilder eventBuilder, @NonNull Object value) {
            eventBuilder.putTypedParam(name, value, type);
        }
    }


    static final class DynamicParameterHandler extends ParameterHandler<DynamicParamModel> {

        @Override
        void apply(EventBuilder eventBuilder, @NonNull DynamicParamModel value) {
            // An entry with a null or empty key is dropped rather than stored.
            if (Utils.isNullOrEmpty(value.getKey())) {
                return;
            }
            eventBuilder.putParam(value.getKey(), value.getValue());
        }
    }
}
