/*
 * The id and value of one custom field as supplied in a SupportModel, copied one-to-one into
 * CustomValues.
 */
package com.ixdenix.driver.pathaodesk

class ReportField(
    val fieldId: Long,
    val value: String,
)
