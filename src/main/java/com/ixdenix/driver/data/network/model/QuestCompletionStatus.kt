/*
 * Carries a quest's completion result as parsed by Gson, including a title sent in three languages
 * and an is_achieved flag that is exposed only through methods.
 */
package com.ixdenix.driver.data.network.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class QuestCompletionStatus {

    @SerializedName("vertical")
    val vertical:String? = null

    @SerializedName("quest_type")
    val questType:String? = null

    @SerializedName("disbursement_type")
    val disbursementType:String? = null

    @SerializedName("is_achieved")
    private val isAchieved:Boolean = false

    @SerializedName("completed_ride")
    val completedRide:Long? = null

    @SerializedName("award")
    val award:Long? = null

    @SerializedName("title")
    private val title:String? = null

    @SerializedName("title_bn")
    private val titleBn:String? = null

    @SerializedName("title_np")
    private val titleNp:String? = null

    /**
     * Locale "bn" returns titleBn and "ne" returns titleNp, each only when that translation is
     * non-empty. Any other locale, or a null or empty translation, falls back to title, which may
     * itself be null. For example, getLocalizedTitle("ne") with an empty titleNp returns title.
     */
    fun getLocalizedTitle(locale: String): String? {
        if (locale == "bn" && !TextUtils.isEmpty(titleBn)) {
            return titleBn
        }
        return if (locale == "ne" && !TextUtils.isEmpty(titleNp)) titleNp else title
    }

    /**
     * Returns the private is_achieved value, which stays false when the key is absent.
     */
    fun isAchieved(): Boolean {
        return isAchieved
    }
}
