/*
 * A per-activity Dagger component whose only job is to hand out the improvements presenter to the
 * fragment.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.badges.improvements.ImprovementContract
import dagger.Component

@PerActivity
@Component
interface ImprovementComponent {

    val presenter: ImprovementContract.ImprovementPresenter
}
