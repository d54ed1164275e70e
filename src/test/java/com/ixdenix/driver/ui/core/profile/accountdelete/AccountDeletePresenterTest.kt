package com.ixdenix.driver.ui.core.profile.accountdelete

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.accountdelete.di.AccountDeleteModule
import com.ixdenix.driver.ui.core.profile.accountdelete.model.AccountDeleteInfo
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Deleting the account, through the presenter its module builds: the chosen reason starts the
 * deletion, and the OTP the driver types confirms it with the token the server handed back.
 */
class AccountDeletePresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private val info = AccountDeleteInfo("tok-1", 60)
    private var confirmFailure: Throwable = ErrorModel(401)

    private val coreApiHelper = recorder(CoreApiHelper::class.java, apiCalls) { name, args ->
        val callback = args.last() as ApiCallBack<*>
        @Suppress("UNCHECKED_CAST")
        when (name) {
            "initiateAccountDeletion" -> (callback as ApiCallBack<AccountDeleteInfo>).onSuccess(info)
            "confirmAccountDeletion" -> callback.onError(confirmFailure)
        }
        Disposable.empty()
    }

    private fun presenter() = AccountDeleteModule()
        .provideAccountDeletePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            recorder(AppEventTracker::class.java, ArrayList()),
            coreApiHelper,
            recorder(AuthApiHelper::class.java, ArrayList())
        )
        .also { it.attachView(recorder(AccountDeleteContract.AccountDeleteView::class.java, shown)) }

    @Test
    fun theReasonStartsDeletionAndARejectedOtpKeepsTheDriverOnTheOtpScreen() {
        val presenter = presenter()

        presenter.initAccountDeletion("Not driving any more")
        presenter.confirmAccountDeletion("0042", info)

        assertEquals("initiateAccountDeletion", apiCalls[0].substringBefore('('))
        assertEquals("confirmAccountDeletion(DeleteAccount(code=42, otpRequestToken=tok-1))", apiCalls[1])
        assertEquals(
            listOf("hideCustomDialog()", "hideWheelProgress()", "showDeleteInfo($info)",
                "hideCustomDialog()", "hideWheelProgress()", "showOtpError(true)"),
            shown
        )
    }

    @Test
    fun anyOtherConfirmFailureEndsInTheExitPath() {
        confirmFailure = IOException("offline")
        presenter().confirmAccountDeletion("1234", info)

        assertEquals("showOtpError(false)", shown.last())
    }
}
