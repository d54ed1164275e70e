/*
 * Supplies an InvoiceRequest by calling SubscriptionPackagesModule on every get, with no caching
 * of its own; the subscription component wraps it in DoubleCheck so each component holds one
 * request.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di;

import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.InvoiceRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionPackagesModule_ProvideInvoiceRequestFactory implements Factory<InvoiceRequest> {
  private final SubscriptionPackagesModule module;

  public SubscriptionPackagesModule_ProvideInvoiceRequestFactory(
      SubscriptionPackagesModule module) {
    this.module = module;
  }

  @Override
  public InvoiceRequest get() {
    return provideInvoiceRequest(module);
  }

  public static SubscriptionPackagesModule_ProvideInvoiceRequestFactory create(
      SubscriptionPackagesModule module) {
    return new SubscriptionPackagesModule_ProvideInvoiceRequestFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing invoice request fails
   * here rather than inside the presenter.
   */
  public static InvoiceRequest provideInvoiceRequest(SubscriptionPackagesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInvoiceRequest());
  }
}
