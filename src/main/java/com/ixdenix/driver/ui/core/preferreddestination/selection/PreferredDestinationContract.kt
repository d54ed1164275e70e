/*
 * Defines the contract for choosing a preferred destination. The presenter loads zones, status and
 * saved addresses, and posts a picked zone or saved address to the server. The view renders each
 * result. showZoneUpdated carries an address type so the view can tell which kind of pick caused
 * the update.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection

import com.ixdenix.driver.data.network.model.PreferDestinationStatus
import com.ixdenix.driver.data.network.model.ZoneUpdateRoot
import com.ixdenix.driver.domain.entity.ZoneEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel

interface PreferredDestinationContract {
    interface PreferredDestinationView : MvpView {
        fun showZones(zones: ArrayList<ZoneEntity>)

        fun showStatus(status: PreferDestinationStatus)

        fun showAddresses(addressModels: ArrayList<AddressListModel>)

        fun showZoneUpdated(data: ZoneUpdateRoot, addressType: Int)

        fun showNoStatus()
    }

    interface PreferredDestinationPresenter : MvpPresenter<PreferredDestinationView> {
        fun loadZones()

        fun loadPreferredStatus()

        fun loadSavedAddresses()

        fun selectZone(selectedZone: ZoneEntity)

        fun selectAddress(addressListModel: AddressListModel)
    }
}
