/*
 * Builds the in-app update manager. Each injection creates a Play Core AppUpdateManager for the
 * given Context and wraps it in InAppUpdateManagerImpl, so callers work through the app's own
 * interface rather than the Play class.
 */
package com.ixdenix.driver.common.di.module

import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.ixdenix.driver.inappupdate.InAppUpdateManager
import com.ixdenix.driver.inappupdate.InAppUpdateManagerImpl

import dagger.Module
import dagger.Provides

@Module
class InAppUpdateModule {

    @Provides
    fun inAppUpdateManager(context: Context): InAppUpdateManager {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
        return InAppUpdateManagerImpl(appUpdateManager)
    }
}
