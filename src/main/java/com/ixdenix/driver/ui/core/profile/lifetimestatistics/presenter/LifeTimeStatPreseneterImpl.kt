/*
 * Implements the statistics presenter with no logic of its own. It forwards the disposable
 * container, session and event tracker to BaseMvpPresenter, whose inherited members provide what
 * the activity calls: attaching, detaching and exception tracking.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics.presenter

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.LifeTimeStatContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class LifeTimeStatPreseneterImpl(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker

) : BaseMvpPresenter<LifeTimeStatContract.StatView>(compositeDisposable, session, appEventTracker), LifeTimeStatContract.StatPreseneter{
}
