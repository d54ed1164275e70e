/*
 * Gson data class that holds nullable compliment and improvement lists, each with its own nullable
 * empty-state message.
 */
package com.ixdenix.driver.domain.entity.profile.compliments

import com.google.gson.annotations.SerializedName

data class ComplimentDataEntity(
    @SerializedName("compliments")
    val compliments: ArrayList<ComplimentEntity>?,
    @SerializedName("improvements")
    val improvements: ArrayList<ImprovementEntity>?,
    @SerializedName("compliment_empty_message")
    val complimentEmptyMessage: String?,
    @SerializedName("improvement_empty_message")
    val improvementEmptyMessage: String?
) {
    /**
     * The no-argument constructor leaves all four fields null.
     */
    constructor() : this(null, null, null, null)
}
