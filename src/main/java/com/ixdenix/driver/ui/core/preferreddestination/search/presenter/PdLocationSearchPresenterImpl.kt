/*
 * Fetches address suggestions for a typed keyword around the session's stored location and reports
 * the outcome to the attached view. Each search cancels any unfinished earlier request and shows
 * loading. It then starts a CoreApiHelper request and keeps its Disposable so the next call can
 * cancel it. Both callbacks hide loading; success hands the result to the view, and failure goes
 * to the base presenter's handleError.
 */
package com.ixdenix.driver.ui.core.preferreddestination.search.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressSuggestionRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.preferreddestination.search.PdLocationSearchContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class PdLocationSearchPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<PdLocationSearchContract.PdLocationSearchView>(compositeDisposable, session, appEventTracker),
    PdLocationSearchContract.PdLocationSearchPresenter {

    /**
     * Holds only the latest request; it stays null until the first search and is overwritten by
     * each later one.
     */
    private var searchDisposable: Disposable? = null

    override fun search(keyword: String) {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) searchDisposable!!.dispose()

        activeView?.apply {
            showLoading()
        }

        // Coordinates are read from the session on every search, so results follow whatever
        // location is stored at that moment.
        val locationInfo = session.locationInfo

        searchDisposable = coreApiHelper.getAddressSuggestions(
            locationInfo.latitude,
            locationInfo.longitude,
            keyword,
            object : ApiCallBack<AddressSuggestionRoot> {
                override fun onSuccess(addressSuggestionRoot: AddressSuggestionRoot) {
                    // activeView is null after detach, so a response that arrives late is
                    // dropped.
                    activeView?.apply {
                        hideLoading()
                        showSuggestions(addressSuggestionRoot)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideLoading()
                        // The qualifier makes handleError resolve against the presenter, not the
                        // view that is the apply receiver.
                        this@PdLocationSearchPresenterImpl.handleError(t)
                    }
                }
            }
        )
    }

}
