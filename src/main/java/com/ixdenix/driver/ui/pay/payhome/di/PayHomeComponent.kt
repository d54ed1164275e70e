/*
 * Dagger component that exposes the pay home presenter under the PerActivity scope.
 */
package com.ixdenix.driver.ui.pay.payhome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.pay.payhome.PayHomeContract
import dagger.Component

@PerActivity
@Component
interface PayHomeComponent {
    val presenter: PayHomeContract.PayHomePresenter
}
