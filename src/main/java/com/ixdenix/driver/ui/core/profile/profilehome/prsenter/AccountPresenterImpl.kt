/*
 * Fetches the driver profile, account document data and badge compliment stats through two API
 * helpers and sends each result to the attached view. Every request is driven by callbacks:
 * success hands the parsed entity to the view, and failure goes to handleError. The view is
 * reached through activeView with safe calls, so successful results that arrive while no view is
 * attached are dropped.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.prsenter

import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.domain.entity.profile.BadgeComplimentStatRootEntity
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.profilehome.AccountContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class AccountPresenterImpl(
    compositeDisposable: CompositeDisposable, session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker,
    private val docApiHelper: DocApiHelper,
    private val settingsPreference: SettingsPreference
) : BaseMvpPresenter<AccountContract.AccountView>(compositeDisposable, session, appEventTracker), AccountContract.AccountPresenter {
    override fun loadProfileInfo(withDialog: Boolean) {
        // withDialog picks which indicator is hidden before the request starts: true hides the
        // custom dialog, false hides the progress bar.
        if (withDialog) activeView?.hideCustomDialog()
        else activeView?.hideProgressBar()

        disposables.add(
                coreApiHelper.fetchProfile(object : ApiCallBack<DriverProfile> {
                    // Both callbacks make the same showProgressBar and hideWheelProgress calls, so
                    // the indicators end in the same state whichever way the request finishes.
                    override fun onSuccess(t: DriverProfile) {
                        activeView?.run {
                            showProgressBar()
                            hideWheelProgress()
                            // The profile data goes to CommonTasks.saveProfile before
                            // showProfileInfo receives the full entity.
                            CommonTasks.saveProfile(t.profileData())
                            showProfileInfo(t)
                        }
                    }

                    override fun onError(t: Throwable) {
                        activeView?.run {
                            showProgressBar()
                            hideWheelProgress()
                            handleError(t)
                            // This screen event is logged only on failure, and only when a view is
                            // attached.
                            eventTracker.logScreen("profile_info")
                        }
                    }
                })
        )
    }

    override fun loadAccountData() {
        // Success passes the account data straight to the view; handleError is called here even
        // when no view is attached.
        docApiHelper.fetchDocuments(object : ApiCallBack<DriverAccountData> {
            override fun onSuccess(profileData: DriverAccountData) {
                activeView?.showAccountData(profileData)
            }

            override fun onError(t: Throwable) {
                handleError(t)
            }

        })
    }

    override fun loadBadgeStats() {
        disposables.add(
                coreApiHelper.getComplimentStats(session.serverTime, object : ApiCallBack<BadgeComplimentStatRootEntity> {
                    override fun onSuccess(badgeComplimentStatRootEntity: BadgeComplimentStatRootEntity) {
                        activeView?.showBadgeStats(badgeComplimentStatRootEntity.badgeComplimentStat())
                    }

                    override fun onError(t: Throwable) {
                        handleError(t)
                    }
                })
        )
    }
}
