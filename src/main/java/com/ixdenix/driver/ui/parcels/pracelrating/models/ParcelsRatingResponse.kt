package com.ixdenix.driver.ui.parcels.pracelrating.models

/**
 * The "parcels" object of a parcel rating reply. Nothing reads its fields, so Gson skips the keys
 * it carries.
 */
class ParcelsRatingResponse
