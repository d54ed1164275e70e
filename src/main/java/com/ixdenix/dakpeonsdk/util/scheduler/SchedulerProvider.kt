/*
 * Declares SchedulerProvider, an interface with no members of its own.
 */
package com.ixdenix.dakpeonsdk.util.scheduler

interface SchedulerProvider
