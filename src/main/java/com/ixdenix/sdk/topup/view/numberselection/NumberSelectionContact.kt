/*
 * Declares the contract between the number-selection screen and its presenter. The presenter, a
 * TopUpPresenter, exposes loading, filtering, paging and selection of contacts. The view offers
 * loader toggles, contact display calls and a ContentResolver that may be null.
 */
package com.ixdenix.sdk.topup.view.numberselection

import android.content.ContentResolver
import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.view.base.TopUpPresenter

interface NumberSelectionContact {

    interface NumberSelectionView {
        fun showLoader()
        fun hideLoader()
        fun showContacts(
            recentContacts: List<Contact>,
            phoneContacts: List<Contact>,
            filterText: String
        )

        fun getContentResolver(): ContentResolver?
        fun showPhoneContacts(contacts: List<Contact>)
    }

    interface NumberSelectionPresenter : TopUpPresenter {
        fun loadRecentContacts(): Unit
        fun loadPhoneContacts(): Unit
        fun filterContacts(filterText: String): Unit
        fun selectContact(view: NumberSelectionView, contact: Contact?): Unit
        fun loadMoreContacts(): Unit
    }
}
