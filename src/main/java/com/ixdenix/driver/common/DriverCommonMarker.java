package com.ixdenix.driver.common;

/**
 * Declares no members or constructors, so subclasses inherit only Object's behavior.
 */
public abstract class DriverCommonMarker {
}
