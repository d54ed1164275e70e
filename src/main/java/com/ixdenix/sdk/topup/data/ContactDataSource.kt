/*
 * Declares a paged contact listing and a partial-text contact search. Both read through a
 * ContentResolver, report to a ContactListCallBack and return a Disposable for cancelling
 * delivery.
 */
package com.ixdenix.sdk.topup.data

import android.content.ContentResolver

import io.reactivex.disposables.Disposable

interface ContactDataSource {
    fun fetchContacts(
        contentResolver: ContentResolver,
        page: Int,
        contactListCallBack: ContactListCallBack,
    ): Disposable

    fun contactFuzzySearchByPartialNumber(
        contentResolver: ContentResolver,
        partialNumber: String,
        contactListCallBack: ContactListCallBack,
    ): Disposable
}
