/*
 * Returns a new DevlyInterceptor on each createInterceptor call. The application argument is not
 * stored.
 */
package com.ixdenix.devly

import android.app.Application
import com.ixdenix.devly.interceptor.DevlyInterceptor

class Devly(application: Application) {
    fun createInterceptor(): DevlyInterceptor = DevlyInterceptor()

    companion object {
        private var enabled = true
    }
}
