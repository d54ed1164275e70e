/*
 * Wires the DocHomePresenter together from the app-wide DriverAppComponent plus DocHomeModule and
 * CommonActivityModule. Call builder, then setDriverAppComponent, then build. Session and
 * AppEventTracker are fetched from the app component, while the CompositeDisposable and the
 * presenter are memoized per component, so repeated getPresenter calls return one shared
 * presenter.
 */
package com.ixdenix.driver.ui.core.document.home.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.document.home.DocHomeContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDocHomeComponent {
  // Each call returns a fresh builder; separate builders yield components with separate
  // presenters.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DocHomeModule docHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * With no module setters, both modules are always created here. A missing app component makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public DocHomeComponent build() {
      if (docHomeModule == null) {
        this.docHomeModule = new DocHomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new DocHomeComponentImpl(docHomeModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // Null is rejected immediately with NullPointerException; returns this builder for chaining.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class DocHomeComponentImpl implements DocHomeComponent {
    private final DocHomeComponentImpl docHomeComponentImpl = this;

    private Provider<CompositeDisposable> disposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<DocHomeContract.DocHomePresenter> documentPresenterProvider;

    private DocHomeComponentImpl(DocHomeModule docHomeModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(docHomeModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final DocHomeModule docHomeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Assignment order matters: disposable, session and tracker providers must exist before the
      // presenter factory captures them. DoubleCheck builds each wrapped instance on its first get
      // and reuses it afterward.
      this.disposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These two providers do no caching, but within this component they are read only when the
      // memoized presenter is first created.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.documentPresenterProvider = DoubleCheck.provider(DocHomeModule_DocumentPresenterFactory.create(docHomeModuleParam, disposableProvider, sessionProvider, appEventTrackerProvider));
    }

    @Override
    public DocHomeContract.DocHomePresenter getPresenter() {
      // The first call constructs the presenter; every later call on this component returns that
      // instance.
      return documentPresenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Delegates to the app component on each call and throws NullPointerException if it
        // returns null.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        // Applies the same null guard to the event tracker from the app component.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
