/*
 * Declares an empty abstract type in the home DI package, with no members.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.di;

public abstract class EarningHomeDiMarker {
}
