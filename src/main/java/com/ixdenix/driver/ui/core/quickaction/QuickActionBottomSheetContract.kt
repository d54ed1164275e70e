/*
 * Pairs the quick-action sheet's presenter with its view. Each fetch method on the presenter
 * starts loading one item: today's earnings, due amount, driver account, suspension status, app
 * settings or balance. The view gets each result through its matching show method, and
 * showProgress and hideProgress let the presenter signal loading.
 */
package com.ixdenix.driver.ui.core.quickaction

import com.ixdenix.driver.domain.entity.appsetting.AppSetting
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.domain.entity.driverstatus.SuspensionStatusData
import com.ixdenix.driver.domain.entity.today.TodayEarningData
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount

interface QuickActionBottomSheetContract {
    interface QuickActionView : MvpView {
        fun showTodayEarning(todayEarningData: TodayEarningData)

        fun showDueAmount(dueAmount: DueAmount)

        fun showSuspensionStatus(suspensionStatus: SuspensionStatusData)

        fun showDriverAccount(driverAccountData: DriverAccountData)

        fun showAppSetting(appSetting: AppSetting)

        /**
         * The balance arrives as a bare Double, unlike the other results, which come as entity
         * objects.
         */
        fun showBalance(balance: Double)
        fun showProgress()
        fun hideProgress()
    }

    interface QuickActionPresenter : MvpPresenter<QuickActionView> {
        fun fetchTodayEarning()

        fun fetchDueAmount()
        fun fetchDriverAccount()
        fun fetchSuspensionStatus()
        fun fetchAppSettings()
        fun fetchBalance()
    }
}
