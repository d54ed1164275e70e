/*
 * Declares an interface with no members and an empty companion object.
 */
package com.ixdenix.driver.utility

interface HttpStatusCode {
    companion object
}
