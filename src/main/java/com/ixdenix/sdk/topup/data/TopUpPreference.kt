/*
 * Stores whether onboarding should still be shown, with operations to mark and reset it.
 */
package com.ixdenix.sdk.topup.data

interface TopUpPreference {
    fun shouldShowOnBoarding(): Boolean

    fun markOnBoardingSeen()

    fun resetOnBoarding()
}
