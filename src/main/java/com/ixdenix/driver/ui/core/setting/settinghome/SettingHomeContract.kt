/*
 * Defines the MVP pair for the settings home screen: the view asks the presenter to loadProfile,
 * and the presenter replies through showProfile.
 */
package com.ixdenix.driver.ui.core.setting.settinghome

import com.ixdenix.driver.domain.entity.profilev2.ProfileData
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface SettingHomeContract {

	interface SettingHomePresenter : MvpPresenter<SettingHomeView> {
		fun loadProfile()
	}

	interface SettingHomeView : MvpView {
		fun showProfile(profileData: ProfileData)
	}

}
