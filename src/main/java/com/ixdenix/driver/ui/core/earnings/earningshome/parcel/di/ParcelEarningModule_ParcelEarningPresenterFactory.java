/*
 * Adapts the parcel module's providePresenter method to Dagger's Factory interface. It holds one
 * provider for each of the five presenter dependencies and, on every get, draws a fresh value from
 * each one and hands them to the module. The get method caches nothing, so sharing depends on the
 * caller, such as the DoubleCheck wrapper in the parcel component. The static providePresenter
 * lets callers pass ready values and skip the providers.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.ParcelEarningContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParcelEarningModule_ParcelEarningPresenterFactory implements Factory<ParcelEarningContract.ParcelEarningPresenter> {
  /**
   * The module whose providePresenter builds the parcel presenter; every get call uses it.
   */
  private final ParcelEarningModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Supplies the parcel API helper, which is fourth in the argument order the module expects.
   */
  private final Provider<ParcelApiHelper> parcelApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public ParcelEarningModule_ParcelEarningPresenterFactory(ParcelEarningModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.parcelApiHelperProvider = parcelApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public ParcelEarningContract.ParcelEarningPresenter get() {
    // Values are pulled in the order disposable, session, tracker, parcel helper, then core
    // helper. This matches the module's parameter order, so reordering these calls would pass the
    // wrong object or fail to compile. If any provider throws, the module is never called.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), parcelApiHelperProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Only stores the module and providers, and calls none of them until get.
   */
  public static ParcelEarningModule_ParcelEarningPresenterFactory create(
      ParcelEarningModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new ParcelEarningModule_ParcelEarningPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, parcelApiHelperProvider, coreApiHelperProvider);
  }

  /**
   * Wraps the module call so that a null result throws NullPointerException instead of giving the
   * screen a null presenter.
   */
  public static ParcelEarningContract.ParcelEarningPresenter providePresenter(
      ParcelEarningModule instance, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker tracker, ParcelApiHelper parcelApiHelper, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, tracker, parcelApiHelper, coreApiHelper));
  }
}
