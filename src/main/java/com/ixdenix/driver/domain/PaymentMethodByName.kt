/*
 * Declares an empty singleton object with no members of its own.
 */
package com.ixdenix.driver.domain

object PaymentMethodByName
