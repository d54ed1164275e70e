/*
 * Loads two sets of profile data from CoreApiHelper and pushes each result into the attached
 * BadgeComplimentView. loadCompliments fetches compliments and onRefresh fetches driver badges.
 * Both pass the session's server time and the current locale and register the returned disposable
 * in disposables. On reply, each first hides its section's loading placeholder, then fills a list
 * or shows an empty-state text. Results reach the view only while activeView is non-null, and
 * errors are also handed to handleError.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.profile.badges.BadgeRootEntity
import com.ixdenix.driver.domain.entity.profile.compliments.ComplimentRootEntity
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.BadgeComplimentContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BadgeComplimentPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<BadgeComplimentContract.BadgeComplimentView>(compositeDisposable, session, appEventTracker),
    BadgeComplimentContract.BadgeComplimentPresenter {

    override fun loadCompliments() {
        // The request's disposable is kept in the presenter's shared disposables container rather
        // than dropped.
        disposables.add(
            coreApiHelper.getComplimentsImprovements(
                session.serverTime,
                CommonTasks.locale,
                object : ApiCallBack<ComplimentRootEntity> {
                    override fun onSuccess(data: ComplimentRootEntity) {
                        activeView?.apply {
                            // showEmptyState runs on every successful reply, before any content,
                            // so the compliments placeholder disappears even when nothing else
                            // gets shown.
                            showEmptyState()
                            data.data.let {
                                // A non-null list goes to showBadges even when it is empty. If it
                                // is null, complimentEmptyMessage is shown through showTitle, and
                                // if that is null too the section stays blank.
                                if (it.compliments != null) {
                                    showBadges(it.compliments!!)
                                } else {
                                    it.complimentEmptyMessage?.let(this::showTitle)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The placeholder is hidden on failure as well, so it never stays visible
                        // after a failed request.
                        activeView?.showEmptyState()
                        handleError(e)
                    }
                }
            )
        )
    }

    override fun onRefresh() {
        disposables.add(
            coreApiHelper.getDriverBadges(
                session.serverTime,
                CommonTasks.locale,
                object : ApiCallBack<BadgeRootEntity> {
                    override fun onSuccess(data: BadgeRootEntity) {
                        activeView?.apply {
                            // hideLoading hides the badges placeholder before any content,
                            // whichever branch follows.
                            hideLoading()
                            data.data.let {
                                if (it.badges != null) {
                                    showCompliments(it.badges!!)
                                    // The inactive reason is shown only together with a non-null
                                    // badge list and only when it is a non-empty string. With a
                                    // null list, only badgeEmptyMessage, if present, is shown.
                                    if (!it.inactiveReason.isNullOrEmpty())
                                        showError(it.inactiveReason!!)
                                } else {
                                    it.badgeEmptyMessage?.let(this::showMessage)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.hideLoading()
                        handleError(e)
                    }
                }
            )
        )
    }
}
