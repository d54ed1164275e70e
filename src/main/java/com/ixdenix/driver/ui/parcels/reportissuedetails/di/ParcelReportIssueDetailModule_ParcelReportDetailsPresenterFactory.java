/*
 * Adapts the module's presenter method to the provider interface. It keeps the module and four
 * dependency providers. Each get() pulls one value from every provider, in the order disposable,
 * session, parcel API helper and event tracker, and passes them to the module. It caches nothing
 * itself, so the module method runs on each get() unless a caller wraps the factory, as the
 * issue-details component does with DoubleCheck. The static create() mirrors the constructor, and
 * the static providePresenter() takes ready values instead of providers.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.di;

import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.parcels.reportissuedetails.ParcelReportDetailsContract;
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
public final class ParcelReportIssueDetailModule_ParcelReportDetailsPresenterFactory implements Factory<ParcelReportDetailsContract.ParcelReportDetailsPresenter> {
  private final ParcelReportIssueDetailModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ParcelApiHelper> parcelApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public ParcelReportIssueDetailModule_ParcelReportDetailsPresenterFactory(
      ParcelReportIssueDetailModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.parcelApiHelperProvider = parcelApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ParcelReportDetailsContract.ParcelReportDetailsPresenter get() {
    // Arguments are evaluated left to right. If one provider throws, the providers after it are
    // not called and the module method never runs.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), parcelApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static ParcelReportIssueDetailModule_ParcelReportDetailsPresenterFactory create(
      ParcelReportIssueDetailModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ParcelReportIssueDetailModule_ParcelReportDetailsPresenterFactory(module, compositeDisposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider);
  }

  public static ParcelReportDetailsContract.ParcelReportDetailsPresenter providePresenter(
      ParcelReportIssueDetailModule instance, CompositeDisposable compositeDisposable,
      Session session, ParcelApiHelper parcelApiHelper, AppEventTracker appEventTracker) {
    // A null returned by the module is turned into a NullPointerException here, so get() never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, parcelApiHelper, appEventTracker));
  }
}
