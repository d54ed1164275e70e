/*
 * Creates the vehicle document presenter by pulling each dependency from its Provider and passing
 * them to VehicleDocModule.providePresenter. The component keeps this factory behind DoubleCheck,
 * so get normally runs once per component. Called directly, each get builds a new presenter and
 * asks every provider again. The static providePresenter lets the module method be called with
 * plain values, and it rejects a null result.
 */
package com.ixdenix.driver.ui.core.document.vehicle.di;

import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.document.vehicle.VehicleDocContract;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class VehicleDocModule_PresenterFactory implements Factory<VehicleDocContract.VehicleDocPresenter> {
  private final VehicleDocModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<DocApiHelper> docApiHelperProvider;

  // Stores the module and the providers without calling them; nothing is resolved until get.
  public VehicleDocModule_PresenterFactory(VehicleDocModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<DocApiHelper> docApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.docApiHelperProvider = docApiHelperProvider;
  }

  @Override
  public VehicleDocContract.VehicleDocPresenter get() {
    // Providers are resolved left to right: disposable, session, tracker, then API helper. A
    // provider that throws stops the later ones from being asked, and the module method is then
    // not called.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), docApiHelperProvider.get());
  }

  // Static equivalent of the constructor; the component uses it to wire this factory.
  public static VehicleDocModule_PresenterFactory create(VehicleDocModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<DocApiHelper> docApiHelperProvider) {
    return new VehicleDocModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, docApiHelperProvider);
  }

  // Throws NullPointerException if the module method returns null, so callers never receive a null
  // presenter from this path.
  public static VehicleDocContract.VehicleDocPresenter providePresenter(
      VehicleDocModule instance, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, DocApiHelper docApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, docApiHelper));
  }
}
