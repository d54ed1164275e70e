/*
 * Wires the DocUploadGuidelinePresenter together from the app-wide DriverAppComponent and two
 * module instances. Call builder, then setDriverAppComponent, then build. The component pulls
 * Session and AppEventTracker from the app component, and DoubleCheck memoizes both the
 * CompositeDisposable and the presenter. As a result, every getPresenter call on one component
 * returns the same presenter holding the same disposable.
 */
package com.ixdenix.driver.ui.core.document.guideline.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.document.guideline.DocUploadGuidelineContract;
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
public final class DaggerDocUploadGuidelineComponent {
  // Each call returns a fresh builder, so components built from separate builders share no
  // memoized instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DocUploadGuidelineModule docUploadGuidelineModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The builder has no setter for either module, so both are always created here.
     * checkBuilderRequirement throws IllegalStateException if setDriverAppComponent was never
     * called.
     */
    public DocUploadGuidelineComponent build() {
      if (docUploadGuidelineModule == null) {
        this.docUploadGuidelineModule = new DocUploadGuidelineModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new DocUploadGuidelineComponentImpl(docUploadGuidelineModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // checkNotNull throws NullPointerException at once on null, so a null app component is never
      // stored; returns this builder for chaining.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class DocUploadGuidelineComponentImpl implements DocUploadGuidelineComponent {
    private final DocUploadGuidelineComponentImpl docUploadGuidelineComponentImpl = this;

    private Provider<CompositeDisposable> disposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<DocUploadGuidelineContract.DocUploadGuidelinePresenter> docGuidelinePresenterProvider;

    private DocUploadGuidelineComponentImpl(DocUploadGuidelineModule docUploadGuidelineModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(docUploadGuidelineModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final DocUploadGuidelineModule docUploadGuidelineModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The three dependency providers must be assigned before the presenter factory is created,
      // because the factory keeps these references and would otherwise hold nulls. DoubleCheck
      // makes the first get create the instance and later gets return it.
      this.disposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Session and tracker are not cached here, but they are only read when the memoized
      // presenter is first built.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.docGuidelinePresenterProvider = DoubleCheck.provider(DocUploadGuidelineModule_DocGuidelinePresenterFactory.create(docUploadGuidelineModuleParam, disposableProvider, sessionProvider, appEventTrackerProvider));
    }

    @Override
    public DocUploadGuidelineContract.DocUploadGuidelinePresenter getPresenter() {
      // The first call runs the factory chain; later calls on this component return that same
      // presenter.
      return docGuidelinePresenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Asks the app component on every call; checkNotNullFromComponent throws
        // NullPointerException rather than letting a null session reach the presenter.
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
        // Same null guard, applied to the app component's event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
