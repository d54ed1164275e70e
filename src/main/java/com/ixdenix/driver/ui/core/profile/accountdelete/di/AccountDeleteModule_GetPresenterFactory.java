/*
 * Builds the account-delete presenter on demand. The constructor stores the module and five
 * dependency providers. Each get pulls one value from every provider and passes them, in
 * constructor order, to the module's provideAccountDeletePresenter through proxyGetPresenter. The
 * static create and proxyGetPresenter let component code build the factory, or call the module
 * method directly, without going through get. A null result from the module ends in an exception,
 * so it is never returned as the presenter.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.accountdelete.AccountDeleteContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link AccountDeleteContract.AccountDeletePresenter}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDeleteModule_GetPresenterFactory implements Factory<AccountDeleteContract.AccountDeletePresenter> {
	  // Module instance whose provideAccountDeletePresenter builds the presenter; it is final, so
	  // it stays fixed for this factory's lifetime.
	  private final AccountDeleteModule module;

	  private final Provider<CompositeDisposable> compositeDisposableProvider;

	  private final Provider<Session> sessionProvider;

	  private final Provider<AppEventTracker> appEventTrackerProvider;

	  private final Provider<CoreApiHelper> coreApiHelperProvider;

	  private final Provider<AuthApiHelper> authApiHelperProvider;

	  public AccountDeleteModule_GetPresenterFactory(
	      AccountDeleteModule module,
	      Provider<CompositeDisposable> compositeDisposableProvider,
	      Provider<Session> sessionProvider,
	      Provider<AppEventTracker> appEventTrackerProvider,
	      Provider<CoreApiHelper> coreApiHelperProvider,
	      Provider<AuthApiHelper> authApiHelperProvider) {
	    this.module = module;
	    this.compositeDisposableProvider = compositeDisposableProvider;
	    this.sessionProvider = sessionProvider;
	    this.appEventTrackerProvider = appEventTrackerProvider;
	    this.coreApiHelperProvider = coreApiHelperProvider;
	    this.authApiHelperProvider = authApiHelperProvider;
	  }

	  // Every call asks each provider for a value, so whether the disposable, session, tracker and
	  // helpers are shared or fresh depends on the providers passed in. The generated component
	  // wraps this factory in DoubleCheck, so there it runs once per component.
	  @Override
	  public AccountDeleteContract.AccountDeletePresenter get() {
	    return proxyGetPresenter(
	        module,
	        compositeDisposableProvider.get(),
	        sessionProvider.get(),
	        appEventTrackerProvider.get(),
	        coreApiHelperProvider.get(),
	        authApiHelperProvider.get());
	  }

	  // Static entry point used by the component: it only wraps the arguments in a new factory and
	  // fetches nothing yet, so no dependency is resolved until get runs.
	  public static AccountDeleteModule_GetPresenterFactory create(
	      AccountDeleteModule module,
	      Provider<CompositeDisposable> compositeDisposableProvider,
	      Provider<Session> sessionProvider,
	      Provider<AppEventTracker> appEventTrackerProvider,
	      Provider<CoreApiHelper> coreApiHelperProvider,
	      Provider<AuthApiHelper> authApiHelperProvider) {
	    return new AccountDeleteModule_GetPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider, authApiHelperProvider);
	  }

	  public static AccountDeleteContract.AccountDeletePresenter proxyGetPresenter(
	      AccountDeleteModule instance,
	      CompositeDisposable compositeDisposable,
	      Session session,
	      AppEventTracker appEventTracker,
	      CoreApiHelper coreApiHelper,
	      AuthApiHelper authApiHelper) {
	    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
	    // so get never hands back a null presenter.
	    return Preconditions.checkNotNullFromProvides(instance.provideAccountDeletePresenter(compositeDisposable, session, appEventTracker, coreApiHelper, authApiHelper));
	  }
}
