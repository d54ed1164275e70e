package com.ixdenix.driver.ui.core.subscription

/**
 * A subscription package's status as the server sends it, an Int; a missing status counts as 0.
 */
enum class SubscriptionPackageStatus(val value: Int) {
    NOT_SUBSCRIBED(0),
    PENDING(1),
    ACTIVE(2),
    EXPIRED(3);

    companion object {
        val statusNone = PENDING.value
        val statusActive = ACTIVE.value
        val statusExpired = EXPIRED.value

        /** The status the subscription home draws as not active and offers to renew: expired. */
        fun activeStatus() = statusExpired

        fun getActiveStatus() = statusActive

        /** The history screen lists the upcoming (pending) packages for this status. */
        fun pastStatus() = statusNone
    }
}
