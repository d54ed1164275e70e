/*
 * Passes each OkHttp request on to the rest of the chain unchanged and returns its response.
 */
package com.ixdenix.devly.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class DevlyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
