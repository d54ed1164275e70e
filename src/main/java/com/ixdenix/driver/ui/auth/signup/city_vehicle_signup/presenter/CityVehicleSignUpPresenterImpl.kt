/*
 * Loads the city list for a country and the vehicle types for a city during driver sign-up, and
 * passes the results or errors to the attached view. Both entry points first ask the view whether
 * location is enabled. If it is, they put the view into its loading state and start a request
 * through AuthApiHelper. The request's subscription is added to the shared disposables. If
 * location is off, they call the view's hideLoading instead and send no request.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.CityVehicleSignUpContract
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.city.CityResponse
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.VehicleResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CityVehicleSignUpPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    private val authApiHelper: AuthApiHelper,
    session: Session,
    appEventTracker: AppEventTracker,
) : BaseMvpPresenter<CityVehicleSignUpContract.CityVehicleSignUpView>(
    mCompositeDisposable, session, appEventTracker,
), CityVehicleSignUpContract.CityVehicleSignUpPresenter {

    /**
     * Fetches vehicle types for cityId. On success the view's wheel progress is hidden and the
     * vehicle list is shown.
     */
    override fun onCitySelected(cityId: Int) {
        if (activeView?.isLocationEnabled() == true) {
            // Runs before the request so the view can switch to its placeholder; the activity
            // hides the list and shows the shimmer here.
            activeView?.hideCustomDialog()
            disposables.add(authApiHelper.getVehicles(cityId, object : ApiCallBack<VehicleResponse> {
                override fun onSuccess(vehicleResponse: VehicleResponse) {
                    // activeView is null once no view is attached, so a late result is dropped.
                    activeView?.apply {
                        hideWheelProgress()
                        // data may be null, and the view gets that null list; the activity treats
                        // null and empty alike.
                        showVehicleTypes(vehicleResponse.data?.vehicleInfoList)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        // A null error message becomes an empty string, which the activity
                        // replaces with its generic error text.
                        showInfoMessage(t.message.orEmpty())
                        // This runs inside activeView?.apply, so the exception is recorded only
                        // while a view is attached.
                        eventTracker.recordException(t)
                    }
                }
            })
            )
        } else {
            activeView?.apply { hideLoading() }
        }

    }

    /**
     * Although the parameter is a country id, this loads the cities of that country, with the same
     * location check as onCitySelected.
     */
    override fun onVehicleTypeSelected(countryId: Int) {
        if (activeView?.isLocationEnabled() == true) {
            activeView?.hideCustomDialog()
            disposables.add(authApiHelper.getCities(countryId, object : ApiCallBack<CityResponse> {
                override fun onSuccess(cityResponse: CityResponse) {
                    activeView?.apply {
                        hideWheelProgress()
                        showCities(cityResponse.data)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        showInfoMessage(t.message.orEmpty())
                        eventTracker.recordException(t)
                    }
                }
            })
            )
        } else {
            activeView?.apply { hideLoading() }
        }
    }

}
