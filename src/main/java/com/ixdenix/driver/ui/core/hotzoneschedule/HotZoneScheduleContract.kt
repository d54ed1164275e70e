/*
 * Declares the contract for the hot zone schedule screen: the presenter loads the schedule on
 * request, and pushes item lists, each tagged with a hot zone type string, back to the view.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule

import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleItem
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface HotZoneScheduleContract {

    interface HotZoneScheduleView : MvpView {
        fun showHotZoneItems(hotZoneItemList: List<HotZoneScheduleItem>, hotZoneType: String)
    }

    interface HotZoneSchedulePresenter : MvpPresenter<HotZoneScheduleView> {
        fun loadSchedule()
    }
}
