package com.ixdenix.driver.ui.core

import com.ixdenix.driver.common.di.module.BackendUrl
import com.ixdenix.driver.common.di.module.NetworkModule
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.stub.backend.BackendStub
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient

/**
 * The app's core API helper, built by its network module, talking to the back-end stand-in as the
 * driver that holds [token]. Requests and their answers run on the calling thread, so a presenter
 * call has reached its view when it returns; [stopStandIn] undoes that.
 */
fun standInCoreApiHelper(token: String): CoreApiHelper {
    RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    val client = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        .addInterceptor(BackendUrl)
        .build()
    val network = NetworkModule()
    return network.coreApiHelper(network.coreApiService(network.retrofit(client)))
}

fun stopStandIn(stub: BackendStub) {
    stub.stop()
    RxJavaPlugins.reset()
    RxAndroidPlugins.reset()
}
