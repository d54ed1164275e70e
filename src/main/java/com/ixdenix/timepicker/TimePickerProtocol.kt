package com.ixdenix.timepicker

/**
 * Has no members. IxdenixTimePickerWidget implements it as a marker.
 */
interface TimePickerProtocol
