/*
 * Declares an empty public class with no fields or methods.
 */
package com.lantevio.utils;

public class EventContants {
}
