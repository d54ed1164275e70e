/*
 * Two loading states a view model publishes through its network-state LiveData.
 */
package com.ixdenix.sdk.topup.view.base

enum class NetworkState {
    LOADING, LOADED
}
