/*
 * Abstracts the two schedulers that background work subscribes on and observes on.
 */
package com.ixdenix.driver.utility.scheduler

import io.reactivex.rxjava3.core.Scheduler

interface ScheduleProvider {

    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
}
