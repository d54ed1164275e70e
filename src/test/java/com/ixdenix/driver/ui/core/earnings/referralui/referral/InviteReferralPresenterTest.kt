package com.ixdenix.driver.ui.core.earnings.referralui.referral

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.referralui.referral.di.ReferralModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The referral screen, through the presenter its module builds: sharing puts the driver's code,
 * upper-cased, into the invitation text, and a referred list that fails to load is cleared.
 */
class InviteReferralPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()

    private val coreApiHelper = recorder(CoreApiHelper::class.java, apiCalls) { _, args ->
        (args.last() as ApiCallBack<*>).onError(IOException("offline"))
        Disposable.empty()
    }

    private fun presenter() = ReferralModule()
        .referralPresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            coreApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also { it.attachView(recorder(ReferralContract.ReferralView::class.java, shown)) }

    @Test
    fun sharingPutsTheUpperCasedCodeIntoTheInvitation() {
        presenter().submitReferralCode("Join me with code %s", "ab12x")

        assertEquals(listOf("showMessage(Join me with code AB12X,ab12x)"), shown)
    }

    @Test
    fun aReferredListThatFailsToLoadIsCleared() {
        presenter().loadReferralInfo()

        assertEquals(listOf("getMyReferredList(1,20)"), apiCalls)
        assertEquals("showReferredList(null)", shown.last())
    }
}
