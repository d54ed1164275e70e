/*
 * Lazily builds one Retrofit-backed TopUpApiService and shares it. getService uses double-checked
 * locking on the volatile field, so concurrent first calls build the service only once. The HTTP
 * client carries the SDK's token-refresh interceptor and, when one is set, its extra interceptor.
 * The base URL comes from the driver.backend.url system property, with a built-in default.
 */
package com.ixdenix.sdk.topup.data

import com.ixdenix.sdk.topup.IxdenixTopUpSdk

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object TopUpApiFactory {
    @Volatile
    private var cachedService: TopUpApiService? = null

    private fun createService(): TopUpApiService =
        Retrofit.Builder()
            .baseUrl(System.getProperty("driver.backend.url", "https://api.topup.example/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(createHttpClient())
            .build()
            .create(TopUpApiService::class.java)

    /**
     * Interceptors are read once, when the service is first built. Later changes in IxdenixTopUpSdk
     * do not reach the cached client.
     */
    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // This is added first, so on each request it runs before the optional interceptor; OkHttp
        // runs application interceptors in the order they were added.
        builder.addInterceptor(IxdenixTopUpSdk.getInstance().getTokenRefreshInterceptor())

        IxdenixTopUpSdk.getInstance().getInterceptor()?.let {
            builder.addInterceptor(it)
        }

        return builder.build()
    }

    fun getService(): TopUpApiService =
        cachedService ?: synchronized(this) {
            cachedService ?: createService().also { cachedService = it }
        }
}
