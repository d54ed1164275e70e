/*
 * Loads a quest's restaurants in pages of PER_PAGE_COUNT and sends each page to the attached view.
 * loadRestaurants must run first because it stores the quest id; until then fetchPage sends
 * nothing. Each entry point resets or reads the shared page, hasMore and isRefreshing fields and
 * passes fetchPage a callback that decides what the view shows. A page shorter than
 * PER_PAGE_COUNT, an empty page or an error ends paging until the next load or refresh. All state
 * changes happen inside activeView?.apply, so a result that arrives with no view attached leaves
 * page and hasMore unchanged.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.quest.restaurantlist.QuestRestaurantListContract
import com.ixdenix.driver.ui.core.quest.restaurantlist.model.QuestRestaurant
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class QuestRestaurantListPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<QuestRestaurantListContract.QuestRestaurantListView>(
    mCompositeDisposable,
    session,
    appEventTracker
), QuestRestaurantListContract.QuestRestaurantListPresenter {

    /**
     * The next page to request, starting at 1; it is incremented only after a non-empty page is
     * shown, so after the first page it is 2.
     */
    private var page: Int = 1
    /**
     * loadMore returns early while this is false; only loadRestaurants and refresh set it back to
     * true.
     */
    private var hasMore: Boolean = true
    /**
     * Set only while a refresh is pending, so the old rows are cleared once, just before the new
     * first page is shown.
     */
    private var isRefreshing: Boolean = false

    private var questId: String? = null

    // Nothing is requested until a quest id has been set
    private fun fetchPage(page: Int, back: ApiCallBack<List<QuestRestaurant>>) {
        questId?.let {
            disposables.add(
                coreApiHelper.getRestaurantsForQuest(
                    it,
                    page,
                    QuestRestaurantListPresenterImpl.PER_PAGE_COUNT,
                    back
                )
            )
        }
    }

    override fun loadRestaurants(questId: String) {
        // A new quest id starts paging over from the first page.
        page = 1
        hasMore = true

        this.questId = questId

        activeView?.hideCustomDialog()
        fetchPage(
            page,
            object : ApiCallBack<List<QuestRestaurant>> {
                override fun onSuccess(questRestaurants: List<QuestRestaurant>) {
                    activeView?.apply {
                        hideWheelProgress()
                        if (questRestaurants.isEmpty()) {
                            showEmptyState()
                            hasMore = false
                        } else {
                            // For example, 13 results is fewer than 20, so this is the last page;
                            // page still moves on to 2.
                            if (questRestaurants.size < PER_PAGE_COUNT) hasMore = false
                            showRestaurants(questRestaurants)
                            page++
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        showEmptyState()
                        handleError(t)
                        hasMore = false
                    }
                }
            }
        )
    }

    override fun refresh() {
        isRefreshing = true
        page = 1
        hasMore = true

        // Always page 1, the same value that page was just reset to.
        fetchPage(
            1,
            object : ApiCallBack<List<QuestRestaurant>> {
                override fun onSuccess(questRestaurants: List<QuestRestaurant>) {
                    activeView?.apply {
                        // Clears only on the first success after refresh, then shows the fresh
                        // rows in place of the old ones.
                        if (isRefreshing) {
                            clearList()
                            isRefreshing = false
                        }
                        if (questRestaurants.isEmpty()) {
                            showEmptyState()
                            hasMore = false
                        } else {
                            if (questRestaurants.size < PER_PAGE_COUNT) hasMore = false
                            showRestaurants(questRestaurants)
                            page++
                        }

                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        showEmptyState()
                        handleError(t)
                        isRefreshing = false
                        hasMore = false
                    }
                }
            }
        )
    }

    override fun loadMore() {
        // Stops requests after the last page, an empty page or an error.
        if (!hasMore) return

        activeView?.hideCustomDialog()
        fetchPage(
            page,
            object : ApiCallBack<List<QuestRestaurant>> {
                override fun onSuccess(questRestaurants: List<QuestRestaurant>) {
                    activeView?.apply {
                        hideWheelProgress()
                        // An empty later page only ends paging; it shows no empty state because
                        // the earlier rows are still on screen.
                        if (questRestaurants.isEmpty())
                            hasMore = false
                        else {
                            if (questRestaurants.size < PER_PAGE_COUNT) hasMore = false
                            showRestaurants(questRestaurants)
                            page++
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        handleError(t)
                        hasMore = false
                    }
                }
            }
        )
    }


    companion object {
        /**
         * Sent as the page size with each request and compared with the result size to detect the
         * last page.
         */
        private val PER_PAGE_COUNT = 20
    }
}
