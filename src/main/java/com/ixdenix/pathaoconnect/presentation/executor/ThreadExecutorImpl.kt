/*
 * Supplies RxJava schedulers, so work subscribes on the shared IO pool and results are observed on
 * the Android main thread.
 */
package com.ixdenix.pathaoconnect.presentation.executor

import com.ixdenix.pathaoconnect.domain.executor.ThreadExecutor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ThreadExecutorImpl : ThreadExecutor {
    override val subscribeScheduler: Scheduler get() {
        return Schedulers.io()
    }

    override val observeScheduler: Scheduler get() {
        return AndroidSchedulers.mainThread()
    }
}
