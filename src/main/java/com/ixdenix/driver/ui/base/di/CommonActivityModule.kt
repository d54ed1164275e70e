/*
 * Supplies a fresh CompositeDisposable every time one is injected, because the provider has no
 * scope.
 */
package com.ixdenix.driver.ui.base.di

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class CommonActivityModule {

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

}
