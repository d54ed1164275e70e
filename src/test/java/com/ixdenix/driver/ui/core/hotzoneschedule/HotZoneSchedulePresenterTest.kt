package com.ixdenix.driver.ui.core.hotzoneschedule

import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.hotzoneschedule.di.HotzoneScheduleModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The hot-zone schedule, through the presenter its module builds: asked for with the value the
 * session keeps under appVersion, and shown as drop-off zones; an answer without data shows nothing.
 */
class HotZoneSchedulePresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private var answer = ""

    private val presenter = HotzoneScheduleModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()) { name, _ -> if (name == "getAppVersion") 7 else null },
            recorder(CoreApiHelper::class.java, apiCalls) { _, args ->
                @Suppress("UNCHECKED_CAST")
                (args.last() as ApiCallBack<HotZoneScheduleEntity>).onSuccess(Gson().fromJson(answer, HotZoneScheduleEntity::class.java))
                Disposable.empty()
            },
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also { it.attachView(recorder(HotZoneScheduleContract.HotZoneScheduleView::class.java, shown)) }

    @Test
    fun theScheduleIsShownAsDropOffZones() {
        answer = """{"data":[{}]}"""
        presenter.loadSchedule()
        answer = """{}"""
        presenter.loadSchedule()

        assertEquals(listOf("getHotZoneSchedule(7)", "getHotZoneSchedule(7)"), apiCalls)
        assertEquals(1, shown.count { it.startsWith("showHotZoneItems(") && it.endsWith(",dropoff)") })
    }
}
