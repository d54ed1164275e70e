/*
 * Models a quest from the server, which Gson parses and Parcelize makes Parcelable so it can be
 * passed between Android components. Computed properties add defaults on top of the raw fields.
 * geoCoverage falls back to the condition's list, _type falls back to regular, and
 * progressPercentage is computed from orderCompleted and orderTarget through CommonTasks. Private
 * fields stay hidden behind these getters, but the custom toString still prints them.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.utility.CommonTasks
import kotlinx.parcelize.Parcelize

/**
 * Container class for quest related data
 */
@Parcelize
data class Quest(
    @SerializedName("id")
    val questId:String?,

    @SerializedName("status")
    val status:String?,

    @SerializedName("vertical")
    val vertical: String,

    @SerializedName("started_at")
    val startedAt:String?,

    @SerializedName("ended_at")
    val endedAt:String?,

    @SerializedName("duration_type")
    val durationType:Int,

    @SerializedName("order_completed")
    val orderCompleted:Int,

    @SerializedName("order_target")
    val orderTarget:Int,

    @SerializedName("title")
    val title:LocalizedData?,

    @SerializedName("quest_restaurants")
    private val questRestaurants:Boolean,

    @SerializedName("conditions")
    val condition:QuestCondition?,

    @SerializedName("progress")
    val progress:QuestProgress?,

    @SerializedName("step_target")
    val stepTarget:Int,

    @SerializedName("step_order")
    val stepOrder:Int?,

    @SerializedName("tier_info")
    val tierInfo:TierInfo?,

    @SerializedName("type")
    private var type:String?,

    @SerializedName("geo_coverage")
    private val _geoCoverages:List<String>?,

    ):Parcelable {

    // condition.geo_coverage and geo_coverage can have different json structures.
    // geo_coverage can be either populated from main json geo_coverage or from condition's geo_coverage json.
    // If the main json has no geo_coverage field present, get it from condition field
    val geoCoverage get() = _geoCoverages ?: condition?.geoCoverage

    /**
     * quest progress percentage value
     */
    val progressPercentage get() = CommonTasks.calculatePercentage(orderCompleted, orderTarget)

    /**
     * Reads the private nullable type, so a quest whose type key is missing or null counts as
     * "regular".
     */
    val _type get() = type ?: "regular"

    /**
     * True only when the resolved coverage list contains the exact string intra_city. When both
     * the top-level and the condition lists are null, the result is false.
     */
    val isIntraCity get() = geoCoverage?.contains("intra_city") ?: false

    /**
     * Public read-only access to the private quest_restaurants flag.
     */
    val isQuestRestaurant get() = questRestaurants

    override fun toString(): String {
        // Prints the raw type and _geoCoverages rather than the resolved _type and geoCoverage.
        // Several labels, such as questStatus, startAt and isQuestForRestaurant, differ from the
        // property names.
        return "Quest(questId=$questId, questStatus=$status, vertical=$vertical, startAt=$startedAt, " +
                "endAt=$endedAt, durationType=$durationType, orderCompleted=$orderCompleted, " +
                "orderTarget=$orderTarget, title=$title, isQuestForRestaurant=$questRestaurants, " +
                "condition=$condition, progress=$progress, stepTarget=$stepTarget, " +
                "stepOrder=$stepOrder, tierInfo=$tierInfo, _type=$type, " +
                "_geoCoverages=$_geoCoverages)"
    }
}
