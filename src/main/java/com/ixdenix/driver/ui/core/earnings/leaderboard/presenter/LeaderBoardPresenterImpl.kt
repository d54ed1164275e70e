/*
 * Fetches the trip and earning leaderboards through the core API helper and passes the results to
 * whichever view is attached. Each load starts the view's refresh spinner and adds the request to
 * the shared disposables so it goes away with the presenter. On completion it stops the spinner
 * and either shows the list or passes the error to the base error handling. attachView must come
 * before a load for the spinner and the list to reach the screen.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.leaderboard.LeaderBoardContract
import com.ixdenix.driver.ui.core.earnings.leaderboard.model.LeaderBoardEarningRoot
import com.ixdenix.driver.ui.core.earnings.leaderboard.model.LeaderBoardTripRoot
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class LeaderBoardPresenterImpl(compositeDisposable: CompositeDisposable,
                               session: Session,
                               appEventTracker: AppEventTracker,
                               private val coreApiHelper: CoreApiHelper) : BaseMvpPresenter<LeaderBoardContract.LeaderBoardView>(compositeDisposable,
        session, appEventTracker),
        LeaderBoardContract.LeaderBoardPresenter {

    /**
     * hideCustomDialog() turns the view's refresh spinner on, and both callbacks turn it off
     * again. Every call view goes through activeView?. so a response that arrives after
     * detachView() does not touch a destroyed view.
     */
    override fun loadTripLeaderboard() {
        activeView?.hideCustomDialog()
        // Adding the returned handle to disposables ties the request's lifetime to this
        // presenter's container.
        disposables.add(coreApiHelper.getLeaderBoardTripList(object : ApiCallBack<LeaderBoardTripRoot> {
            override fun onSuccess(obj: LeaderBoardTripRoot) {
                activeView?.hideWheelProgress()
                // A response with no leaderboard field leaves entities null: the spinner still
                // stops, but the view is not called and keeps whatever list it already shows.
                obj.entities?.let {
                    activeView?.showTrips(it)
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.hideWheelProgress()
                handleError(throwable)
            }
        }))
    }

    override fun loadEarningLeaderboard() {
        activeView?.hideCustomDialog()
        disposables.add(coreApiHelper.getLeaderBoardEarningList(object : ApiCallBack<LeaderBoardEarningRoot> {
            override fun onSuccess(obj: LeaderBoardEarningRoot) {
                activeView?.hideWheelProgress()
                obj.entities?.let {
                    activeView?.showEarnings(it)
                }
            }

            override fun onError(throwable: Throwable) {
                // Here the error reaches handleError only while a view is attached; with no view
                // the failure is dropped.
                activeView?.let {
                    it.hideWheelProgress()
                    handleError(throwable)
                }
            }
        }))
    }
}
