/*
 * Builds the HTTP stack and everything layered on it. A scoped OkHttpClient carries token refresh,
 * app headers, BackendUrl and certificate pinning. A Retrofit instance sits over that client, with
 * one Retrofit service per API area and a helper wrapping each service. Requests through the main
 * client pass the interceptors in the order they were added, so TokenRefreshInterceptor sees each
 * call before the app headers are applied. createTokeAuthApiService builds a second, separate
 * client for a CoreApiService, and that client has no token interceptor. Only scheduleProvider and
 * okHttpClient are scoped; Retrofit, the services and the helpers are rebuilt on each injection.
 */
package com.ixdenix.driver.common.di.module

import android.app.Application
import android.content.Context
import android.os.Build

import com.google.gson.Gson
import com.ixdenix.devly.Devly
import com.ixdenix.driver.common.di.ApplicationScope
import com.ixdenix.driver.data.network.apiservice.AuthApiService
import com.ixdenix.driver.data.network.apiservice.CoreApiService
import com.ixdenix.driver.data.network.apiservice.DocApiService
import com.ixdenix.driver.data.network.apiservice.FoodApiService
import com.ixdenix.driver.data.network.apiservice.ParcelApiService
import com.ixdenix.driver.data.network.apiservice.RideApiService
import com.ixdenix.driver.data.network.executor.AuthApiHelperImpl
import com.ixdenix.driver.data.network.executor.CoreApiHelperImpl
import com.ixdenix.driver.data.network.executor.DocApiHelperImpl
import com.ixdenix.driver.data.network.executor.FoodApiHelperImpl
import com.ixdenix.driver.data.network.executor.ParcelApiHelperImpl
import com.ixdenix.driver.data.network.executor.RideApiHelperImpl
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.interceptor.TokenRefreshInterceptor
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.utility.scheduler.AppScheduleProviderImpl
import com.ixdenix.driver.utility.scheduler.ScheduleProvider

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import dagger.Module
import dagger.Provides

@Module(includes = [CertificateModule::class])
class NetworkModule {

    /**
     * Scoped, so every helper that needs scheduling shares one AppScheduleProviderImpl.
     */
    @Provides
    @ApplicationScope
    fun scheduleProvider(): ScheduleProvider {
        return AppScheduleProviderImpl()
    }

    @Provides
    fun interceptor(): HttpLoggingInterceptor {
        // BODY level logs request and response lines, headers and bodies.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    /**
     * header() replaces any existing value of the same name, so a request never carries two
     * App-Agent or Android-OS headers; Android-OS holds the OS release string, such as 14.
     */
    private fun addAppHeaders(chain: Interceptor.Chain): Response {
        return chain
            .proceed(
                chain.request().newBuilder()
                    .header("App-Agent", "driver/android/249")
                    .header("Android-OS", Build.VERSION.RELEASE)
                    .build()
            )
    }

    @Provides
    fun getHeaderInterceptor(): Interceptor {
        // Adapts addAppHeaders to OkHttp's Interceptor so it can be added to a client.
        return Interceptor { chain ->
            addAppHeaders(chain)
        }
    }

    /**
     * TokenRefreshInterceptor gets Session and a CoreApiService; the CoreApiService built by
     * createTokeAuthApiService has a client without this interceptor.
     */
    @Provides
    fun authInterceptor(coreApiService: CoreApiService, session: Session): Interceptor =
        TokenRefreshInterceptor(session, coreApiService)

    @Provides
    fun createTokeAuthApiService(
        loggingInterceptor: HttpLoggingInterceptor,
        devly: Devly,
        certificatePinner: CertificatePinner
    ): CoreApiService {
        // Uses the same 60-second connect, read and write timeouts as the main client, but adds no
        // token interceptor, so calls made with this service skip token refresh.
        val clientBuilder = OkHttpClient
            .Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            addInterceptor { chain ->
                addAppHeaders(chain)
            }
            addInterceptor(BackendUrl)
            certificatePinner(certificatePinner)
        }

        // GsonConverterFactory.create() makes its own Gson, so the GsonModule settings do not
        // apply to responses parsed here.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.rideshare.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(clientBuilder.build())
            .build()

        return retrofit.create(CoreApiService::class.java)
    }

    /**
     * Scoped, so every Retrofit built from this binding shares one connection pool and dispatcher.
     */
    @Provides
    @ApplicationScope
    fun okHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: Interceptor,
        authInterceptor: Interceptor,
        devly: Devly,
        certificatePinner: CertificatePinner
    ): OkHttpClient {
        val clientBuilder = OkHttpClient
            .Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            // Added first, so it wraps the header interceptor and everything after it; a retried
            // request it sends still gets the app headers.
            addInterceptor(authInterceptor)
            addInterceptor(headerInterceptor)
            addInterceptor(BackendUrl)
            certificatePinner(certificatePinner)
        }
        return clientBuilder.build()
    }

    @Provides
    fun retrofit(client: OkHttpClient): Retrofit {
        // Retrofit requires the base URL to end with a slash, and relative endpoint paths in the
        // service interfaces resolve against it.
        return Retrofit.Builder()
            .baseUrl("https://api.rideshare.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Each service is a Retrofit proxy, created anew per injection, and all of them share the
     * scoped client.
     */
    @Provides
    fun rideApiService(retrofit: Retrofit): RideApiService = retrofit.create(RideApiService::class.java)

    @Provides
    fun foodApiService(retrofit: Retrofit): FoodApiService = retrofit.create(FoodApiService::class.java)

    @Provides
    fun coreApiService(retrofit: Retrofit): CoreApiService = retrofit.create(CoreApiService::class.java)

    @Provides
    fun parcelApiService(retrofit: Retrofit): ParcelApiService = retrofit.create(ParcelApiService::class.java)

    @Provides
    fun docApiService(retrofit: Retrofit): DocApiService = retrofit.create(DocApiService::class.java)

    @Provides
    fun authApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    fun rideApiHelper(rideApiService: RideApiService, scheduleProvider: ScheduleProvider): RideApiHelper {
        return RideApiHelperImpl(rideApiService, scheduleProvider)
    }

    @Provides
    fun foodApiHelper(foodApiService: FoodApiService): FoodApiHelper {
        return FoodApiHelperImpl(foodApiService)
    }

    @Provides
    fun coreApiHelper(coreApiService: CoreApiService): CoreApiHelper {
        return CoreApiHelperImpl(coreApiService)
    }

    @Provides
    fun parcelApiHelper(parcelApiService: ParcelApiService): ParcelApiHelper {
        return ParcelApiHelperImpl(parcelApiService)
    }

    /**
     * The only helper here built from two services: core and doc.
     */
    @Provides
    fun docApiHelper(coreApiService: CoreApiService, docApiService: DocApiService): DocApiHelper {
        return DocApiHelperImpl(coreApiService, docApiService)
    }

    /**
     * Gets the Gson from GsonModule, unlike the converter used by Retrofit.
     */
    @Provides
    fun authApiHelper(authApiService: AuthApiService, gson: Gson): AuthApiHelper {
        return AuthApiHelperImpl(authApiService, gson)
    }

    /**
     * Casts the context to Application; a ContextModule built with a non-Application Context
     * throws ClassCastException here.
     */
    @Provides
    fun devly(context: Context) = Devly(context as Application)
}
