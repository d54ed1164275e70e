/*
 * Supplies an IPNRequest by asking SubscriptionPackagesModule for one on every get, with no
 * caching of its own; the component wraps it in DoubleCheck so the presenter sees a single
 * instance.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di;

import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.IPNRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionPackagesModule_ProvideIPNRequestFactory implements Factory<IPNRequest> {
  private final SubscriptionPackagesModule module;

  public SubscriptionPackagesModule_ProvideIPNRequestFactory(SubscriptionPackagesModule module) {
    this.module = module;
  }

  @Override
  public IPNRequest get() {
    return provideIPNRequest(module);
  }

  public static SubscriptionPackagesModule_ProvideIPNRequestFactory create(
      SubscriptionPackagesModule module) {
    return new SubscriptionPackagesModule_ProvideIPNRequestFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, instead of passing a null request on
   * to the presenter.
   */
  public static IPNRequest provideIPNRequest(SubscriptionPackagesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIPNRequest());
  }
}
