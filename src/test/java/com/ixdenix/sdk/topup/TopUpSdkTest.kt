package com.ixdenix.sdk.topup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.pathaoconnect.LoopbackServer
import com.ixdenix.sdk.topup.data.model.TopUpUser
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.view.TopUpMainActivity
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The top-up SDK as the app starts it, with its back end on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpSdkTest {

    companion object {
        private var unauthorized = false
        private val api = LoopbackServer { request ->
            when {
                unauthorized -> 401 to """{"message":"expired"}"""
                request.path.endsWith("/offers") -> 200 to """[{"id":11,"amount_to_pay":49,"operator_id":3}]"""
                request.path == "/v1/top_up/operators" ->
                    200 to """[{"operator_id":1,"name":"A","is_active":true},{"operator_id":2,"name":"B","is_active":false}]"""
                request.path == "/v1/me/top_up/invoice" -> 200 to """{"id":"inv-1"}"""
                else -> 404 to "{}"
            }
        }

    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtTheBackEnd() = System.setProperty("driver.backend.url", api.url).let { }

    @After
    fun clearTheSetting() = System.clearProperty("driver.backend.url").let { }

    private fun sdk(): IxdenixTopUpSdk {
        IxdenixTopUpSdk.initialize(app, Interceptor { it.proceed(it.request()) }, null)
        return IxdenixTopUpSdk.getInstance()
    }

    @Test
    fun openTopUpShowsOnBoardingOnceThenTheTopUpScreen() {
        val sdk = sdk()
        sdk.clearSession()
        sdk.setUser(TopUpUser("rider", "01711000000", "1", "Dhaka", "Karim", null, null))
        assertEquals("01711000000", sdk.buildContact().number)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        sdk.openTopUp(activity)
        assertEquals(TopUpOnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        sdk.openTopUp(activity)
        assertEquals(TopUpMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun repositoryPagesFromOneAndKeepsOnlyActiveOperators() {
        val repository = sdk().getRepository()
        val offers = repository.fetchOffers(3, 0, 10).blockingGet()
        assertEquals(listOf(11L), offers.map { it.id })
        val request = api.take()
        assertEquals("/v2/top_up/operator/3/offers", request.path)
        assertEquals("from=1&count=10", request.query)

        assertEquals(listOf(1), repository.getOperatorList().blockingGet().map { it.operatorId })
    }

    @Test
    fun anExpiredSessionFailsWithUnauthorizedAndReachesTheExceptionListener() {
        val sdk = sdk()
        var unauthorizedCalls = 0
        val events = ArrayList<String>()
        sdk.setExceptionListener(object : TopUpExceptionListener {
            override fun onUnauthorized() { unauthorizedCalls++ }
            override fun onError(throwable: Throwable) = Unit
        })
        sdk.setEventCallback { name, _ -> events.add(name) }
        unauthorized = true
        try {
            val thrown = runCatching { sdk.getRepository().getOperatorList().blockingGet() }.exceptionOrNull()
            // blockingGet wraps a checked exception in a RuntimeException.
            val error = if (thrown !is UnauthorizedException) thrown?.cause else thrown
            assertTrue(error is UnauthorizedException)
            sdk.handleError(error!!)
            sdk.dispatchEvent("TV2_TopupConfirm", Bundle())
        } finally {
            unauthorized = false
        }
        assertEquals(1, unauthorizedCalls)
        assertEquals(listOf("TV2_TopupConfirm"), events)
    }
}
