/*
 * Defines the MVP contract for the earnings home screen. The presenter loads earnings and the due
 * amount. The view renders them as a rating with earnings, a due amount and a config, and shows or
 * hides a loading indicator.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home

import com.ixdenix.driver.domain.entity.profilev2.Config
import com.ixdenix.driver.domain.entity.profilev2.Earning
import com.ixdenix.driver.domain.entity.profilev2.Rating
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount

interface EarningContract {

    interface EarningView : MvpView {

        fun showEarnings(rating: Rating, earning: Earning)
        fun showDueAmount(dueAmount: DueAmount)
        fun showConfig(config: Config)
        fun showLoading()
        fun hideLoading()
    }

    interface EarningPresenter : MvpPresenter<EarningView> {
        fun loadEarnings()
        fun loadDueAmount()
    }
}
