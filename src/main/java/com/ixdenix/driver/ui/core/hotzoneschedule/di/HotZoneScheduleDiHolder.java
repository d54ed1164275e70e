/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.di;

public abstract class HotZoneScheduleDiHolder {
}
