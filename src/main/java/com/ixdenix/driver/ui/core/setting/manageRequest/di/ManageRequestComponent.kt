/*
 * Dagger component, annotated PerActivity, that exposes the request-settings presenter as a
 * property.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.setting.manageRequest.ManageRequestContract

import dagger.Component

@PerActivity
@Component
interface ManageRequestComponent {
    val presenter: ManageRequestContract.ManageRequestPresenter
}
