/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview.di;

public abstract class ReconciliationReviewDiMarker {
}
