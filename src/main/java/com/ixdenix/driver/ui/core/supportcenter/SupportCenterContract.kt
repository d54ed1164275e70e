/*
 * Pairs the view and presenter interfaces for the support-center screen. The presenter's
 * fetchHelpCenters drives the view: it calls showProgress first, then hideProgress and
 * showSupportCenters once results arrive.
 */
package com.ixdenix.driver.ui.core.supportcenter

import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.supportcenter.model.SupportCenter

interface SupportCenterContract {

    interface SupportCenterView : MvpView {

        fun showProgress()
        fun hideProgress()

        fun showSupportCenters(supportCenters: ArrayList<SupportCenter>)

    }

    interface SupportCenterPresenter : MvpPresenter<SupportCenterView> {

        fun fetchHelpCenters(centerType: String, locationInfo: LocationInfo)

    }

}
