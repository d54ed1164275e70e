package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model

/**
 * The "parcel" object of a parcel status reply. Nothing reads its fields, so Gson skips the keys
 * it carries.
 */
class ParcelsModel
