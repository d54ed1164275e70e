/*
 * Dagger module that holds an Activity and builds the home screen presenter. providePresenter
 * receives its dependencies from the graph and passes them to HomeFragmentPresenterImpl. The
 * SurgeWebViewUtils it needs comes from provideSurgeWebViewUtils, which wraps the stored activity.
 * Neither provider carries a scope annotation, so each request creates a new instance.
 */
package com.ixdenix.driver.ui.core.home.homefragment.di

import android.app.Activity

import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.home.homefragment.HomeFragmentContract
import com.ixdenix.driver.ui.core.home.homefragment.presenter.HomeFragmentPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.scheduler.ScheduleProvider
import com.ixdenix.driver.utility.surgeutil.SurgeWebViewUtils

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class HomeFragmentModule(private val activity: Activity) {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        preferredDestinationPreference: PreferredDestinationPreference,
        appEventTracker: AppEventTracker,
        scheduleProvider: ScheduleProvider,
        surgeWebViewUtils: SurgeWebViewUtils
    ): HomeFragmentContract.HomeFragmentPresenter {
        // The argument order differs from the parameter list above and must follow the
        // constructor: the tracker goes third and the scheduler last.
        return HomeFragmentPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            coreApiHelper,
            preferredDestinationPreference,
            surgeWebViewUtils,
            scheduleProvider
        )
    }

    @Provides
    fun provideSurgeWebViewUtils(): SurgeWebViewUtils {
        // Each call creates a new instance that holds the activity given to this module.
        return SurgeWebViewUtils(activity)
    }
}
