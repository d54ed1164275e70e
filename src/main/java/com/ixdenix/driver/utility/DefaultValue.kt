/*
 * Declares a singleton object that has no members.
 */
package com.ixdenix.driver.utility

object DefaultValue
