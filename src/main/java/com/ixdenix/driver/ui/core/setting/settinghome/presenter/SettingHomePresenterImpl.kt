/*
 * Fetches the driver profile from the network and forwards it to the settings home view. Both
 * callbacks run inside activeView?.run, so if no view is attached when the response arrives,
 * nothing happens: no CommonTasks.saveProfile call and no error handling. The subscription is
 * added to disposables along with the presenter's other subscriptions.
 */
package com.ixdenix.driver.ui.core.setting.settinghome.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.setting.settinghome.SettingHomeContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SettingHomePresenterImpl(
	compositeDisposable: CompositeDisposable,
	session: Session,
	appEventTracker: AppEventTracker,
	private val coreApiHelper: CoreApiHelper,
) : BaseMvpPresenter<SettingHomeContract.SettingHomeView>(compositeDisposable, session, appEventTracker), SettingHomeContract.SettingHomePresenter {

	override fun loadProfile() {
		activeView?.hideCustomDialog()
		disposables.add(coreApiHelper.fetchProfile(object : ApiCallBack<DriverProfile> {
			override fun onSuccess(response: DriverProfile) {
				activeView?.run {
					hideWheelProgress()
					val profileData = response.data
					// The profile is saved through CommonTasks before showProfile receives it.
					CommonTasks.saveProfile(profileData)
					showProfile(profileData)
				}
			}

			override fun onError(throwable: Throwable) {
				activeView?.run {
					hideWheelProgress()
					this@SettingHomePresenterImpl.handleError(throwable)
					// The "profile_info" screen event is logged only on the error path, after
					// handleError.
					eventTracker.logScreen("profile_info")
				}
			}
		}))
	}
}
