package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model

/**
 * The "data" object of a counter-offer response. Nothing reads its fields, so Gson skips the keys
 * it carries.
 */
class CounterResponseData
