/*
 * Reads phone contacts from the Android contacts provider and hands them back through
 * ContactListCallBack. Each public method builds a Single whose body runs one ContentResolver
 * query when subscribed. It turns each cursor row into a Contact of number, name and optional
 * photo Uri, then emits the list or the caught exception. The Single then goes through
 * applySingleSchedulers and is subscribed at once, with success and failure routed to the
 * callback's two methods. Paging and search differ only in the selection clause and in the
 * LIMIT/OFFSET text appended to the sort order.
 */
package com.ixdenix.sdk.topup.data

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils

import androidx.core.net.toUri

import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.utils.applySingleSchedulers

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

class ContactRepository : ContactDataSource {
    companion object {
        /**
         * Rows per page; the page index is multiplied by this to get the row offset.
         */
        private const val PAGE_SIZE = 50
        /**
         * Upper bound on rows returned by one search, written into the query's LIMIT clause.
         */
        private const val MAX_SEARCH_RESULT = 100
    }

    /**
     * Single.create defers the query until subscription, so calling this alone does not touch the
     * provider.
     */
    private fun createFuzzySearchSingle(
        contentResolver: ContentResolver,
        query: String,
        limit: Int,
    ): Single<MutableList<Contact>> =
        Single.create { emitter: SingleEmitter<MutableList<Contact>> ->
            queryContactsByPartialNumber(query, contentResolver, limit, emitter)
        }

    private fun queryContactsByPartialNumber(
        searchQuery: String,
        contentResolver: ContentResolver,
        limit: Int,
        emitter: SingleEmitter<MutableList<Contact>>,
    ) {
        try {
            val contacts = mutableListOf<Contact>()
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            )
            val selectionBuilder = StringBuilder()
            // Wildcards on both sides make the term match anywhere in a column: "555" becomes
            // "%555%", which matches "0155512" as well as "555".
            val likeQuery = "%$searchQuery%"
            // One argument per placeholder: the list starts with two for the number columns and
            // must grow with every clause added to the selection.
            val selectionArgs = mutableListOf(likeQuery, likeQuery)

            selectionBuilder
                .append("${ContactsContract.CommonDataKinds.Phone.NUMBER} like ?")
                .append(" OR ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} like ?")

            // Digit-only input is matched against number columns alone. Any other character, such
            // as "+" or a letter, also searches display names, so "Ann" can match by name while
            // "12" cannot.
            if (!TextUtils.isDigitsOnly(searchQuery)) {
                selectionBuilder.append(" OR ${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} like ?")
                selectionArgs.add(likeQuery)
            }

            // The row cap rides on the sort order text because this query() call has no separate
            // limit argument. With limit 100 the clause ends in "ASC LIMIT 100", and results come
            // alphabetically by display name.
            val sortByName =
                "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC LIMIT $limit"

            val cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selectionBuilder.toString(),
                selectionArgs.toTypedArray(),
                sortByName,
            )

            // Phone.CONTENT_URI has one row per phone number, so a contact with several numbers
            // yields several entries.
            while (cursor!!.moveToNext()) {
                val number = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER),
                )
                val name = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
                )
                val profile = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI),
                )

                // A null or blank PHOTO_URI leaves imageUrl null instead of parsing an empty
                // string into a Uri.
                var imageUrl: Uri? = null

                if (!profile.isNullOrBlank()) {
                    imageUrl = profile.toUri()
                }

                val contact = Contact(
                    number,
                    name,
                    imageUrl,
                )

                contacts.add(contact)
            }

            cursor.close()
            emitter.onSuccess(contacts)
        } catch (ex: Exception) {
            // Any exception from the query or the row reads becomes onError, which the
            // subscription forwards to the callback's onError.
            emitter.onError(ex)
        }
    }

    private fun createFetchSingle(
        contentResolver: ContentResolver,
        page: Int,
        limit: Int,
    ): Single<MutableList<Contact>> {
        // Pages are zero-based: with the 50-row page size, page 0 starts at row 0 and page 2 at
        // row 100.
        val offset = page * limit
        return Single.create { emitter: SingleEmitter<MutableList<Contact>> ->
            queryContactsPage(contentResolver, limit, offset, emitter)
        }
    }

    /**
     * Uses the same row mapping as the search, but with no selection, so every phone row is a
     * candidate and only the LIMIT/OFFSET window is returned.
     */
    private fun queryContactsPage(
        contentResolver: ContentResolver,
        sqlLimit: Int,
        offset: Int,
        emitter: SingleEmitter<MutableList<Contact>>,
    ) {
        try {
            val contacts = mutableListOf<Contact>()
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            )

            // Sorting by display name gives each offset a defined place in the order; limit 50
            // offset 100 yields rows 101 to 150 of the alphabetical list.
            val sortByName =
                "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC LIMIT $sqlLimit offset $offset"

            val cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                sortByName,
            )

            // A null cursor ends the loop at once, so an empty list is emitted rather than an
            // error.
            while (cursor != null && cursor.moveToNext()) {
                val number = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER),
                )
                val name = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
                )
                val profile = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI),
                )

                val imageUrl = if (!profile.isNullOrBlank()) profile.toUri() else null

                contacts.add(
                    Contact(
                        number = number,
                        name = name,
                        imageUri = imageUrl,
                    ),
                )
            }
            cursor?.close()
            emitter.onSuccess(contacts)
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    /**
     * A returned list shorter than PAGE_SIZE means the query ran past the last full page.
     */
    override fun fetchContacts(
        contentResolver: ContentResolver,
        page: Int,
        contactListCallBack: ContactListCallBack,
    ): Disposable =
        createFetchSingle(contentResolver, page, PAGE_SIZE)
            .applySingleSchedulers()
            .subscribe(
                { contactList -> contactListCallBack.onContactsLoaded(contactList) },
                { error -> contactListCallBack.onError(error) },
            )

    /**
     * The query is used unchanged, so any trimming or normalising is left to the caller. Results
     * are capped at MAX_SEARCH_RESULT.
     */
    override fun contactFuzzySearchByPartialNumber(
        contentResolver: ContentResolver,
        partialNumber: String,
        contactListCallBack: ContactListCallBack,
    ): Disposable =
        createFuzzySearchSingle(contentResolver, partialNumber, MAX_SEARCH_RESULT)
            .applySingleSchedulers()
            .subscribe(
                { result -> contactListCallBack.onContactsLoaded(result) },
                { error -> contactListCallBack.onError(error) },
            )
}
