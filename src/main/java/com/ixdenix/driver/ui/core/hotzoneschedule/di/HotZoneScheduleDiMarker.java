/*
 * Declares an empty abstract type that has no members.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.di;

public abstract class HotZoneScheduleDiMarker {
}
