package com.ixdenix.dakpeonsdk.common.di.component;

import com.ixdenix.dakpeonsdk.common.di.module.ContextModule;
import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorage;
import com.ixdenix.dakpeonsdk.data.network.ApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Component for the SDK-wide graph, in the form Dagger generates: one LocalStorage and one
 * ApiHelper per component, each made by ContextModule on first use.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDakPeonComponent {
  private DaggerDakPeonComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public DakPeonComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DakPeonComponentImpl(contextModule);
    }
  }

  private static final class DakPeonComponentImpl implements DakPeonComponent {
    private final Provider<LocalStorage> localStorageProvider;

    private final Provider<ApiHelper> apiHelperProvider;

    private DakPeonComponentImpl(ContextModule contextModuleParam) {
      this.localStorageProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(contextModuleParam.localStorage()));
      this.apiHelperProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(contextModuleParam.apiHelper()));
    }

    @Override
    public LocalStorage localStorage() {
      return localStorageProvider.get();
    }

    @Override
    public ApiHelper apiHelper() {
      return apiHelperProvider.get();
    }
  }
}
