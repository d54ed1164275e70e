/*
 * Handles the OK press on a ride offer dialog by recording the confirmation, then telling
 * HomeMainActivity the action is done, dismissing its action dialog if any and resetting the offer
 * state.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks

class RideOfferOkListener(
  private val actionType: Int,
  private val activity: HomeMainActivity
) : CommonDialog.DialogOkButtonListener {

  override fun onOkClicked() {
    // An actionType of 2 records the secondary-offer event; any other value, such as 1, records
    // the regular one.
    if (actionType == 2) {
      CommonTasks.rideEventHelper.trackSecondaryOfferConfirmed()
    } else {
      CommonTasks.rideEventHelper.trackOfferConfirmed()
    }
    HomeMainActivity.onRideOfferActionDone(activity)
    HomeMainActivity.getActionDialog(activity)?.dismiss()
    HomeMainActivity.resetRideOfferState(activity)
  }

}
