/*
 * Pairs a display title with a value; only value is var, so it can be replaced in place.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base.model

data class EarningUiData(
    val title: String,
    var value: String,
    val type: String? = null,
    val infoLeftDrawableId: Int? = null
)
