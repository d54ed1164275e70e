/*
 * Wires the DocUploadPresenter together from the app-wide DriverAppComponent plus DocUploadModule
 * and CommonActivityModule. Call builder, then setDriverAppComponent, then build. Session,
 * DocApiHelper and AppEventTracker come from the app component through thin delegating providers.
 * The CompositeDisposable and the presenter are memoized per component, so every getPresenter call
 * on one component returns the same presenter with the same disposable.
 */
package com.ixdenix.driver.ui.core.document.upload.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract;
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
public final class DaggerDocUploadComponent {
  // Each call returns a new builder; components from different builders share no presenter or
  // disposable.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DocUploadModule docUploadModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * There is no setter for either module, so both are always created here.
     * checkBuilderRequirement throws IllegalStateException when setDriverAppComponent was skipped.
     */
    public DocUploadComponent build() {
      if (docUploadModule == null) {
        this.docUploadModule = new DocUploadModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new DocUploadComponentImpl(docUploadModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // Rejects null immediately with NullPointerException and returns this builder for chaining.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class DocUploadComponentImpl implements DocUploadComponent {
    private final DocUploadComponentImpl docUploadComponentImpl = this;

    private Provider<CompositeDisposable> disposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<DocApiHelper> docApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<DocUploadContract.DocUploadPresenter> docUploadPresenterProvider;

    private DocUploadComponentImpl(DocUploadModule docUploadModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(docUploadModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final DocUploadModule docUploadModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The four dependency providers must be assigned before the presenter factory is created,
      // since the factory stores these references and would otherwise capture nulls. DoubleCheck
      // makes the first get create the instance and later gets reuse it.
      this.disposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Session, DocApiHelper and tracker providers cache nothing, but here they are read only
      // once, when the memoized presenter is first built.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.docApiHelperProvider = new GetDocApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.docUploadPresenterProvider = DoubleCheck.provider(DocUploadModule_DocUploadPresenterFactory.create(docUploadModuleParam, disposableProvider, sessionProvider, docApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public DocUploadContract.DocUploadPresenter getPresenter() {
      // The first call runs the whole factory chain; later calls return the presenter already
      // built by this component.
      return docUploadPresenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Asks the app component on every call; checkNotNullFromComponent throws
        // NullPointerException instead of passing a null session on.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetDocApiHelperProvider implements Provider<DocApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetDocApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public DocApiHelper get() {
        // Same delegation and null guard, for the app component's DocApiHelper.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.docApiHelper());
      }
    }

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        // Same null guard, applied to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
