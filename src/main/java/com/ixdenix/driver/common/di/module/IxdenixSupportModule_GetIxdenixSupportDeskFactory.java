/*
 * Supplies an IxdenixSupportDesk by delegating to IxdenixSupportModule.ixdenixSupportDesk().
 * Callers can keep an instance made with create() and call get(), or call the static
 * provideIxdenixSupportDesk directly. Both paths end in the same module call and the same null
 * check.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IxdenixSupportModule_GetIxdenixSupportDeskFactory implements Factory<IxdenixSupportDesk> {
    private final IxdenixSupportModule module;

    public IxdenixSupportModule_GetIxdenixSupportDeskFactory(IxdenixSupportModule module) {
        this.module = module;
    }

    @Override
    public IxdenixSupportDesk get() {
        return provideIxdenixSupportDesk(module);
    }

    public static IxdenixSupportModule_GetIxdenixSupportDeskFactory create(IxdenixSupportModule module) {
        return new IxdenixSupportModule_GetIxdenixSupportDeskFactory(module);
    }

    public static IxdenixSupportDesk provideIxdenixSupportDesk(IxdenixSupportModule module) {
        // Throws NullPointerException if the module method returns null, so get() never hands out
        // null.
        return Preconditions.checkNotNullFromProvides(module.ixdenixSupportDesk());
    }
}
