/*
 * Defines the MVP pair for the ride home screen. The view renders ride states (no ride, ride info,
 * waiting, steps, completion, end, suspension, cancellation) and loading. It also exposes what it
 * holds, such as ride info, the current step, chat metadata, and the pickup and drop locations,
 * for the presenter to read. The presenter handles actions such as starting, refreshing, calling,
 * chatting, navigating, selecting stoppages and cancelling, and it drives the view through these
 * methods.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.ride.RideEndInfo
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideSuspend
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity

interface RideHomeContract {
    interface RideHomeView : MvpView {
        fun clearMap()

        fun showNoRide()

        fun showRideInfo(data: RideInfo)

        /**
         * Nullable, so the view may report no ride.
         */
        fun getRideInfo(): RideInfo?

        fun showWaiting()

        fun showStep(step: Int)

        /**
         * Lets the presenter read the view's current step as the same Int that showStep takes.
         */
        fun getCurrentStep(): Int

        fun getChatMeta(): ChatPushMeta?

        fun getPickupLocation(): LatLng?

        fun getDropLocation(): LatLng?

        fun showRideDetails(rideDetails: RideDetailsEntity)

        fun showCompletion()

        fun showRideEnd(rideEnd: RideEndInfo?)

        fun showSuspendDialog(suspend: RideSuspend)

        fun showSuspendInfo(suspend: RideSuspend)

        fun showCancelled()

        fun showLoading()

        fun hideProgress()

        fun dismissDialog()

        fun hideMap()

        fun showToast3(message: String)
    }

    interface RideHomePresenter : MvpPresenter<RideHomeView> {
        fun startRide()

        fun refreshRide()

        fun stopTracking()

        fun dialNumber(rideId: String?)

        fun getRideInfo(): RideInfo?

        fun sendMessage(message: String)

        fun onCallClicked()

        fun onChatPushReceived(meta: ChatPushMeta)

        fun onMessageReceived(message: String)

        fun onStoppageSelected(stoppage: RideStoppage)

        fun onNavigate(rideId: String?)

        /**
         * selectedReason is nullable, so a cancellation can carry only the message and the
         * isOtherReason flag.
         */
        fun cancelRide(
            id: String,
            message: String,
            isOtherReason: Boolean,
            selectedReason: CancellationReason?
        )

        fun getOrderQuestStatus(): OrderQuestStatus?
    }
}
