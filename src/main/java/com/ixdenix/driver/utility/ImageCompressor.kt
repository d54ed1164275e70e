/*
 * Declares an empty singleton object with no members or state.
 */
package com.ixdenix.driver.utility

object ImageCompressor
