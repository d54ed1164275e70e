/*
 * Gson model of the latest subscription package, and also java.io.Serializable, so it can travel
 * as a Serializable value. equals, hashCode and toString cover the same eleven fields, including
 * the private duration and price. Two instances are therefore equal only when every field matches.
 * Keeping the field lists of equals and hashCode in step preserves the rule that equal objects
 * share a hash.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriptionLatestPackageEntity :  Serializable{
    @SerializedName("id")
    val id : String? = null

    @SerializedName("name")
    val name : String? = null

    /**
     * This field is private with no getter, so only equals, hashCode and toString read it.
     */
    @SerializedName("duration")
    private val duration : Long? = null

    @SerializedName("expired_at")
    val expiredAt : String? = null

    @SerializedName("status")
    val status : Int? = null

    /**
     * Like duration, this is read only by equals, hashCode and toString.
     */
    @SerializedName("price")
    private val price : Double? = null

    @SerializedName("package_id")
    val packageId : String? = null

    @SerializedName("is_purchasable")
    val purchasable : Boolean? = null

    @SerializedName("is_upcoming_package_exists")
    val upcomingPackageExists : Boolean? = null

    @SerializedName("is_issue_reported")
    val issueReported : Boolean? = null

    /**
     * This is a non-null Int defaulting to 0, so a missing key and a zero rate compare equal.
     */
    @SerializedName("ixdenix_commission_rate")
    val ixdenixCommissionRate: Int = 0

    /**
     * Folds each field with a multiplier of 31, adding 0 for a null field. For example, with every
     * nullable field null and a rate of 5, each step stays 0 and the result is 5.
     */
    override fun hashCode(): Int {
        var resultHash = duration?.hashCode() ?: 0
        resultHash = 31 * resultHash + (expiredAt?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (id?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (packageId?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (purchasable?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (upcomingPackageExists?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (name?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (price?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (status?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (issueReported?.hashCode() ?: 0)
        resultHash = 31 * resultHash + ixdenixCommissionRate
        return resultHash
    }

    /**
     * Compares the same eleven fields that hashCode folds in. For nullable fields, null on both
     * sides counts as equal.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is SubscriptionLatestPackageEntity

        ) {
            return false
        }

        if (this.duration != other.duration) {
            return false
        }

        if (expiredAt != other.expiredAt) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (packageId != other.packageId) {
            return false
        }

        if (purchasable != other.purchasable) {
            return false
        }

        if (upcomingPackageExists != other.upcomingPackageExists) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (price != other.price) {
            return false
        }

        if (status != other.status) {
            return false
        }

        if (issueReported != other.issueReported) {
            return false
        }

        if (ixdenixCommissionRate != other.ixdenixCommissionRate) {
            return false
        }

        return true
    }

    /**
     * The labels isPurchasable, isUpcomingPackageExists and isIssueReported echo the JSON keys,
     * not the property names.
     */
    override fun toString(): String {
        return "SubscriptionLatestPackageEntity" +
                "(duration=" + duration + ", " +
                "expiredAt=" + expiredAt + ", " +
                "id=" + id + ", " +
                "packageId=" + packageId + ", " +
                "isPurchasable=" + purchasable + ", " +
                "isUpcomingPackageExists=" + upcomingPackageExists + ", " +
                "name=" + name + ", " +
                "price=" + price + ", " +
                "status=" + status + ", " +
                "isIssueReported=" + issueReported + ", " +
                "ixdenixCommissionRate=" + ixdenixCommissionRate +
                ")"
    }


}
