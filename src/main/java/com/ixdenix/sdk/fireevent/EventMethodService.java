/*
 * Turns one annotated interface method into a reusable event recipe and applies it to each call's
 * arguments. The nested Builder reflects over the method once: the tracker annotation supplies the
 * default event name and the channel list, and the single recognized annotation on each parameter
 * becomes a ParameterHandler at the same index. buildEvent then runs those handlers in parameter
 * order against a new EventBuilder, checks the name, and appends global parameters. EventSender
 * reads the channel handlers exposed here to deliver the result.
 */
package com.ixdenix.sdk.fireevent;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixdenix.sdk.fireevent.annotation.BundleParam;
import com.ixdenix.sdk.fireevent.annotation.DynamicParam;
import com.ixdenix.sdk.fireevent.annotation.EventChannel;
import com.ixdenix.sdk.fireevent.annotation.EventName;
import com.ixdenix.sdk.fireevent.annotation.EventTracker;
import com.ixdenix.sdk.fireevent.annotation.Param;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;

final class EventMethodService {
    /**
     * One handler per method parameter, index-aligned with the proxy's argument array.
     */
    private final ParameterHandler<?>[] parameterHandlers;
    private final String eventName;
    /**
     * Package-visible so EventSender can iterate the channels in annotation order.
     */
    final EventHandler<?>[] eventHandlers;

    private EventMethodService(Builder builder) {
        this.eventName = builder.eventName;
        this.parameterHandlers = Builder.getParameterHandlers(builder);
        this.eventHandlers = Builder.getEventHandlers(builder);
    }

    /**
     * Creates a fresh EventBuilder per call, so nothing carries over between invocations; the
     * proxy passes a null array for a method without parameters.
     */
    EventBuilder buildEvent(@Nullable Object[] args, HashMap<String, Object> globalParams) {
        EventBuilder eventBuilder = new EventBuilder();

        eventBuilder.setEventName(eventName);

        // Unchecked cast so each handler can take the raw Object argument; the handler's own cast
        // enforces the expected type.
        ParameterHandler<Object>[] handlers = (ParameterHandler<Object>[]) parameterHandlers;

        // A null array counts as zero arguments; e.g. a no-parameter method has zero handlers and
        // passes the check, while a two-parameter method receiving null fails it.
        int argumentCount = args != null ? args.length : 0;
        // Non-null once build has run, because build allocates the array even for zero parameters.
        if (handlers != null) {
            if (argumentCount != handlers.length) {
                throw new IllegalArgumentException("Argument count (" + argumentCount + ") doesn't match expected count (" + handlers.length + ")");
            }
            for (int i = 0; i < argumentCount; i++) {
                Object arg = args[i];
                // Arguments that Utils.isNullOrEmpty rejects are skipped, so their key is absent
                // from the Bundle instead of failing the call.
                if (!Utils.isNullOrEmpty(arg)) {
                    handlers[i].apply(eventBuilder, arg);
                }
            }
        }

        // Checked after the handlers so an @EventName argument can supply or replace the
        // annotation's name; e.g. an empty annotation name plus an argument of login passes.
        if (eventBuilder.getEventName().length() == 0) {
            throw new RuntimeException("Event Name is empty");
        }
        // Global parameters go in last, so a global key replaces a method argument with the same
        // key, and with @BundleParam they are written into the caller's Bundle.
        if (!Utils.isNullOrEmpty(globalParams)) {
            eventBuilder.addParams(globalParams);
        }
        return eventBuilder;
    }

    /**
     * Gathers reflection data in the constructor and does all validation and handler creation in
     * build, which must run before the static getters return anything.
     */
    static final class Builder {
        final Method method;
        final Annotation[] annotations;
        final Annotation[][] parameterAnnotations;
        final Type[] parameterTypes;
        /**
         * Filled by build; null until then.
         */
        private ParameterHandler<?>[] parameterHandlers;
        /**
         * Filled while parsing the tracker annotation and stays null if the method has none.
         */
        private EventHandler<?>[] eventHandlers;
        final FireEvent fireEvent;

        EventChannel[] channels;
        String eventName;

        private boolean bundleParamFound;
        private boolean normalParamFound;

        Builder(FireEvent fireEvent, Method method) {
            this.method = method;
            this.annotations = method.getAnnotations();
            this.parameterAnnotations = method.getParameterAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.fireEvent = fireEvent;
        }


        /**
         * Appends the declaring interface and method after the formatted text, e.g. Event name
         * must be String followed by a line for method Tracker.onLogin.
         */
        private RuntimeException newException(String message, Object... args) {
            return new IllegalArgumentException(String.format(message, args) + "\n    for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName());
        }

        /**
         * Adds the one-based position before formatting, so p of 0 reports parameter #1 and any %s
         * in message still receives args.
         */
        private RuntimeException newParameterException(int p, String message, Object... args) {
            return newException(message + " (parameter #" + (p + 1) + ")", args);
        }

        /**
         * Each handler gets this FireEvent's client and enable flag for its channel, with
         * throwOnError as the logging switch; a channel matching neither branch yields null.
         */
        private EventHandler<?> createEventHandler(EventChannel eventChannel) {
            if (eventChannel.equals(EventChannel.FIREBASE)) {
                return new EventHandler.FireBaseEvent(fireEvent.firebaseAnalytics, fireEvent.firebaseEnabled, fireEvent.throwOnError);
            } else if (eventChannel.equals(EventChannel.FACEBOOK)) {
                return new EventHandler.FaceBookEvent(fireEvent.facebookLogger, fireEvent.facebookEnabled, fireEvent.throwOnError);
            }
            return null;
        }

        /**
         * Acts only on the tracker annotation and lets every other method annotation pass. An
         * empty channel list is rejected, and each handler is stored at its channel's index.
         */
        private void parseEventAnnotation(Annotation annotation) {
            if (annotation instanceof EventTracker) {
                EventTracker eventTracker = (EventTracker) annotation;
                this.channels = eventTracker.channel();
                this.eventName = eventTracker.name();
                if (this.channels == null || channels.length == 0) {
                    throw new RuntimeException("No EventType specified");
                }
                this.eventHandlers = new EventHandler<?>[channels.length];
                for (int i = 0; i < channels.length; i++) {
                    EventHandler<?> eventHandler = createEventHandler(channels[i]);
                    if (eventHandler != null) {
                        this.eventHandlers[i] = eventHandler;
                    }
                }

            }
        }

        /**
         * Maps one annotation to a handler after type checks; returning null tells parseParameter
         * the annotation belongs to something else, such as a nullability marker.
         */
        private ParameterHandler<?> parseParameterAnnotation(int p, Type type, Annotation annotation) {
            if (annotation instanceof BundleParam) {
                // The duplicate check runs before the type check, so a second @BundleParam fails
                // even when its type is Bundle.
                if (bundleParamFound) {
                    throw newParameterException(p, "Multiple @BundleParam method annotations found.");
                }

                if (normalParamFound) {
                    throw newParameterException(p, "@BundleParam and @EventParam is not allowed together.");
                }
                this.bundleParamFound = true;
                // Exact class comparison, so a subclass of Bundle is rejected.
                if (type == Bundle.class) {
                    return new ParameterHandler.BundleParameter();
                }
                throw newParameterException(p, "@Param must be of bundle type");
            } else if (annotation instanceof Param) {
                if (bundleParamFound) {
                    throw newParameterException(p, "@BundleParam and @EventParam is not allowed together.");
                }
                normalParamFound = true;
                // The annotation value becomes the Bundle key, and the declared type later selects
                // the put method.
                String name = ((Param) annotation).value();
                return new ParameterHandler.NormalParameter(name, type);

            } else if (annotation instanceof EventName) {
                if (String.class != type) {
                    throw newParameterException(p, "Event name must be String");
                }
                return new ParameterHandler.NameParameter();

            } else if (annotation instanceof DynamicParam) {
                // Compares against the raw class, so a parameter declared as
                // DynamicParamModel<String> is a ParameterizedType and fails this check.
                if (type != DynamicParamModel.class) {
                    throw newParameterException(p, "Parameter type must be DynamicParamModel.class");
                }
                return new ParameterHandler.DynamicParameterHandler();
            }

            return null; // Not a FireEvent parameter annotation.
        }

        /**
         * Requires exactly one recognized annotation per parameter: none or two both throw, while
         * unrecognized annotations are ignored.
         */
        private ParameterHandler<?> parseParameter(int p, Type type, Annotation[] annotations) {
            ParameterHandler<?> result = null;
            for (Annotation annotation : annotations) {
                ParameterHandler<?> annotationAction = parseParameterAnnotation(p, type, annotation);
                if (annotationAction == null) {
                    continue;
                }

                if (result != null) {
                    throw newParameterException(p, "Multiple FireEvent annotations found, only one allowed.");
                }
                result = annotationAction;
            }

            if (result == null) {
                throw newParameterException(p, "Parameter without annotation is not allowed");
            }

            return result;
        }

        /**
         * Static accessors let the outer constructor read the builder's private arrays.
         */
        static ParameterHandler[] getParameterHandlers(Builder builder) {
            return builder.parameterHandlers;
        }


        static EventHandler[] getEventHandlers(Builder builder) {
            return builder.eventHandlers;
        }


        /**
         * Parses method annotations first, then each parameter in declaration order; the first
         * failure throws with that parameter's position and no service is created.
         */
        EventMethodService build() {

            for (Annotation annotation : annotations) {
                parseEventAnnotation(annotation);
            }

            int parameterCount = parameterAnnotations.length;
            parameterHandlers = new ParameterHandler<?>[parameterCount];
            for (int p = 0; p < parameterCount; p++) {
                Type parameterType = parameterTypes[p];
                // Rejects types flagged by Utils.hasUnresolvableType, which the message describes
                // as type variables or wildcards, before any annotation is read.
                if (Utils.hasUnresolvableType(parameterType)) {
                    throw newParameterException(p, "Parameter type must not include a type variable or wildcard: %s", parameterType);
                }
                Annotation[] parameterAnnotations = this.parameterAnnotations[p];
                // Reflection gives an empty array for an unannotated parameter, which
                // parseParameter then rejects.
                if (parameterAnnotations != null) {
                    parameterHandlers[p] = parseParameter(p, parameterType, parameterAnnotations);
                } else {
                    throw newParameterException(p, "Parameter without annotation is not allowed");
                }
            }

            return new EventMethodService(this);
        }
    }
}
