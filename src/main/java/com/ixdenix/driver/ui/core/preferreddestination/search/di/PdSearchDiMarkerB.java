/*
 * Declares an abstract class with an empty body and no members.
 */
package com.ixdenix.driver.ui.core.preferreddestination.search.di;

public abstract class PdSearchDiMarkerB {
}
