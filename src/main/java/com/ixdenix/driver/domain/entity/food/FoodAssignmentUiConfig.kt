/*
 * Gson-mapped settings holding city ids, an enable flag and a new-assignment-screen flag, each
 * null when its key is absent.
 */
package com.ixdenix.driver.domain.entity.food

import com.google.gson.annotations.SerializedName

data class FoodAssignmentUiConfig(
    @SerializedName("city")
    var cityIds: List<Int>?,
    @SerializedName("is_enable")
    var isEnable: Boolean?,
    @SerializedName("show_new_assignment_screen")
    var showNewAssignmentScreen: Boolean?
)
