/*
 * Dagger component that supplies this screen's presenter, scoped per activity so one component
 * keeps one instance.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber.di

import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.EnterNumberContract
import com.ixdenix.driver.ui.base.di.PerActivity
import dagger.Component

@PerActivity
@Component
interface EnterNumberComponent {
    val presenter: EnterNumberContract.EnterNumberPresenter
}
