/*
 * Requests due statement pages through the core API and hands the results to the attached view.
 * The view passes back the cursors it got with the previous page, and null cursors mark the first
 * page. Two flags stop parallel requests and requests after the list has ended.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.duestatement.DueStatementContract
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueList
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DueStatementPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val apiHelper: CoreApiHelper,
) : BaseMvpPresenter<DueStatementContract.DueStatementView>(mCompositeDisposable, session, appEventTracker),
    DueStatementContract.DueStatementPresenter {

    /**
     * Set to true before each request and cleared in either callback, so scroll events during a
     * request are ignored.
     */
    private var loading = false
    /**
     * Only ever set to false, so one empty page ends paging for the rest of this presenter's life.
     */
    private var hasMore = true

    override fun loadDues(
        lastId: Long?,
        lastBalance: Double?,
    ) {
        // Skip while a page is loading or once an empty page has been returned
        if (!hasMore || loading) return
        if (lastId == null) activeView?.hideCustomDialog()
        loading = true

        disposables.add(
            apiHelper.getDueStatement(lastId, lastBalance, object : ApiCallBack<DueList> {
                override fun onSuccess(result: DueList) {
                    activeView?.let {
                        if (lastId == null) it.hideWheelProgress()
                        loading = false
                        if (result.dues.isEmpty()) {
                            hasMore = false
                            // An empty first page shows the empty state; an empty later page only
                            // stops paging and keeps the rows already shown.
                            if (lastId == null) it.showEmptyState()
                            return
                        }
                        // The next cursor pair is the pagination lastId and the prevBalance of
                        // this page's last item; the view stores both and passes them to the next
                        // loadDues call.
                        it.showDues(result.dues, result.pagination.lastId, result.dues.last().prevBalance)
                    }
                }

                override fun onError(e: Throwable) {
                    activeView?.let {
                        it.hideWheelProgress()
                        loading = false
                        handleError(e)
                    }
                }
            })
        )
    }
}
