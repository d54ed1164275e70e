/*
 * Writes each successful quest status into the presenter's questStatus, so presenter must be
 * assigned before onSuccess runs; errors leave the stored status unchanged.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.model.OrderQuestStatus

class CheckQuestCallBack : ApiCallBack<OrderQuestStatus> {
    lateinit var presenter: OngoingRentalFlowPresenterImpl
    override fun onSuccess(successModel: OrderQuestStatus) {
        presenter.questStatus = successModel
    }

    override fun onError(throwable: Throwable) {

    }
}
