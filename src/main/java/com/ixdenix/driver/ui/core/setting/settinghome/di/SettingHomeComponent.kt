/*
 * Dagger component that gives SettingHomeActivity its presenter, scoped with PerActivity and read
 * once after build().
 */
package com.ixdenix.driver.ui.core.setting.settinghome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.setting.settinghome.SettingHomeContract
import dagger.Component

@PerActivity
@Component
interface SettingHomeComponent {

	val presenter: SettingHomeContract.SettingHomePresenter
}
