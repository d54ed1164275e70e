/*
 * Declares an empty abstract class with no members in this package.
 */
package com.ixdenix.driver.ui.core.support.helphome.di;

public abstract class HelpHomeDiStub {
}
