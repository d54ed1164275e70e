package com.ixdenix.driver.ui.core.profile.profileinfo

import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.ui.core.profile.profileinfo.di.ProfileInfoModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The profile info screen, through the presenter its module builds: the driver's documents are
 * listed, and a driver with an order under way gets the status at once, with no due check.
 */
class ProfileInfoPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private val documents = Gson().fromJson("[{\"id\":\"nid\",\"name\":\"NID\"},{\"id\":\"dl\",\"name\":\"Licence\"}]", Array<Document>::class.java).toMutableList()
    private val status = Gson().fromJson(
        "{\"data\":{\"active_order\":{\"active_ride\":true,\"active_food\":false,\"active_parcel\":false}}}",
        DriverStatus::class.java
    )

    private fun <T> answering(type: Class<T>, value: Any) = recorder(type, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<Any>).onSuccess(value)
        Disposable.empty()
    }

    private fun presenter() = ProfileInfoModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            recorder(AppEventTracker::class.java, ArrayList()),
            answering(CoreApiHelper::class.java, status),
            answering(DocApiHelper::class.java, documents)
        )
        .also { it.attachView(recorder(ProfileInfoContract.ProfileInfoView::class.java, shown)) }

    @Test
    fun documentsAreListedAndAnActiveOrderShowsTheStatusWithoutADueCheck() {
        val presenter = presenter()

        presenter.loadDocuments()
        presenter.loadDriverStatus()

        assertEquals(listOf("fetchDocumentTypes()", "checkDriverStatus()"), apiCalls)
        assertEquals(
            listOf("showDocuments($documents)", "hideCustomDialog()", "hideWheelProgress()", "showDriverStatus($status)"),
            shown
        )
    }
}
