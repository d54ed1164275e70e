/*
 * Dagger component, scoped per activity, that builds the document-home presenter from
 * DocHomeModule and the app component's bindings.
 */
package com.ixdenix.driver.ui.core.document.home.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.document.home.DocHomeContract
import dagger.Component

@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [DocHomeModule::class])
interface DocHomeComponent {
    val presenter: DocHomeContract.DocHomePresenter
}
