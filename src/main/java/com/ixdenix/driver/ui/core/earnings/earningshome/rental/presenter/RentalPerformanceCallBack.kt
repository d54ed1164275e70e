/*
 * Routes the rental performance result to the presenter's current view, showing the data on
 * success or the performance error on failure after hiding the spinner; with no view, nothing
 * happens.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.rental.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.model.RidePerformance

class RentalPerformanceCallBack : ApiCallBack<RidePerformance> {
    /**
     * Must be assigned before either callback method runs, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: RentalEarningPresenterImpl

    override fun onSuccess(data: RidePerformance) {
        presenter.currentView()?.apply {
            hideLoading()
            showPerformance(data)
        }
    }

    override fun onError(throwable: Throwable) {
        presenter.currentView()?.apply {
            hideLoading()
            showPerformanceError()
        }
    }
}
