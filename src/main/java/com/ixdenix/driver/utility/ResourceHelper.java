/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.ixdenix.driver.utility;

public abstract class ResourceHelper {
}
