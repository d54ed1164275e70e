/*
 * Pairs a view that can toggle a loading state and render an AddressSuggestionRoot with a
 * presenter whose single action is a search for the given text.
 */
package com.ixdenix.driver.ui.core.preferreddestination.search

import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressSuggestionRoot
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface PdLocationSearchContract {
    interface PdLocationSearchView : MvpView {
        fun showLoading()
        fun hideLoading()
        fun showSuggestions(addressSuggestionRoot: AddressSuggestionRoot)
    }

    interface PdLocationSearchPresenter : MvpPresenter<PdLocationSearchView> {
        fun search(searchText: String)
    }
}
