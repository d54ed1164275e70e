/*
 * Presenter for the history home screen that adds no behaviour of its own: it passes the
 * disposable container, session and event tracker to BaseMvpPresenter, whose session the activity
 * later reads.
 */
package com.ixdenix.driver.ui.core.history.historyhome.presenter

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.history.historyhome.HistoryHomeContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class HistoryHomePresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<HistoryHomeContract.HistoryHomeView>(
    compositeDisposable,
    session,
    appEventTracker
), HistoryHomeContract.HistoryHomePresenter
