package com.ixdenix.dakpeonsdk.ui.popup.di;

import com.ixdenix.dakpeonsdk.common.di.component.DakPeonComponent;
import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorage;
import com.ixdenix.dakpeonsdk.data.network.ApiHelper;
import com.ixdenix.dakpeonsdk.ui.common.di.CommonActivityModule;
import com.ixdenix.dakpeonsdk.ui.common.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.dakpeonsdk.ui.popup.InAppPopUpContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Component for the in-app pop-up. It builds the presenter from InAppPopUpModule and
 * CommonActivityModule, plus the LocalStorage and ApiHelper exposed by a DakPeonComponent.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerInAppPopComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CommonActivityModule commonActivityModule;

    private DakPeonComponent dakPeonComponent;

    private InAppPopUpModule inAppPopUpModule;

    private Builder() {
    }

    /**
     * This is the builder's only setter. Neither module can be supplied from outside, so build()
     * always creates both with their no-argument constructors.
     */
    public Builder setDakPeonComponent(DakPeonComponent dakPeonComponent) {
      this.dakPeonComponent = Preconditions.checkNotNull(dakPeonComponent);
      return this;
    }

    public InAppPopComponent build() {
      if (inAppPopUpModule == null) {
        this.inAppPopUpModule = new InAppPopUpModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // dakPeonComponent is the one required input. build() throws IllegalStateException if
      // setDakPeonComponent was never called.
      Preconditions.checkBuilderRequirement(dakPeonComponent, DakPeonComponent.class);
      return new InAppPopComponentImpl(inAppPopUpModule, commonActivityModule, dakPeonComponent);
    }
  }

  private static final class InAppPopComponentImpl implements InAppPopComponent {
    private final InAppPopComponentImpl inAppPopComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<LocalStorage> localStorageProvider;

    private Provider<ApiHelper> apiHelperProvider;

    private Provider<InAppPopUpContract.InAppPopUpPresenter> presenterProvider;

    private InAppPopComponentImpl(InAppPopUpModule inAppPopUpModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DakPeonComponent dakPeonComponentParam) {
      initialize(inAppPopUpModuleParam, commonActivityModuleParam, dakPeonComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InAppPopUpModule inAppPopUpModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DakPeonComponent dakPeonComponentParam) {
      // Assignment order matters. The presenter factory below captures the current values of these
      // three provider fields when it is created, so all three must be assigned before it.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These two wrappers call dakPeonComponent again on every get(). Unlike the other two
      // providers here, they are not wrapped with DoubleCheck.provider.
      this.localStorageProvider = new GetLocalStorageProvider(dakPeonComponentParam);
      this.apiHelperProvider = new GetApiHelperProvider(dakPeonComponentParam);
      this.presenterProvider = DoubleCheck.provider(InAppPopUpModule_PresenterFactory.create(inAppPopUpModuleParam, compositeDisposableProvider, localStorageProvider, apiHelperProvider));
    }

    @Override
    public InAppPopUpContract.InAppPopUpPresenter getPresenter() {
      return presenterProvider.get();
    }

    private static final class GetLocalStorageProvider implements Provider<LocalStorage> {
      private final DakPeonComponent dakPeonComponent;

      GetLocalStorageProvider(DakPeonComponent dakPeonComponent) {
        this.dakPeonComponent = dakPeonComponent;
      }

      @Override
      public LocalStorage get() {
        return Preconditions.checkNotNullFromComponent(dakPeonComponent.localStorage());
      }
    }

    private static final class GetApiHelperProvider implements Provider<ApiHelper> {
      private final DakPeonComponent dakPeonComponent;

      GetApiHelperProvider(DakPeonComponent dakPeonComponent) {
        this.dakPeonComponent = dakPeonComponent;
      }

      @Override
      public ApiHelper get() {
        return Preconditions.checkNotNullFromComponent(dakPeonComponent.apiHelper());
      }
    }
  }
}
