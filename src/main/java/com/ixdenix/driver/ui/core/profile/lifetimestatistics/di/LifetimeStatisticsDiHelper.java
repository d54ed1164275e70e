/*
 * An abstract class with an empty body; nothing is declared inside it.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics.di;

public abstract class LifetimeStatisticsDiHelper {
}
