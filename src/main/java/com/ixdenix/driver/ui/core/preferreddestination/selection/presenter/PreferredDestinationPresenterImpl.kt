/*
 * Drives the preferred destination screen. Each load or select call starts a CoreApiHelper request
 * and adds its Disposable to the base presenter's disposables. Results are routed to the view only
 * while activeView is non-null. Zone picks and saved-address picks both post a PdSelectionRequest
 * and share one callback from createSelectCallback. Loading the status also records in
 * PreferredDestinationPreference whether preferred destination is active.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.presenter

import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.PreDestinationRoot
import com.ixdenix.driver.data.network.model.ZoneUpdateRoot
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ZoneEntity
import com.ixdenix.driver.domain.entity.saveadress.SavedAddressesRoot
import com.ixdenix.driver.eventservice.CoreEventService
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.preferreddestination.selection.PreferredDestinationContract
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.PdSelectionRequest
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.ZoneListRoot
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.ZonePoint
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class PreferredDestinationPresenterImpl(
        mCompositeDisposable: CompositeDisposable, session: Session,
        private val coreApiHelper: CoreApiHelper,
        private val preferredDestinationPreference: PreferredDestinationPreference,
        appEventTracker: AppEventTracker, private val coreEventService: CoreEventService
) : BaseMvpPresenter<PreferredDestinationContract.PreferredDestinationView>(
        mCompositeDisposable, session, appEventTracker
),
        PreferredDestinationContract.PreferredDestinationPresenter {

    /**
     * Builds the callback shared by both pick paths. addressType is passed unchanged to
     * showZoneUpdated, so the view gets -1 after a zone pick and the saved address's own type
     * after an address pick.
     */
    private fun createSelectCallback(addressType: Int): ApiCallBack<ZoneUpdateRoot> {
        return object : ApiCallBack<ZoneUpdateRoot> {
            override fun onSuccess(data: ZoneUpdateRoot) {
                activeView?.apply {
                    hideWheelProgress()
                    showZoneUpdated(data, addressType)
                }
            }

            override fun onError(throwable: Throwable) {
                // With no view attached the error is dropped entirely, so the base presenter's
                // handleError never runs after the screen detaches.
                if (activeView == null) return
                activeView?.hideWheelProgress()
                handleError(throwable)
            }
        }
    }

    /**
     * Copies each saved address into an AddressListModel with id, type, coordinates and address
     * text; an empty data list still reaches the view as an empty list.
     */
    private fun buildAddressList(
            data: SavedAddressesRoot,
            preferredDestinationView: PreferredDestinationContract.PreferredDestinationView
    ) {
        val addressModels = ArrayList<AddressListModel>()
        data.data.forEach {
            val addressModel = AddressListModel(it.id, it.addressType)
            with(addressModel) {
                latitude = it.lat
                longitude = it.lon
                address = it.address
            }
            addressModels.add(addressModel)
        }

        preferredDestinationView.showAddresses(addressModels)
    }

    override fun selectAddress(addressListModel: AddressListModel) {
        activeView?.hideCustomDialog()
        val request = PdSelectionRequest()
        with(request) {
            zoneId = 1
            // The address text becomes the zone name and its coordinates the zone point, e.g.
            // latitude 12.9 and longitude 77.6 become ZonePoint(12.9, 77.6).
            zoneName = addressListModel.address
            zonePoint = ZonePoint(addressListModel.latitude, addressListModel.longitude)
        }
        disposables.add(coreApiHelper.updatePrefZonePostRequest(request,
                createSelectCallback(addressListModel.addressType)))
    }


    override fun loadZones() {
        activeView?.hideProgressBar()
        disposables.add(coreApiHelper.getPreferredZoneList(object : ApiCallBack<ZoneListRoot> {
            override fun onSuccess(data: ZoneListRoot) {
                activeView?.apply {
                    showProgressBar()
                    // A response without a zone list leaves the view untouched apart from the
                    // progress bar call.
                    data.zones?.let { showZones(it) }
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.showProgressBar()
            }

        }))
    }

    override fun loadSavedAddresses() {
        disposables.add(coreApiHelper.getSavedAddresses(object : ApiCallBack<SavedAddressesRoot> {
            override fun onSuccess(data: SavedAddressesRoot) {
                // The list is built only if a view is attached when the response arrives;
                // otherwise the result is discarded.
                activeView?.let {
                    buildAddressList(data, it)
                }
            }

            override fun onError(throwable: Throwable) {
            }
        }))
    }

    override fun selectZone(selectedZone: ZoneEntity) {
        activeView?.hideCustomDialog()
        val request = PdSelectionRequest()
        with(request) {
            // Only zoneId is set, so zone name and zone point stay null in this request.
            zoneId = selectedZone.zone
        }

        disposables.add(coreApiHelper.updatePrefZonePostRequest(request,
                createSelectCallback(-1)))
    }


    override fun loadPreferredStatus() {
        activeView?.hideCustomDialog()
        disposables.add(coreApiHelper.getPreferDestinationStatus(object : ApiCallBack<PreDestinationRoot> {
            override fun onSuccess(data: PreDestinationRoot) {
                activeView?.apply {
                    hideWheelProgress()
                    val status = data.data
                    // A response whose data is null is handled like a failed request: the view is
                    // told there is no status.
                    status?.let {
                        // Preferred destination is stored as active only when both flags are true,
                        // e.g. isGlobal true with isEligibility false stores false. This runs
                        // inside activeView?.apply, so the preference is not updated at all if the
                        // view detached before the response.
                        preferredDestinationPreference.setPdActive(status.isGlobal && status.isEligibility)
                        showStatus(it)
                    } ?: run { showNoStatus() }
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.apply {
                    hideWheelProgress()
                    showNoStatus()
                }
            }
        }))
    }
}
