/*
 * Loads profile screen data through two API helpers and hands the results to the attached view.
 * Each request's disposable is added to the base presenter's disposables. Every callback goes
 * through activeView?, so results that arrive after the view is gone are not shown. Driver status
 * and dues are chained: loadDriverStatus checks the active orders and either shows the status
 * directly or calls loadDueAmount. That method then picks the due, blocked or no-dues state.
 */
package com.ixdenix.driver.ui.core.profile.profileinfo.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.profile.profileinfo.ProfileInfoContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProfileInfoPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper,
    private val docApiHelper: DocApiHelper
) : BaseMvpPresenter<ProfileInfoContract.ProfileInfoView>(compositeDisposable, session, appEventTracker), ProfileInfoContract.ProfileInfoPresenter {

    /**
     * The wheel progress is hidden here only when an active order is found. Otherwise
     * loadDueAmount hides it once the dues arrive.
     */
    override fun loadDriverStatus() {
        activeView?.hideCustomDialog()
        disposables.add(coreApiHelper.checkDriverStatus(object : ApiCallBack<DriverStatus> {
            override fun onSuccess(t: DriverStatus) {
                activeView?.let {
                    // With an active order the status is shown directly, otherwise the dues are checked first
                    if (t.data.activeOrder.activeRide || t.data.activeOrder.activeFood || t.data.activeOrder.activeParcel) {
                        it.hideWheelProgress()
                        it.showDriverStatus(t)
                    } else {
                        // Passes false so loadDueAmount skips the hideCustomDialog call this
                        // method already made. The status is passed so its block flag can be
                        // checked after the dues load.
                        loadDueAmount(false, t)
                    }
                }
            }

            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
                handleError(t)
            }
        }))

    }

    override fun loadDocuments() {
        // No progress indicator is hidden when this request returns.
        disposables.add(docApiHelper.fetchDocumentTypes(object : ApiCallBack<List<Document>> {
            override fun onSuccess(t: List<Document>) {
                activeView?.showDocuments(t as MutableList<Document>)
            }

            override fun onError(t: Throwable) {
                handleError(t)
            }
        }))
    }

    /**
     * Fetches dues for the current locale and chooses exactly one view state. Only the block flag
     * of driverStatus is read.
     */
    fun loadDueAmount(showProgress: Boolean, driverStatus: DriverStatus) {
        if (showProgress) {
            activeView?.hideCustomDialog()
        }
        disposables.add(coreApiHelper.getDueAmount(CommonTasks.getLocale(), object : ApiCallBack<DueAmount> {
            override fun onSuccess(t: DueAmount) {
                activeView?.let {
                    it.hideWheelProgress()
                    // A positive due takes priority over the block flag. A due of 12.5 shows the
                    // amount even for a blocked driver. A due of 0.0 with isBlocked true shows the
                    // blocked state, and 0.0 with isBlocked false shows no dues.
                    if (t.due.getAmount() > 0.0) {
                        it.showDueAmount(t)
                    } else if (driverStatus.data.blockStatus.isBlocked) {
                        it.showBlockedState()
                    } else {
                        it.showNoDues()
                    }
                }
            }

            override fun onError(t: Throwable) {
                // Unlike the other error callbacks, this one calls handleError only while a view
                // is attached.
                activeView?.let {
                    it.hideWheelProgress()
                    handleError(t)
                }
            }

        }))
    }

    override fun loadDriverProfile() {
        activeView?.hideCustomDialog()
        disposables.add(coreApiHelper.fetchProfile(object : ApiCallBack<DriverProfile> {
            override fun onSuccess(t: DriverProfile) {
                activeView?.let {
                    it.hideWheelProgress()
                    val profile = t.data
                    // Because this runs inside activeView?.let, the profile is saved only when a
                    // view is attached. It is saved before the view shows it.
                    CommonTasks.saveProfile(profile)
                    it.showDriverProfile(profile)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
                handleError(t)
            }

        }))
    }
}
