/*
 * Dagger module supplying a new, unscoped CompositeDisposable for each injection request.
 */
package com.ixdenix.dakpeonsdk.ui.common.di

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class CommonActivityModule {

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

}
