/*
 * Drives the referral screen: each load method starts one request through CoreApiHelper, adds its
 * disposable to the shared CompositeDisposable, and on success passes the response to one matching
 * method of the view. Every callback reaches the view through the nullable activeView, so a
 * response that arrives while activeView is null changes nothing on screen. Four of the five
 * requests send their failures through showError, while the campaign request only resets the
 * progress state. submitReferralCode makes no request and only formats text for the view to share.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.oldentity.ReferrelRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.referralui.referral.ReferralContract
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ActiveCampaignRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.MyReferredListRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnEarningRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnProgressRoot
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale

class InviteReferralPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<ReferralContract.ReferralView>(
    compositeDisposable, session, appEventTracker
), ReferralContract.ReferralPresenter {

    /**
     * Uses referralMessage as the format pattern and inserts the code uppercased in the device
     * locale, e.g. pattern "Join with %s" and code "ab12" give "Join with AB12"; the view receives
     * both this text and the code as given.
     */
    override fun submitReferralCode(referralMessage: String, referralCode: String) {
        val text = String.format(
            referralMessage, referralCode.uppercase(
                Locale.getDefault()
            )
        )
        activeView?.showMessage(text, referralCode)
    }

    /**
     * Fetches the data that showReferralInfo displays; hideProgressBar is called before the
     * request starts and showProgressBar once it succeeds or fails.
     */
    override fun loadReferredList() {
        activeView?.hideProgressBar()
        disposables.add(coreApiHelper.getReferralData(object : ApiCallBack<ReferrelRoot> {
            override fun onSuccess(data: ReferrelRoot) {
                activeView?.showProgressBar()
                activeView?.showReferralInfo(data)
            }

            override fun onError(exception: Throwable) {
                showError(exception)
            }
        })
        )
    }

    override fun loadOwnEarning() {
        disposables.add(coreApiHelper.getOwnEarning(object : ApiCallBack<OwnEarningRoot> {
            override fun onSuccess(data: OwnEarningRoot) {
                activeView?.showProgressBar()
                activeView?.showOwnEarning(data)
            }

            override fun onError(exception: Throwable) {
                showError(exception)
            }
        })
        )
    }

    override fun loadReferralSummary() {
        disposables.add(coreApiHelper.getOwnProgress(object : ApiCallBack<OwnProgressRoot> {
            override fun onSuccess(data: OwnProgressRoot) {
                activeView?.showProgressBar()
                activeView?.showOwnProgress(data)
            }

            override fun onError(exception: Throwable) {
                showError(exception)
            }
        })
        )
    }

    /**
     * Sends the session's app version as a string with the request; on failure only
     * showProgressBar runs, so handleError is never reached and no campaign is shown.
     */
    override fun loadActiveCampaign() {
        disposables.add(coreApiHelper.getActiveCampaign(
            session.appVersion.toString(),
            object : ApiCallBack<ActiveCampaignRoot> {
                override fun onSuccess(data: ActiveCampaignRoot) {
                    activeView?.showProgressBar()
                    activeView?.showActiveCampaign(data)
                }

                override fun onError(exception: Throwable) {
                    activeView?.showProgressBar()
                }
            }
        )
        )
    }

    /**
     * Shared failure path: always calls showProgressBar, then forwards the exception to
     * handleError unless it is an ErrorModel, in which case nothing further happens here.
     */
    private fun showError(exception: Throwable) {
        activeView?.showProgressBar()
        if (exception !is ErrorModel) {
            handleError(exception)
        }
    }

    /**
     * Requests the referred list with the fixed arguments 1 and 20; on failure the view still gets
     * showReferredList, called with null after showError.
     */
    override fun loadReferralInfo() {
        disposables.add(coreApiHelper.getMyReferredList(
            1,
            20, object : ApiCallBack<MyReferredListRoot> {
                override fun onSuccess(data: MyReferredListRoot) {
                    activeView?.showProgressBar()
                    activeView?.showReferredList(data)
                }

                override fun onError(exception: Throwable) {
                    showError(exception)
                    activeView?.showReferredList(null)
                }
            })
        )
    }

}
