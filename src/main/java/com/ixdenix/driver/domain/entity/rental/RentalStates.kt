/*
 * An empty singleton object: it declares no members, fields or values.
 */
package com.ixdenix.driver.domain.entity.rental

object RentalStates
