package com.ixdenix.dakpeonsdk.common.di.module

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.dakpeonsdk.data.entity.Popups
import com.ixdenix.dakpeonsdk.data.entity.customdeserilizer.PopUpsModelDeserializer
import com.ixdenix.dakpeonsdk.data.local.datastore.SharedPreferenceStorageImpl
import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorage
import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorageImpl
import com.ixdenix.dakpeonsdk.data.network.ApiHelper
import com.ixdenix.dakpeonsdk.data.network.ApiHelperImpl
import com.ixdenix.dakpeonsdk.data.network.ApiService
import com.ixdenix.dakpeonsdk.util.scheduler.SchedulerProvider
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's graph from the host's context: the pop-up cache in the SDK's own preferences and the
 * pop-up API. The setting "driver.backend.url" (the back-end stand-in on this machine) points the
 * API elsewhere.
 */
@Module
class ContextModule(private val context: Context) {

    @Provides
    fun localStorage(): LocalStorage = LocalStorageImpl(
        SharedPreferenceStorageImpl(context.getSharedPreferences("dakpeon_sdk", Context.MODE_PRIVATE), Gson())
    )

    @Provides
    fun apiHelper(): ApiHelper {
        // The host's interceptors are read per request, so the graph may be built before
        // initialize() has stored the SDK instance.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> DakPeonSdk.getInstance().getAuthInterceptor().intercept(chain) }
            .addInterceptor { chain -> DakPeonSdk.getInstance().getDevlyInterceptor().intercept(chain) }
            .build()
        val gson = GsonBuilder().registerTypeAdapter(Popups::class.java, PopUpsModelDeserializer()).create()
        val apiService = Retrofit.Builder()
            .baseUrl(System.getProperty("driver.backend.url", "https://api.rideshare.example") + "/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
        return ApiHelperImpl(apiService, object : SchedulerProvider {})
    }
}
