/*
 * Loads the compliment improvements from the core API and routes the result to the attached view.
 * The request carries the session's server time and the current locale. The disposable it returns
 * goes into the base presenter's set. On success the view hides its loading state, then gets
 * either the improvements list or, if that list is null, the empty-state message. On failure the
 * view hides loading and the base class's handleError takes the throwable.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.profile.compliments.ComplimentRootEntity
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.badges.improvements.ImprovementContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ImprovementPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<ImprovementContract.ImprovementView>(compositeDisposable, session, appEventTracker),
    ImprovementContract.ImprovementPresenter {

    override fun loadCompliments() {
        // The request's disposable is stored with the presenter's others, so disposing that set
        // also disposes this call.
        disposables.add(
            coreApiHelper
                .getComplimentsImprovements(session.getServerTime(), CommonTasks.getLocale(), object :ApiCallBack<ComplimentRootEntity>{
                    override fun onSuccess(response: ComplimentRootEntity) {
                        // If no view is attached when the response arrives, activeView is null and
                        // the whole result is dropped.
                        activeView?.let {
                            it.hideLoading()
                            val compliments = response.data

                            // Only a null list falls through to the message, so an empty non-null
                            // list is still passed to showImprovements. If the message is also
                            // null, the view only loses its loading state.
                            compliments.improvements?.let { improvements ->
                                it.showImprovements(improvements)
                            } ?: run {
                                compliments.improvementEmptyMessage?.let {message ->
                                    it.showMessage(message)
                                }
                            }
                        }
                    }

                    // The view's loading state is hidden before handleError, so the placeholder
                    // does not stay on screen after a failure.
                    override fun onError(throwable: Throwable) {
                        activeView?.hideLoading()
                        handleError(throwable)
                    }

                })
        )
    }

}
