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

    @Provides
    @ApplicationScope
    fun getScheduleProvider(): ScheduleProvider {
        return AppScheduleProviderImpl()
    }

    @Provides
    fun getLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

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
        return Interceptor { chain ->
            addAppHeaders(chain)
        }
    }

    @Provides
    fun getTokenInterceptor(coreApiService: CoreApiService, session: Session): Interceptor =
        TokenRefreshInterceptor(session, coreApiService)

    @Provides
    fun getLoggedCoreApiService(
        loggingInterceptor: HttpLoggingInterceptor,
        devly: Devly,
        certificatePinner: CertificatePinner
    ): CoreApiService {
        val clientBuilder = OkHttpClient
            .Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            addInterceptor { chain ->
                addAppHeaders(chain)
            }
            addInterceptor(BackendUrl)
        }

        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.rideshare.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(clientBuilder.build())
            .build()

        return retrofit.create(CoreApiService::class.java)
    }

    @Provides
    @ApplicationScope
    fun getOkHttpClient(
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
            addInterceptor(authInterceptor)
            addInterceptor(headerInterceptor)
            addInterceptor(BackendUrl)
        }
        return clientBuilder.build()
    }

    @Provides
    fun getRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api.rideshare.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    fun getRideApiService(retrofit: Retrofit): RideApiService = retrofit.create(RideApiService::class.java)

    @Provides
    fun getFoodApiService(retrofit: Retrofit): FoodApiService = retrofit.create(FoodApiService::class.java)

    @Provides
    fun getCoreApiService(retrofit: Retrofit): CoreApiService = retrofit.create(CoreApiService::class.java)

    @Provides
    fun getParcelApiService(retrofit: Retrofit): ParcelApiService = retrofit.create(ParcelApiService::class.java)

    @Provides
    fun getDocApiService(retrofit: Retrofit): DocApiService = retrofit.create(DocApiService::class.java)

    @Provides
    fun getAuthApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    fun getRideApiHelper(rideApiService: RideApiService, scheduleProvider: ScheduleProvider): RideApiHelper {
        return RideApiHelperImpl(rideApiService, scheduleProvider)
    }

    @Provides
    fun getFoodApiHelper(foodApiService: FoodApiService): FoodApiHelper {
        return FoodApiHelperImpl(foodApiService)
    }

    @Provides
    fun getCoreApiHelper(coreApiService: CoreApiService): CoreApiHelper {
        return CoreApiHelperImpl(coreApiService)
    }

    @Provides
    fun getParcelApiHelper(parcelApiService: ParcelApiService): ParcelApiHelper {
        return ParcelApiHelperImpl(parcelApiService)
    }

    @Provides
    fun getDocApiHelper(coreApiService: CoreApiService, docApiService: DocApiService): DocApiHelper {
        return DocApiHelperImpl(coreApiService, docApiService)
    }

    @Provides
    fun getAuthApiHelper(authApiService: AuthApiService, gson: Gson): AuthApiHelper {
        return AuthApiHelperImpl(authApiService, gson)
    }

    @Provides
    fun getDevly(context: Context) = Devly(context as Application)
}
