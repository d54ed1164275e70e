/*
 * Defines the MVP contract for the profile info screen. The presenter offers three load calls, and
 * the view receives their results as driver status, a due amount, documents or profile data, or as
 * a no-dues or blocked state.
 */
package com.ixdenix.driver.ui.core.profile.profileinfo

import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.profilev2.ProfileData
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount

interface ProfileInfoContract {

    interface ProfileInfoPresenter : MvpPresenter<ProfileInfoView> {
        fun loadDriverStatus()
        fun loadDocuments()
        fun loadDriverProfile()
    }

    interface ProfileInfoView : MvpView {
        fun showDriverStatus(driverStatus: DriverStatus)
        fun showDueAmount(dueAmount: DueAmount)
        fun showDocuments(documents: MutableList<Document>)
        fun showDriverProfile(driverProfile: ProfileData)
        fun showNoDues()
        fun showBlockedState()
    }
}
