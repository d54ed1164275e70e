/*
 * Dagger component that exposes the account-deletion presenter under the PerActivity scope.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.accountdelete.AccountDeleteContract
import dagger.Component

@PerActivity
@Component
interface AccountDeleteComponent {
    val presenter: AccountDeleteContract.AccountDeletePresenter
}
