/*
 * Defines a Dagger scope annotation, retained at runtime, for marking activity-level components.
 */
package com.ixdenix.driver.ui.base.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
