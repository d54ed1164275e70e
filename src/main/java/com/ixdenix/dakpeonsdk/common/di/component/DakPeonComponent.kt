package com.ixdenix.dakpeonsdk.common.di.component

import com.ixdenix.dakpeonsdk.common.di.module.ContextModule
import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorage
import com.ixdenix.dakpeonsdk.data.network.ApiHelper
import dagger.Component
import javax.inject.Singleton

/**
 * The SDK-wide graph; InAppPopComponent depends on it for the cache and the API.
 */
@Singleton
@Component(modules = [ContextModule::class])
interface DakPeonComponent {

    fun localStorage(): LocalStorage

    fun apiHelper(): ApiHelper
}
