/*
 * Per-activity Dagger component that hands callers the update-profile presenter.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.updateprofile.UpdateProfileContract
import dagger.Component

@PerActivity
@Component
public interface UpdateProfileComponent {
    public fun getPresenter(): UpdateProfileContract.UpdateProfilePresenter
}
