/*
 * Adapts LeaderBoardModule's preferredDestinationPresenter method to the Factory interface. An
 * instance holds the module plus four providers. get resolves each provider and passes the results
 * to the static providePresenter, which calls the module and rejects a null result. create and the
 * constructor build the same object, and providePresenter can also be called directly with
 * ready-made arguments.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.leaderboard.LeaderBoardContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LeaderBoardModule_PreferredDestinationPresenterFactory implements Factory<LeaderBoardContract.LeaderBoardPresenter> {
  private final LeaderBoardModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public LeaderBoardModule_PreferredDestinationPresenterFactory(LeaderBoardModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  /**
   * Each call pulls a value from every provider in parameter order, so any caching depends on the
   * providers passed in; the leaderboard component wraps this factory in DoubleCheck, so it runs
   * only once there.
   */
  @Override
  public LeaderBoardContract.LeaderBoardPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them, so no
   * dependency is resolved until get.
   */
  public static LeaderBoardModule_PreferredDestinationPresenterFactory create(
      LeaderBoardModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new LeaderBoardModule_PreferredDestinationPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  public static LeaderBoardContract.LeaderBoardPresenter providePresenter(LeaderBoardModule instance,
      CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.preferredDestinationPresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }
}
