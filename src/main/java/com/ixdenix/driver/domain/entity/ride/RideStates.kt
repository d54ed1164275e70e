/*
 * Declares a singleton object named RideStates that has no members.
 */
package com.ixdenix.driver.domain.entity.ride

object RideStates
