/*
 * Builds the dependency graph for the account (profile home) screen. The Builder requires a
 * DriverAppComponent, creates the account and common activity modules itself and hands all three
 * to AccountComponentImpl. Its initialize method wires six dependency providers into the presenter
 * factory. Session, CoreApiHelper, AppEventTracker, DocApiHelper and SettingsPreference are read
 * from the app component when the presenter is first built. The CompositeDisposable and the
 * presenter are cached once for each component instance. Callers must call setComponent, then
 * build, then getPresenter.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.profilehome.AccountContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerAccountComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AccountModule accountModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The only setter on this Builder. A null argument fails immediately with a
     * NullPointerException.
     */
    public Builder setComponent(DriverAppComponent component) {
      this.driverAppComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Neither module can be set from outside, so both are always created here with no-arg
     * constructors. If setComponent was skipped, checkBuilderRequirement throws an
     * IllegalStateException before any provider is wired.
     */
    public AccountComponent build() {
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new AccountComponentImpl(accountModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Each instance owns its own cached disposable and presenter, so two components built separately
   * never share a presenter.
   */
  private static final class AccountComponentImpl implements AccountComponent {
    private final AccountComponentImpl accountComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<DocApiHelper> docApiHelperProvider;

    private Provider<SettingsPreference> settingsPreferenceProvider;

    private Provider<AccountContract.AccountPresenter> presenterProvider;

    private AccountComponentImpl(AccountModule accountModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {

      initialize(accountModuleParam, commonActivityModuleParam, driverAppComponent);

    }

    private void initialize(final AccountModule accountModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // These providers must be assigned before presenterProvider, because the factory created
      // below captures their current references and would otherwise hold nulls. DoubleCheck keeps
      // one disposable for the life of the component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // The doc API helper and the settings preference come only from the app component. The app
      // component must expose both, and a null from either fails when the presenter is first
      // built.
      this.docApiHelperProvider = new GetDocApiHelperProvider(driverAppComponent);
      this.settingsPreferenceProvider = new GetSettingPreferenceProvider(driverAppComponent);
      // The factory arguments must follow the parameter order of
      // AccountModule_PresenterFactory.create. DoubleCheck ensures the module builds the presenter
      // only once, on the first getPresenter call.
      this.presenterProvider = DoubleCheck.provider(AccountModule_PresenterFactory.create(accountModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider, docApiHelperProvider, settingsPreferenceProvider));
    }

    /**
     * Lazy: the first call resolves all six dependencies and builds the presenter, and later calls
     * return the cached object.
     */
    @Override
    public AccountContract.AccountPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Reads the session from the app component on each get. A null result throws a
     * NullPointerException.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    /**
     * Delegates to the app component each time and rejects a null result.
     */
    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());
      }
    }

    /**
     * Delegates to the app component each time and rejects a null result.
     */
    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }

    /**
     * Delegates to the app component each time and rejects a null result.
     */
    private static final class GetDocApiHelperProvider implements Provider<DocApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetDocApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public DocApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.docApiHelper());
      }
    }

    /**
     * Calls settingsPreference on the app component each time and rejects a null result.
     */
    private static final class GetSettingPreferenceProvider implements Provider<SettingsPreference> {
      private final DriverAppComponent driverAppComponent;

      GetSettingPreferenceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public SettingsPreference get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.settingsPreference());
      }
    }
  }
}
