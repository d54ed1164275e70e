/*
 * Builds the chat presenter by wiring use cases, a repository, Retrofit and OkHttp together. No
 * instance is cached: each create call builds fresh objects, so every use case gets its own thread
 * executor and repository, and every repository or preset helper gets its own Retrofit and OkHttp
 * client. Shared settings such as the resolver and interceptors are read from
 * IxdenixConnect.instance at the moment each object is built.
 */
package com.ixdenix.pathaoconnect.utils

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.data.network.IxdenixConnectApi
import com.ixdenix.pathaoconnect.data.network.apihelper.PresetApiHelper
import com.ixdenix.pathaoconnect.data.network.apiservice.PresetApiService
import com.ixdenix.pathaoconnect.data.network.executor.PresetApiHelperImpl
import com.ixdenix.pathaoconnect.data.repository.IxdenixConnectRepositoryImpl
import com.ixdenix.pathaoconnect.domain.usecases.GetHistoryUseCase
import com.ixdenix.pathaoconnect.domain.usecases.GetVoiceMessageUrlUseCase
import com.ixdenix.pathaoconnect.domain.usecases.SendImageMessageUseCase
import com.ixdenix.pathaoconnect.domain.usecases.SendVoiceMessageUseCase
import com.ixdenix.pathaoconnect.presentation.chat.ChatContract
import com.ixdenix.pathaoconnect.presentation.chat.presenter.ChatPresenterImpl
import com.ixdenix.pathaoconnect.presentation.executor.ThreadExecutorImpl
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ChatDependencyInjector {

        /**
         * Each call returns a new presenter with its own object graph. The four use cases and the
         * preset helper each build their own Retrofit, so one presenter holds five OkHttp clients.
         */
        fun createChatPresenter() : ChatContract.ChatPresenter =
          ChatPresenterImpl(
             createGetHistoryUseCase(),
             createGetVoiceMessageUrlUseCase(),
             createSendVoiceMessageUseCase(),
             createSendImageMessageUseCase(),
             createPresetApiHelper(),
             IxdenixConnect.instance.resolver
        )


        private fun createGetHistoryUseCase() = GetHistoryUseCase(createThreadExecutor(), createRepository())

        private fun createGetVoiceMessageUrlUseCase() = GetVoiceMessageUrlUseCase(createThreadExecutor(), createRepository())

        private fun createSendVoiceMessageUseCase() = SendVoiceMessageUseCase(createThreadExecutor(), createRepository())

        private fun createSendImageMessageUseCase() = SendImageMessageUseCase(createThreadExecutor(), createRepository())

        private fun createPresetApiHelper(): PresetApiHelper = PresetApiHelperImpl(createPresetApiService())

        /**
         * This service and the repository's API come from separate Retrofit instances, though both
         * have the same settings.
         */
        private fun createPresetApiService()= createRetrofit().create(PresetApiService::class.java)

        private fun createIxdenixConnectApi() : IxdenixConnectApi  = createRetrofit().create(IxdenixConnectApi::class.java)

        private fun createRepository() = IxdenixConnectRepositoryImpl(createIxdenixConnectApi())

        private fun createThreadExecutor() = ThreadExecutorImpl()

        /**
         * The base URL comes from the "driver.backend.url" system property, with the literal used
         * only when it is unset. Gson maps the bodies, and the RxJava2 adapter lets the API
         * interfaces return Rx types.
         */
        private fun createRetrofit() = Retrofit.Builder()
            .baseUrl(System.getProperty("driver.backend.url", "https://chat-api.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createHttpClient())
            .build()


        /**
         * Interceptors are read from IxdenixConnect when the client is built, so later changes
         * there don't reach clients already built.
         */
        private fun createHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Connect, write and read each get a 60-second limit.
            builder.connectTimeout(60L, TimeUnit.SECONDS)
            builder.writeTimeout(60L, TimeUnit.SECONDS)
            builder.readTimeout(60L, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they were added, so the auth
            // interceptor always sees a request before the optional extra one.
            builder.addInterceptor(IxdenixConnect.instance.authInterceptor)
            IxdenixConnect.instance.extraInterceptor?.let {
                builder.addInterceptor(it)
            }

            return builder.build()
        }

}
