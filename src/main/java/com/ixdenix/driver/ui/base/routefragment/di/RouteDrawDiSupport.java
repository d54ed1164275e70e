/*
 * Empty abstract class declaring nothing; it has no state and no methods.
 */
package com.ixdenix.driver.ui.base.routefragment.di;

public abstract class RouteDrawDiSupport {

}
