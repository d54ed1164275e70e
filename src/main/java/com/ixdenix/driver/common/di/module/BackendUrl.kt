package com.ixdenix.driver.common.di.module

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app's base URLs elsewhere: when the system property
 * "driver.backend.url" holds a URL (the back-end stand-in on this machine), every request is sent
 * to its scheme, host and port with the path kept; unset, the code's own URLs stay.
 */
object BackendUrl : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val target = System.getProperty("driver.backend.url")?.toHttpUrl() ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
