/*
 * An empty abstract class: it has no members and cannot be instantiated directly.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.di;

public abstract class ImprovementDiHelper {
}
