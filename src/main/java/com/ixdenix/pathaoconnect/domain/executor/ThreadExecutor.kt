package com.ixdenix.pathaoconnect.domain.executor

import io.reactivex.Scheduler

/**
 * Lets use cases choose threads without knowing the Rx scheduler behind them.
 */
interface ThreadExecutor {
    /**
     * Returns a thread to be run on
     * Therefore the thread execution will happen asynchronously
     */
    val subscribeScheduler: Scheduler

    /***
     * Returns a thread to be observed upon
     * Therefore the thread is pushed on the main (UI) thread for any updates
     */
    val observeScheduler: Scheduler
}
