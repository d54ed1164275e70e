/*
 * Declares a singleton object that has no members.
 */
package com.ixdenix.driver.domain.entity

object PaymentMethodByType
