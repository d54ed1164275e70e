/*
 * Drives the parcel details screen: each network action starts a ParcelApiHelper call with an
 * anonymous ApiCallBack, keeps the returned subscription in the inherited disposables and routes
 * the outcome to the view. A load ends in onParcelLoaded, a confirmation ends in
 * onActionCompleted, and copying reads the hash id from the view with no network call. Each
 * callback looks up activeView again when it fires, because it may be null by then.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails.presenter

import android.text.TextUtils

import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.ParcelDetailsContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ParcelDetailsPresenterImpl(
    mCompositeDisposable: CompositeDisposable, session: Session,
    private val parcelApiHelper: ParcelApiHelper,
    appEventTracker: AppEventTracker
) :
    BaseMvpPresenter<ParcelDetailsContract.ParcelDetailsView>(mCompositeDisposable, session, appEventTracker),
    ParcelDetailsContract.ParcelDetailsPresenter {
    override fun loadParcelDetails(parcelId: String) {
        val view = activeView
        if (view != null) {
            view.hideProgressBar()
        }
        disposables.add(parcelApiHelper.getParcel(parcelId, object : ApiCallBack<ParcelEntity> {
            override fun onSuccess(parcelEntity: ParcelEntity) {
                onParcelLoaded(parcelEntity)
                val currentView = activeView
                if (currentView != null) {
                    currentView.showProgressBar()
                }
            }

            // With no view attached, the error is dropped entirely, handleError included. An
            // ErrorModel with an empty message shows the generic string, one with text such as
            // "Parcel not found" shows that text as a toast, and any other Throwable goes to
            // handleError.
            override fun onError(t: Throwable) {
                val currentView = activeView
                if (currentView != null) {
                    currentView.showProgressBar()
                    if (t is ErrorModel) {
                        // No error text from the server: log the screen and show the generic message
                        if (TextUtils.isEmpty(t.errorMessage)) {
                            eventTracker.logScreen("parcel_review")
                            currentView.showMessageRes(R.string.msg_generic_error)
                        } else {
                            currentView.showToast(t.errorMessage!!)
                        }
                    } else {
                        handleError(t)
                    }
                }
            }
        }))
    }

    override fun confirmParcel(parcelHashId: String) {
        val view = activeView
        if (view != null) {
            view.hideCustomDialog()
        }
        // The hash id is sent to getParcelTickets, and any successful CommonResponse, whatever its
        // content, counts as a completed action.
        disposables.add(parcelApiHelper.getParcelTickets(parcelHashId, object : ApiCallBack<CommonResponse> {
            override fun onSuccess(commonResponse: CommonResponse) {
                onActionCompleted()
            }

            override fun onError(t: Throwable) {
                val currentView = activeView
                if (currentView != null) {
                    currentView.hideWheelProgress()
                }
                // Unlike loadParcelDetails, the error reaches handleError even when no view is
                // attached.
                handleError(t)
            }
        }))
    }

    override fun copyParcelId() {
        val view = activeView
        if (view != null) {
            // The hash id is read from the view at the moment of copying, not kept from an earlier
            // load, and nothing is copied while no view is attached.
            CommonTasks.copyOtpToClipboard(DriverApplication.getInstance(), view.parcelHashId)
        }
    }

    /**
     * Shared end of a successful load; it is skipped when the view is gone.
     */
    private fun onParcelLoaded(parcelEntity: ParcelEntity) {
        val view = activeView
        if (view != null) {
            view.hideWheelProgress()
            view.showParcelDetails(parcelEntity)
        }
    }

    private fun onActionCompleted() {
        val view = activeView
        if (view != null) {
            view.hideWheelProgress()
            view.showActionSuccess()
        }
    }
}
