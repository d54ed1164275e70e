/*
 * Fetches the driver's disbursements page by page for the payments screen, keeping a cursor, a
 * loading flag and a has-more flag between calls. loadPayments starts a fetch with the progress
 * indicator; refreshPayments asks for the next page only when no request is running and the last
 * page was full. Each response hands its items to the view and moves the cursor to the last item's
 * timestamp.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.pathaopayments.IxdenixPaymentContract
import com.ixdenix.driver.ui.core.profile.pathaopayments.model.Disbursement
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class IxdenixPaymentsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<IxdenixPaymentContract.IxdenixPaymentsView>(compositeDisposable, session, appEventTracker),
    IxdenixPaymentContract.IxdenixPaymentsPresenter {

    /**
     * Null until the first page arrives, so the first request carries no cursor.
     */
    private var cursor: Long? = null

    private val pageSize = 30

    private var loading: Boolean = false

    private var hasMore = true

    override fun loadPayments() {
        activeView?.showProgressBar()
        loadDisbursements()
    }

    override fun refreshPayments() {
        if (hasMore && !loading) {
            loadDisbursements()
        }
    }

    private fun loadDisbursements() {
        loading = true
        disposables.add(coreApiHelper.getDisbursements(pageSize, cursor, object : ApiCallBack<Disbursement> {
            override fun onSuccess(disbursement: Disbursement) {
                activeView?.run {
                    hideProgressBar()
                    loading = false

                    val size = disbursement.disbursements.size
                    // A short page ends paging: 12 items against a page size of 30 stops further
                    // refreshes, while exactly 30 keeps it going even if the next page turns out
                    // empty.
                    if (size < pageSize) {
                        hasMore = false
                    }

                    if (size >= 1) {
                        cursor = disbursement.disbursements[size - 1].transactionAtUnix
                    }

                    showPayments(disbursement.disbursements)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.run {
                    hideProgressBar()
                    loading = false
                    handleError(t)
                }
            }
        }))
    }
}
