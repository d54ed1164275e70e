/*
 * Lets a listener receive loading-state changes and a result of type T.
 */
package com.ixdenix.driver.ui.core.history

interface HistoryAdapterCallBack<T> {
    fun onLoadingChanged(loading: Boolean)
    fun onResult(result: T)
}
