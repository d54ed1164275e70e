/*
 * Loads quest history one page of 20 at a time through CoreApiHelper and pushes the results to the
 * attached view. fetchQuests does the first load with a progress bar, refreshQuests reloads from
 * page 1 and clears the shown list on its first success, and loadNextPage appends the next page.
 * All three share page, the next page number to request, and hasMore, which stops paging once a
 * page comes back short, empty or failed. An "active" status with no active parcel in the session
 * skips the network and shows the empty state.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.QuestListResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.quest.questhistory.QuestHistoryContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class QuestHistoryPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<QuestHistoryContract.QuestHistoryView>(compositeDisposable, session, appEventTracker),
    QuestHistoryContract.QuestHistoryPresenter {

    /**
     * page only advances after a non-empty response, so after the first 20 quests it is 2 and
     * loadNextPage asks for page 2.
     */
    private var page = 1
    private var hasMore = true
    /**
     * Set by refreshQuests so that the old list is cleared just before the new first page is
     * shown, which keeps it on screen while the request runs.
     */
    private var clearOnLoad = false

    private fun fetchPage(page: Int, status: String, callback: ApiCallBack<QuestListResponse>) {
        // Each request is added to disposables, where it is held with the presenter's other
        // subscriptions.
        disposables.add(coreApiHelper.getQuestHistory(status, page, PAGE_SIZE, callback))
    }

    override fun refreshQuests(status: String) {
        if (status.equals("active", ignoreCase = true) && !session.hasActiveParcel()) {
            activeView?.showEmpty()
            hasMore = false
            return
        }
        clearOnLoad = true
        page = 1
        hasMore = true
        fetchPage(page, status, object : ApiCallBack<QuestListResponse> {
            override fun onSuccess(response: QuestListResponse) {
                // If no view is attached, the response is dropped and page, hasMore and
                // clearOnLoad stay as they were.
                activeView?.let { view ->
                    if (clearOnLoad) {
                        view.clearQuests()
                        clearOnLoad = false
                    }
                    val quests = response.data?.quests
                    if (quests.isNullOrEmpty()) {
                        view.showEmpty()
                        hasMore = false
                    } else {
                        // A short page, such as 12 quests against a PAGE_SIZE of 20, means the
                        // last page has arrived, so later loadNextPage calls return at once.
                        if (quests.size < PAGE_SIZE) hasMore = false
                        page++
                        view.showQuests(quests)
                    }
                }
            }

            override fun onError(e: Throwable) {
                activeView?.let { view ->
                    view.hideProgressBar()
                    view.showEmpty()
                    handleError(e)
                    clearOnLoad = false
                    hasMore = false
                }
            }
        })
    }

    override fun fetchQuests(status: String) {
        page = 1
        hasMore = true
        // Unlike in refreshQuests, page and hasMore are reset here before the active-status check.
        if (status.equals("active", ignoreCase = true) && !session.hasActiveParcel()) {
            activeView?.showEmpty()
            hasMore = false
            return
        }
        activeView?.showProgressBar()

        fetchPage(page, status, object : ApiCallBack<QuestListResponse> {
            override fun onSuccess(response: QuestListResponse) {
                activeView?.let { view ->
                    view.hideProgressBar()
                    val quests = response.data?.quests
                    if (quests.isNullOrEmpty()) {
                        view.showEmpty()
                        hasMore = false
                    } else {
                        if (quests.size < PAGE_SIZE) hasMore = false
                        view.showQuests(quests)
                        page++
                    }
                }
            }

            override fun onError(e: Throwable) {
                activeView?.let { view ->
                    view.hideProgressBar()
                    view.showEmpty()
                    handleError(e)
                    hasMore = false
                }
            }
        })
    }

    override fun loadNextPage(status: String) {
        if (!hasMore) return
        activeView?.showProgressBar()

        fetchPage(page, status, object : ApiCallBack<QuestListResponse> {
            override fun onSuccess(response: QuestListResponse) {
                activeView?.let { view ->
                    view.hideProgressBar()
                    val quests = response.data?.quests
                    // An empty later page only stops paging; showEmpty is not called, so the
                    // quests already listed stay visible.
                    if (quests.isNullOrEmpty()) {
                        hasMore = false
                    } else {
                        if (quests.size < PAGE_SIZE) hasMore = false
                        view.showQuests(quests)
                        page++
                    }
                }
            }

            override fun onError(e: Throwable) {
                activeView?.let { view ->
                    view.hideProgressBar()
                    handleError(e)
                    hasMore = false
                }
            }

        })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
