/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.ixdenix.driver.ui.core.inapptraining.di;

public abstract class InAppTrainingDiHolder {
}
