/*
 * Declares an interface whose only member is an empty companion object.
 */
package com.ixdenix.driver.utility

interface Constants {
    companion object
}
