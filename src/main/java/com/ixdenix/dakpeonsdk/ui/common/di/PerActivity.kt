/*
 * Custom Dagger scope annotation, retained at runtime.
 */
package com.ixdenix.dakpeonsdk.ui.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
