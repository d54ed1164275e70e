/*
 * Declares the Dagger root graph for the driver app, pulling together nine modules and exposing
 * provision methods for network helpers, event trackers, preferences, the pay SDK and other shared
 * services. Bindings marked ApplicationScope are built once per component instance and reused by
 * every later call. In the shown modules those are FireEvent, ScheduleProvider and OkHttpClient.
 * Every other provision method builds a new object each time it is called. ContextModule takes a
 * constructor argument, so an instance of it must be passed to the component builder before the
 * graph can be created.
 */
package com.ixdenix.driver.common.di.component

import com.google.gson.Gson
import com.ixdenix.devly.Devly
import com.ixdenix.driver.common.di.ApplicationScope
import com.ixdenix.driver.common.di.module.CertificateModule
import com.ixdenix.driver.common.di.module.ContextModule
import com.ixdenix.driver.common.di.module.EventTrackerModule
import com.ixdenix.driver.common.di.module.GsonModule
import com.ixdenix.driver.common.di.module.InAppUpdateModule
import com.ixdenix.driver.common.di.module.MagicHandlerModule
import com.ixdenix.driver.common.di.module.NetworkModule
import com.ixdenix.driver.common.di.module.IxdenixSupportModule
import com.ixdenix.driver.common.di.module.PaySdkModule
import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.eventservice.CoreEventService
import com.ixdenix.driver.eventservice.ParcelEventService
import com.ixdenix.driver.inappupdate.InAppUpdateManager
import com.ixdenix.driver.magicrequest.magichandler.MagicApiHandler
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.FoodEventHelper
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.remote.RemoteConfigService
import com.ixdenix.driver.utility.scheduler.ScheduleProvider
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK

import dagger.Component

import okhttp3.Interceptor

/**
 * The component must carry this scope, or Dagger rejects the ApplicationScope bindings declared in
 * its modules.
 */
@ApplicationScope
@Component(
    modules = [
        ContextModule::class, NetworkModule::class, GsonModule::class, CertificateModule::class,
        PaySdkModule::class, EventTrackerModule::class, MagicHandlerModule::class, IxdenixSupportModule::class, InAppUpdateModule::class
    ]
)
interface DriverAppComponent {

    fun session(): Session

    /**
     * Built from the scoped FireEvent, so this service and the other event services all go through
     * one configured instance.
     */
    fun coreEventService(): CoreEventService

    fun appEventTracker(): AppEventTracker

    fun magicApiHandler(): MagicApiHandler

    fun preferredDestinationPreference(): PreferredDestinationPreference

    /**
     * Each call returns a new helper, but its ScheduleProvider is the single scoped instance.
     */
    fun rideApiHelper(): RideApiHelper

    fun rideEventHelper(): RideEventHelper

    fun authApiHelper(): AuthApiHelper

    fun docApiHelper(): DocApiHelper

    fun coreApiHelper():CoreApiHelper

    fun parcelApiHelper(): ParcelApiHelper

    fun foodApiHelper(): FoodApiHelper

    fun foodEventHelper(): FoodEventHelper

    fun parcelEventService(): ParcelEventService

    fun settingsPreference(): SettingsPreference

    fun remoteConfigService(): RemoteConfigService

    fun gson(): Gson

    fun okHttpInterceptor(): Interceptor

    fun devly(): Devly

    fun scheduleProvider(): ScheduleProvider

    /**
     * Each call creates a fresh AppUpdateManager wrapped in a new InAppUpdateManagerImpl.
     */
    fun inAppUpdateManager(): InAppUpdateManager

    fun ixdenixSupportDesk(): IxdenixSupportDesk

    fun ixdenixPaySdk(): IxdenixPaySDK

    // The screens' generated components reach these under their getter names.
    fun getSession(): Session = session()

    /**
     * Delegates to the abstract provision method, so the instance and its scoping are the same as
     * for appEventTracker().
     */
    fun getAppEventTracker(): AppEventTracker = appEventTracker()

    fun getCoreApiHelper(): CoreApiHelper = coreApiHelper()
}
