/*
 * Defines the MVP contract for a screen listing saved addresses: the presenter loads and deletes
 * them, and the view shows the list and a deletion message.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel

interface SaveAddressListContract {
    interface SaveAddressListPresenter : MvpPresenter<SaveAddressListView> {
        fun loadAddresses()
        fun deleteAddress(listModel: AddressListModel)
    }


    interface SaveAddressListView : MvpView {
        fun showAddressList(addressList: ArrayList<AddressListModel>)
        /**
         * Receives the deleted entry's address type so the message can match it.
         */
        fun showAddressMessage(addressType: Int)
    }
}
