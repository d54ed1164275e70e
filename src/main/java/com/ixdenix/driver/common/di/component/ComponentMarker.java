/*
 * Empty abstract class with no members, so extending it adds no behavior or state.
 */
package com.ixdenix.driver.common.di.component;

public abstract class ComponentMarker {
}
