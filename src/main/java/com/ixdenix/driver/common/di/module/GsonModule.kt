/*
 * Provides a Gson that writes NaN and infinite numbers instead of throwing, with a new instance
 * per injection.
 */
package com.ixdenix.driver.common.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

@Module
class GsonModule {

    @Provides
    fun gson(): Gson {
        return GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .create()
    }
}
