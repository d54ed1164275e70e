/*
 * Supplies the real RxJava schedulers: the shared IO pool for background work and the Android main
 * thread for results.
 */
package com.ixdenix.driver.utility.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class AppScheduleProviderImpl: ScheduleProvider {

    override val ioScheduler: Scheduler get() = Schedulers.io()
    override val mainScheduler: Scheduler get() = AndroidSchedulers.mainThread()
}
