/*
 * Pairs a presenter that loads three kinds of driver data (the profile, account document data and
 * badge compliment stats) with a view that receives each one through a matching show method; in
 * the presenter shown, each load call ends in its show call on success.
 */
package com.ixdenix.driver.ui.core.profile.profilehome

import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.domain.entity.profile.BadgeComplimentStatEntity
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface AccountContract {

    interface AccountPresenter : MvpPresenter<AccountView> {
        fun loadProfileInfo(withDialog: Boolean)
        fun loadAccountData()
        fun loadBadgeStats()
    }

    interface AccountView : MvpView {
        fun showProfileInfo(profile: DriverProfile)
        fun showAccountData(accountData: DriverAccountData)
        fun showBadgeStats(badgeComplimentStatEntity: BadgeComplimentStatEntity)
    }
}
