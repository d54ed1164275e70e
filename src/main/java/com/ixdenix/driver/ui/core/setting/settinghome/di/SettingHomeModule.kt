/*
 * Dagger module that builds the settings home presenter from four injected dependencies. It passes
 * the CompositeDisposable, Session and AppEventTracker to the base presenter and keeps
 * CoreApiHelper for the profile fetch. providePresenter has no scope annotation, so Dagger creates
 * a new instance for each request.
 */
package com.ixdenix.driver.ui.core.setting.settinghome.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.setting.settinghome.SettingHomeContract
import com.ixdenix.driver.ui.core.setting.settinghome.presenter.SettingHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SettingHomeModule {

	@Provides
	fun providePresenter(
		compositeDisposable: CompositeDisposable,
		session: Session,
		appEventTracker: AppEventTracker,
		coreApiHelper: CoreApiHelper,
	): SettingHomeContract.SettingHomePresenter =
		SettingHomePresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
}
