/*
 * Declares a singleton object that holds no members or state.
 */
package com.ixdenix.driver.domain.entity.parcel

object ParcelCategory
