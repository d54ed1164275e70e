/*
 * Dagger component that hands the FAQ screen its presenter, scoped per activity.
 */
package com.ixdenix.driver.ui.core.faq.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.faq.FaqContract

import dagger.Component

@PerActivity
@Component
interface FaqComponent {
    val presenter: FaqContract.FaqPresenter
}
