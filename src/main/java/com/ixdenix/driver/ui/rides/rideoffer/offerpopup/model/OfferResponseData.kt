package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model

/**
 * The "data" object of a ride offer action response. Nothing reads its fields, so Gson skips the
 * keys it carries.
 */
class OfferResponseData
