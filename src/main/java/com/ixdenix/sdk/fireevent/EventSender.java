/*
 * Pairs a method recipe with one call's arguments: the constructor builds the event at once, so
 * argument and name errors surface before any channel is contacted, and dispatch then hands the
 * same EventBuilder to every channel handler in order.
 */
package com.ixdenix.sdk.fireevent;

import androidx.annotation.Nullable;

import java.util.HashMap;

class EventSender {
    private final EventMethodService eventMethodService;
    private final EventBuilder eventBuilder;

    EventSender(EventMethodService eventMethodService, @Nullable Object[] args, HashMap<String, Object> globalParams) {
        this.eventMethodService = eventMethodService;
        this.eventBuilder = eventMethodService.buildEvent(args, globalParams);
    }

    void dispatch() {
        for (EventHandler eventHandler : this.eventMethodService.eventHandlers) {
            eventHandler.send(eventBuilder);
        }
    }
}
