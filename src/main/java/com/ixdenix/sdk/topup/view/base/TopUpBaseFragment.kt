/*
 * Base for top-up fragments: holds the SDK singleton, and observeCommonData sends unauthorized
 * events to notifyUnauthorized and network errors to a generic error shown on the root view.
 */
package com.ixdenix.sdk.topup.view.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.utils.notifyUnauthorized
import com.ixdenix.sdk.topup.utils.showGenericError

abstract class TopUpBaseFragment : Fragment() {

    protected val sdk: IxdenixTopUpSdk = IxdenixTopUpSdk.getInstance()

    fun observeCommonData(viewModel: TopUpBaseViewModel) {
        // viewLifecycleOwner exists only while the view does, so call this from onViewCreated or
        // later.
        viewModel.getUnauthorizedEvents().observe(this.viewLifecycleOwner, Observer {
            notifyUnauthorized()
        })
        viewModel.getNetworkErrorEvents().observe(this.viewLifecycleOwner, Observer {
            view?.let { showGenericError(it) }
        })
    }
}
