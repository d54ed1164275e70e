/*
 * Dagger component under the PerActivity scope whose getPresenter call returns the support-center
 * presenter to its caller.
 */
package com.ixdenix.driver.ui.core.supportcenter.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.supportcenter.SupportCenterContract

import dagger.Component

@PerActivity
@Component
interface SupportCenterComponent {

    fun getPresenter(): SupportCenterContract.SupportCenterPresenter

}
