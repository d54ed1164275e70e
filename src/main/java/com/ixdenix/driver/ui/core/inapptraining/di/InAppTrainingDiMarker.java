/*
 * Declares an empty abstract type that has no members.
 */
package com.ixdenix.driver.ui.core.inapptraining.di;

public abstract class InAppTrainingDiMarker {
}
