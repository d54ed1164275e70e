/*
 * Marks bindings that are built once and cached for each component instance carrying this scope.
 */
package com.ixdenix.driver.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
