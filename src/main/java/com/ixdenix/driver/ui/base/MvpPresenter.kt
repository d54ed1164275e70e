/*
 * Defines what every presenter implementing it exposes: attaching and detaching its view, plus the
 * session and event tracker it works with.
 */
package com.ixdenix.driver.ui.base

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

/**
 * Base contract for MVP presenters.
 */
interface MvpPresenter<V : MvpView> {
    fun attachView(view: V)
    fun detachView()
    val session: Session
    val eventTracker: AppEventTracker
}
