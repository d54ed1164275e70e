package com.ixdenix.driver.utility

import android.content.Context
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest

// ─────────────────────────────────────────────────────────────────────────────
// List queries
// ─────────────────────────────────────────────────────────────────────────────

/** Returns the first commission quest in the list that is active or processing, or null. */
fun findActiveCommissionQuest(quests: List<Quest>): Quest? {
    // The first match in list order wins, so later active or processing quests are ignored. The
    // type check is case-sensitive but the status check is not.
    for (quest in quests) {
        if (quest._type == "commission") {
            if ("active".equals(quest.status, ignoreCase = true) ||
                "processing".equals(quest.status, ignoreCase = true)
            ) return quest
        }
    }
    return null
}

/** Returns the regular quest with the highest [Quest.progressPercentage], or null. */
fun findHighestRegularQuest(quests: List<Quest>): Quest? {
    // Starting at Int.MIN_VALUE lets any regular quest win the first comparison. Strict
    // greater-than keeps the earliest quest on ties.
    var highestPercent = Int.MIN_VALUE
    var best: Quest? = null
    for (quest in quests) {
        if (quest._type == "regular" && quest.progressPercentage > highestPercent) {
            highestPercent = quest.progressPercentage
            best = quest
        }
    }
    return best
}

/** Returns the commission quest whose tier has the lowest award, or null. */
fun findLowestTierCommissionQuest(quests: List<Quest>): Quest? {
    // Commission quests without tier info are skipped, and on equal awards the earlier quest is
    // kept. For example, awards 5, 3, 3 pick the second quest.
    var lowestAward = Int.MAX_VALUE
    var currentQuest: Quest? = null
    for (quest in quests) {
        if (quest._type == "commission") {
            val tierInfo = quest.tierInfo
            if (tierInfo != null && tierInfo.award < lowestAward) {
                lowestAward = tierInfo.award
                currentQuest = quest
            }
        }
    }
    return currentQuest
}

/** Returns the quest whose [Quest.questId] equals [questId], or null. */
fun findQuestById(questId: String?, quests: List<Quest>): Quest? {
    // A null or empty id returns null without scanning, so a quest with an empty id is never
    // matched.
    if (questId.isNullOrEmpty()) return null
    for (quest in quests) {
        if (questId == quest.questId) return quest
    }
    return null
}

@JvmName("findActiveCommissionQuestIn")
fun List<Quest>.findActiveCommissionQuest(): Quest? = findActiveCommissionQuest(this)

@JvmName("findHighestRegularQuestIn")
fun List<Quest>.findHighestRegularQuest(): Quest? = findHighestRegularQuest(this)

@JvmName("findLowestTierCommissionQuestIn")
fun List<Quest>.findLowestTierCommissionQuest(): Quest? = findLowestTierCommissionQuest(this)

// ─────────────────────────────────────────────────────────────────────────────
// UI helpers
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Determines the trip-type label to append to the quest title.
 *
 * @param geoCoverage list of geo-coverage strings from the quest
 * @param capitalize  when `true` returns "Intercity" / "Intracity"; otherwise
 *                    returns "INTERCITY" / "INTRACITY"
 * @return a space-prefixed label, or an empty string if no coverage matches
 */
fun getTripTypeLabel(geoCoverage: List<String>?, capitalize: Boolean = false): String {
    // inter_city is checked first, so a coverage list holding both values yields the intercity
    // label.
    val type = when {
        geoCoverage?.contains("inter_city") == true -> "INTERCITY"
        geoCoverage?.contains("intra_city") == true -> "INTRACITY"
        else -> null
    }
    if (type == null) return ""
    val formatted = if (capitalize) {
        type.lowercase().replaceFirstChar { it.uppercase() }
    } else {
        type
    }
    // The leading space lets callers append the label directly after the order count, as in "3
    // INTERCITY".
    return " $formatted"
}

@JvmName("tripTypeLabelOf")
fun List<String>?.getTripTypeLabel(capitalize: Boolean = false): String = getTripTypeLabel(this, capitalize)

/**
 * Sets the localised title on [tvQuestTitle] for the given [quest].
 *
 * Handles both commission and regular quest types, including remaining-orders
 * pluralisation and trip-type suffix.
 *
 * @param context      provides resources
 * @param tvQuestTitle the TextView to update
 * @param quest        the quest driving the title
 * @param capitalize   forwarded to [getTripTypeLabel]
 */
fun bindQuestTitle(
    context: Context,
    tvQuestTitle: TextView,
    quest: Quest,
    capitalize: Boolean = false,
) {
    // For example, a step target of 5 with 2 completed gives 3. This is zero or negative once
    // completed reaches the target, and those cases take the singular string.
    val remainingOrders = quest.stepTarget - quest.orderCompleted
    if (quest._type == "commission") {
        val tierInfo = quest.tierInfo
        if (tierInfo != null) {
            // More than one remaining order picks the plural string.
            val titleResId = if (remainingOrders > 1)
                R.string.quests_include_intercity_intracity_you_earn_tier_awards
            else
                R.string.quests_include_tripType_you_ear_tier_awards
            tvQuestTitle.text = String.format(
                context.getString(titleResId),
                "$remainingOrders${getTripTypeLabel(quest.geoCoverage, capitalize)}",
                "${tierInfo.award}%",
            )
        } else {
            // A commission quest without tier info is shown as having reached the max tier.
            tvQuestTitle.text = context.getString(R.string.quests_reached_max_tier)
        }
    } else {
        tvQuestTitle.text =
            if (quest.orderCompleted == quest.orderTarget) {
                context.getString(R.string.quests_reached_max_tier)
            } else {
                val titleResId = if (remainingOrders > 1)
                    R.string.quests_include_intercity_intracity_you_earn_tier_awards_2
                else
                    R.string.quests_include_tripType_you_ear_tier_awards_2
                val tripTypeLabel = "$remainingOrders${getTripTypeLabel(quest.geoCoverage, capitalize)}"
                val tierInfo = quest.tierInfo
                String.format(
                    context.getString(titleResId),
                    tripTypeLabel,
                    "${tierInfo?.award}",
                    CurrencyUtils.getCurrencyCode(),
                )
            }
    }
}
