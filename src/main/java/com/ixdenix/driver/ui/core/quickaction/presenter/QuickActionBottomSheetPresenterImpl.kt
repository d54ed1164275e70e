/*
 * Presenter for the quick-action bottom sheet in which each fetch method starts one independent
 * request and hands the result to the attached view. No call order is required between the
 * methods. Every result is dropped when activeView is null. Most failures go to the base
 * presenter's handleError. Requests made through coreApiHelper are added to disposables, while the
 * wallet and document requests are not. The app-settings success path also writes wallet
 * activation and top-up values into the shared session before the view receives the settings.
 */
package com.ixdenix.driver.ui.core.quickaction.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.appsetting.AppSetting
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.domain.entity.driverstatus.SuspensionStatus
import com.ixdenix.driver.domain.entity.today.TodayEarningsResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.quickaction.QuickActionBottomSheetContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError
import com.ixdenix.sdk.wallet.customer.model.db.Wallet
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException
import java.net.HttpURLConnection

class QuickActionBottomSheetPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper,
    private val docApiHelper: DocApiHelper,
) : BaseMvpPresenter<QuickActionBottomSheetContract.QuickActionView>(compositeDisposable, session, appEventTracker),QuickActionBottomSheetContract.QuickActionPresenter {

    /**
     * Repository instance taken from getInstance when the presenter is built; only
     * fetchSuspensionStatus uses it.
     */
    private val ixdenixPayRepo = IxdenixPayRepo.getInstance()

    /**
     * Despite its name, this requests today's earnings for the current locale and passes only the
     * response's data field to showTodayEarning.
     */
    override fun fetchAppSettings() {
        disposables.add(
            coreApiHelper.getTodayEarnings(CommonTasks.getLocale(), object :
                ApiCallBack<TodayEarningsResponse> {
                override fun onSuccess(todayEarningsResponse: TodayEarningsResponse) {
                    activeView?.showTodayEarning(todayEarningsResponse.data)
                }

                // The error is handled only while a view is attached, so a failure after detach is
                // silently ignored.
                override fun onError(t: Throwable) {
                    activeView?.let {
                        it.showProgress()
                        handleError(t)
                    }
                }
            }))
    }

    /**
     * Requests the suspension status for the current locale and shows its data.
     */
    override fun fetchDueAmount() {
            disposables.add(
                coreApiHelper.getSuspensionStatus(CommonTasks.getLocale(), object : ApiCallBack<SuspensionStatus> {
                    override fun onSuccess(suspensionStatus: SuspensionStatus) {
                        activeView?.showSuspensionStatus(suspensionStatus.data)
                    }
                    override fun onError(t: Throwable) {
                        // A 404 counts as "nothing to show": progress is hidden and handleError is
                        // skipped, while any other failure, HTTP or not, goes through handleError.
                        if (t is HttpException && t.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            activeView?.hideProgress()
                        } else {
                            handleError(t)
                        }
                    }
                })
            )
    }

    /**
     * Requests the app settings and stores parts of them in the session before showing them.
     */
    override fun fetchDriverAccount() {
        disposables.add(
            coreApiHelper.getAppSettings(object : ApiCallBack<AppSetting> {
                override fun onSuccess(appSetting: AppSetting) {
                    // The session is updated only while a view is attached, so a response arriving
                    // after detach changes nothing.
                    activeView?.let {
                        // isInitialized is written only when both the wallet block and
                        // walletActive are present; otherwise the session keeps its previous
                        // value.
                        appSetting.settingData.wallet?.walletActive?.let { walletActive ->
                            session.isInitialized = walletActive
                        }
                        session.setTopup(appSetting.settingData.topup)
                        it.showAppSetting(appSetting)
                    }
                }
                override fun onError(t: Throwable) {
                    handleError(t)
                }
            })
        )
    }

    /**
     * Loads wallet info from the payment repository and shows its amount as the balance; errors
     * are ignored and leave the view unchanged.
     */
    override fun fetchSuspensionStatus() {
        ixdenixPayRepo.fetchWalletInfo(object : WalletInfoCallback {
            override fun onWalletLoaded(wallet: Wallet) {
                activeView?.showBalance(wallet.amount)
            }

            override fun onError(error: ApiError) {

            }
        })
    }

    /**
     * Requests the amount due for the current locale and passes the whole DueAmount object to the
     * view.
     */
    override fun fetchTodayEarning() {
            disposables.add(
                coreApiHelper.getDueAmount(CommonTasks.getLocale(), object : ApiCallBack<DueAmount> {
                    override fun onSuccess(dueAmount: DueAmount) {
                        activeView?.showDueAmount(dueAmount)
                    }
                    override fun onError(t: Throwable) {
                        handleError(t)
                    }
                })
            )
    }

    /**
     * Fetches the driver's document and account data and shows it as the driver account.
     */
    override fun fetchBalance() {
            docApiHelper.fetchDocuments(object : ApiCallBack<DriverAccountData> {
                override fun onSuccess(profileData: DriverAccountData) {
                    activeView?.showDriverAccount(profileData)
                }
                override fun onError(t: Throwable) {
                    handleError(t)
                }
            })
    }

}
