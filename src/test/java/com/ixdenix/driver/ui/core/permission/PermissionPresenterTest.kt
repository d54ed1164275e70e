package com.ixdenix.driver.ui.core.permission

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.permission.di.PermissionModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * The permission screen's switches dialog, through the presenter its module builds: what the
 * driver leaves on is sent, only that is kept in the session, and either answer moves the driver on.
 */
class PermissionPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val sessionCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private var refuse = false
    private var leaveFirst = false

    private val coreApiHelper = recorder(CoreApiHelper::class.java, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        val callback = args.last() as ApiCallBack<CommonResponse>
        if (leaveFirst) presenter.detachView()
        if (refuse) callback.onError(HttpException(Response.error<Any>(500, "{}".toResponseBody())))
        else callback.onSuccess(CommonResponse(true))
        Disposable.empty()
    }

    private val presenter: PermissionContract.PermissionPresenter = PermissionModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, sessionCalls),
            recorder(AppEventTracker::class.java, ArrayList()),
            coreApiHelper
        )
        .also { it.attachView(recorder(PermissionContract.PermissionView::class.java, shown)) }

    @Test
    fun onlyTheSwitchesSentAreKeptAndTheDriverMovesOn() {
        val request = PreferenceUpdateRequest(isMagicRequestEnabled = true, isDeviceSleepPreventionEnabled = true)
        presenter.updatePreferences(request)

        assertEquals(listOf("updatePreferences($request)"), apiCalls)
        assertEquals(listOf("setRideAllowed(true)", "setLocationTracking(true)"), sessionCalls)
        assertEquals(listOf("showLoading()", "hideLoading()", "onUpdateSucceeded()"), shown)
    }

    @Test
    fun theSwitchesAreKeptWhenTheDriverLeftBeforeTheAnswer() {
        leaveFirst = true
        presenter.updatePreferences(PreferenceUpdateRequest(isMediaToneEnable = true))

        assertEquals(listOf("setDriverVerified(true)"), sessionCalls)
        assertEquals(listOf("showLoading()"), shown)
    }

    @Test
    fun aRefusedUpdateKeepsNothingAndStillMovesOn() {
        refuse = true
        presenter.updatePreferences(PreferenceUpdateRequest(isMediaToneEnable = true))

        assertEquals(emptyList<String>(), sessionCalls)
        assertEquals(listOf("showLoading()", "hideLoading()", "showError()"), shown)
    }
}
