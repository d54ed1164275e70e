/*
 * Gives Dagger an okhttp CertificatePinner by delegating to the module's certificatePinner()
 * method. get() repeats that call every time and caches nothing, so whether consumers share one
 * pinner depends on how the component wraps this factory.
 */
package com.ixdenix.driver.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.CertificatePinner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertificateModule_CertificatePinnerFactory implements Factory<CertificatePinner> {
  private final CertificateModule module;

  public CertificateModule_CertificatePinnerFactory(CertificateModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module);
  }

  public static CertificatePinner provideCertificatePinner(CertificateModule instance) {
    // A null from certificatePinner() is rejected here with a NullPointerException instead of
    // being handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.certificatePinner());
  }

  public static CertificateModule_CertificatePinnerFactory create(CertificateModule module) {
    return new CertificateModule_CertificatePinnerFactory(module);
  }
}
