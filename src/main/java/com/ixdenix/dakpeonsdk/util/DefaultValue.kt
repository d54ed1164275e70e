/*
 * Declares DefaultValue, a singleton object with no members of its own.
 */
package com.ixdenix.dakpeonsdk.util

object DefaultValue
