/*
 * A LiveData that delivers each set value to each observer at most once and never replays an older
 * value to a newly attached observer. observe wraps every observer so that it forwards only while
 * marked pending, and setValue marks all wrappers before dispatching. As a result, the re-delivery
 * LiveData performs on attach or restart is swallowed.
 */
package com.ixdenix.sdk.topup.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class EventLiveData<T> : MediatorLiveData<T>() {

    private val observerWrappers = hashSetOf<ObserverWrapper<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val observerWrapper = ObserverWrapper<T>(observer)
        observerWrappers.add(observerWrapper)
        super.observe(owner, observerWrapper)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself may hand back the wrapper, for example when a lifecycle owner is
        // destroyed, while callers pass their own observer, which is found by matching the
        // delegate.
        if (observer is ObserverWrapper<*> && observerWrappers.remove(observer as ObserverWrapper<T>)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observerWrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.delegate == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(value: T?) {
        // Marking comes first because super.setValue dispatches synchronously, and the wrappers
        // must already be pending when it does.
        observerWrappers.forEach { it.markPending() }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(val delegate: Observer<in T>) : Observer<T> {
        private var pending = false
        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                delegate.onChanged(t)
            }
        }
        fun markPending() {
            pending = true
        }
    }
}
