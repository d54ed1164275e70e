/*
 * Pages the driver's food order history from the food API into the attached view. Three fields
 * steer the flow: isLoading blocks overlapping requests, page is the page number to send next, and
 * hasMorePages records that the end was reached. loadFirstPage runs first and shows either rows or
 * the empty state; loadMore then appends later pages as the list scrolls. Both success callbacks
 * drop responses that arrive with no view attached.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.food.history.FoodHistory
import com.ixdenix.driver.domain.entity.food.history.FoodHistoryItem
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.history.foodhistory.FoodHistoryContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodHistoryPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val mFoodApiHelper: FoodApiHelper,
    appEventTracker: AppEventTracker,
) : BaseMvpPresenter<FoodHistoryContract.FoodHistoryView>(mCompositeDisposable, session, appEventTracker),
    FoodHistoryContract.FoodHistoryPresenter {
    /**
     * Once the last page is reached this stays true, so loadMore returns at once instead of
     * repeating the end message.
     */
    private var isLoading = false
    private var page = 1
    /**
     * Cleared by a null next link, a missing or empty item list, or a failed first page.
     */
    private var hasMorePages = true
    override fun loadMore() {
        if (isLoading) {
            return
        }
        // No further pages: show the end-of-list message and block further requests
        if (!hasMorePages) {
            activeView?.showMessageRes(R.string.history_page_end_message)
            isLoading = true
            return
        }
        if (activeView != null) {
            activeView?.showLoading()
        }
        isLoading = true
        // The subscription is added to the base presenter's disposables, so it is tracked with the
        // presenter's other work.
        disposables.add(
            mFoodApiHelper.getFoodHistory(
                page,
                object : ApiCallBack<FoodHistory> {
                    override fun onSuccess(foodHistory: FoodHistory) {
                        // With no view attached the response is dropped, and page, hasMorePages
                        // and isLoading keep their values.
                        if (activeView != null) {
                            activeView?.hideLoading()
                            isLoading = false
                            // A null next marks the last page, and isLoading goes back to true
                            // so further scrolling cannot start another request.
                            if (foodHistory.next == null) {
                                isLoading = true
                                hasMorePages = false
                                activeView?.showMessageRes(R.string.history_page_end_message)
                            }
                            val foodHistoryItems: ArrayList<FoodHistoryItem>? =
                                foodHistory.foodHistoryItems
                            if (foodHistoryItems != null) {
                                activeView?.showFoodHistory(foodHistoryItems)
                            } else {
                                // A null item list ends paging without showing anything, though
                                // page still advances below.
                                hasMorePages = false
                            }
                            // Example: if page 2 returns next = null with 5 items, isLoading ends
                            // true, the end message shows, 5 rows are appended and page becomes 3.
                            page++
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (activeView != null) {
                            activeView?.hideLoading()
                            isLoading = false
                        }
                        handleError(t)
                    }
                },
            ),
        )
    }
    /**
     * This fetches whatever page the presenter is on, which is 1 for a fresh instance.
     */
    override fun loadFirstPage() {
        if (isLoading) {
            return
        }
        activeView?.showLoading()
        isLoading = true
        disposables.add(
            mFoodApiHelper.getFoodHistory(
                page,
                object : ApiCallBack<FoodHistory> {
                    override fun onSuccess(foodHistory: FoodHistory) {
                        if (activeView != null) {
                            activeView?.hideLoading()
                            isLoading = false
                            // Unlike loadMore, a null next leaves isLoading false here, so the
                            // next loadMore reaches the hasMorePages branch and shows the end
                            // message once.
                            if (foodHistory.next == null) {
                                hasMorePages = false
                            }
                            // Null and empty item lists both count as empty because size falls
                            // back to 0, so the empty state shows and paging stops.
                            if ((foodHistory.foodHistoryItems?.size ?: 0) > 0) {
                                activeView?.showFoodHistory(foodHistory.foodHistoryItems!!)
                                page++
                            } else {
                                hasMorePages = false
                                activeView?.showEmptyState()
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        if (activeView != null) {
                            activeView?.hideLoading()
                            isLoading = false
                            // After a failed first page, later scrolling shows the end message
                            // instead of retrying.
                            hasMorePages = false
                        }
                        handleError(t)
                    }
                },
            ),
        )
    }
}
