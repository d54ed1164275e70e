/*
 * Receives the outcome of a contact lookup: the loaded list or the error.
 */
package com.ixdenix.sdk.topup.data

import com.ixdenix.sdk.topup.data.model.Contact

interface ContactListCallBack {
    fun onContactsLoaded(contacts: MutableList<Contact>)

    fun onError(cause: Throwable)
}
