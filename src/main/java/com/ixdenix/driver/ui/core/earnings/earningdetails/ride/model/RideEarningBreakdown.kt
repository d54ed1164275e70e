package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model

/**
 * The ride earnings' "earning_breakdown" object; no screen reads its fields.
 */
class RideEarningBreakdown
