/*
 * A Dagger component, scoped per activity, that exposes the badge and compliment presenter as a
 * property.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.BadgeComplimentContract

import dagger.Component

@PerActivity
@Component
interface BadgeComplimentComponent {
    val presenter: BadgeComplimentContract.BadgeComplimentPresenter
}
