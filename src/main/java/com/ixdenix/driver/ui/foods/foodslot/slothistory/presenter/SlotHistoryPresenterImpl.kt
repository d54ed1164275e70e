/*
 * Fetches the driver's completed food slots, groups them by formatted start time and sends them to
 * the attached view, or asks the view for an empty state. The callback reaches the view only
 * through a nullable reference, so a response that arrives after detach updates nothing. The
 * request's disposable joins the base presenter's shared container.
 */
package com.ixdenix.driver.ui.foods.foodslot.slothistory.presenter

import com.google.common.collect.ArrayListMultimap
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodManSlotRoot
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.foods.foodslot.slothistory.SlotHistoryContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SlotHistoryPresenterImpl constructor(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val foodApiHelper: FoodApiHelper
) : BaseMvpPresenter<SlotHistoryContract.SlotHistoryView>(
    mCompositeDisposable, session, appEventTracker
), SlotHistoryContract.SlotHistoryPresenter {

    override fun loadCompletedSlots() {
        // Clears any custom dialog before the request starts; both callbacks hide the wheel
        // progress later.
        view?.hideCustomDialog()
        val disposable = foodApiHelper.fetchBookedTimeSlots("completed",
            object : ApiCallBack<FoodManSlotRoot> {
                override fun onSuccess(foodManSlotRoot: FoodManSlotRoot) {
                    view?.apply {
                        hideWheelProgress()
                        if (foodManSlotRoot.upcomingSlotList.isEmpty())
                            showEmptyState()
                        else {
                            // Group the slots under their formatted start date
                            val groupedList = ArrayListMultimap.create<String, FoodSlotInfo>()
                            // Slots whose startAt formats to the same string share one key, in
                            // response order. For example, slots A and B on one formatted date and
                            // C on another give two keys, with A then B under the first.
                            foodManSlotRoot.upcomingSlotList.forEach { foodSlotInfo ->
                                groupedList.put(DateUtil.formatIsoDate(foodSlotInfo.startAt), foodSlotInfo)
                            }
                            showSlots(groupedList)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    view?.apply {
                        hideWheelProgress()
                        // This calls the presenter's own handleError, not one on the view, and it
                        // runs only while a view is attached.
                        this@SlotHistoryPresenterImpl.handleError(t)
                    }
                }

            })
        disposables.add(disposable)
    }
}
