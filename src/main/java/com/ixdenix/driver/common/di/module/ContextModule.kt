/*
 * Supplies the Context passed to its constructor to every binding that asks for a Context.
 */
package com.ixdenix.driver.common.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

@Module
class ContextModule(private val appContext: Context) {

    @Provides
    fun getAppContext(): Context = appContext
}
