/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.di;

public abstract class BadgeComplimentDiHolder {
}
