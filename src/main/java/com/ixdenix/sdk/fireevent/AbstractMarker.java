/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.ixdenix.sdk.fireevent;

public abstract class AbstractMarker {}
