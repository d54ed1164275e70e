/*
 * Base presenter that starts observing a lifecycle once observeLifecycle is called. isStarted is
 * true between ON_START and ON_STOP, and on ON_DESTROY the presenter unregisters itself and
 * disposes every subscription in disposables.
 */
package com.ixdenix.sdk.topup.view.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable

abstract class TopUpBasePresenter : TopUpPresenter {

    protected val disposables = CompositeDisposable()

    @get:JvmName("isStarted")
    protected var isStarted = false
        private set

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroyLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // A disposed CompositeDisposable disposes anything added later at once, so no subscription
        // outlives the owner.
        disposables.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onLifeCycleStarted() {
        isStarted = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStopLifeCycle() {
        isStarted = false
    }
}
