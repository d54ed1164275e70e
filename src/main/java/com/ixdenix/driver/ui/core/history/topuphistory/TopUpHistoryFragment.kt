/*
 * Supplies a loader widget as the header view of the inherited top-up history list. The widget is
 * built in onCreateView before the parent inflates the screen, and getHeaderView returns whatever
 * was last stored, so it gives null before the first onCreateView call.
 */
package com.ixdenix.driver.ui.core.history.topuphistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdenix.driver.utility.customview.CustomLoaderWidget
import com.ixdenix.sdk.topup.view.historylist.TopUpHistoryListFragment

internal class TopUpHistoryFragment : TopUpHistoryListFragment() {

    private var loadingView: CustomLoaderWidget? = null

    override fun getHeaderView(): View? {
        return loadingView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no attached context, run is skipped and loadingView stays null, and the
        // layout-params assignment below then does nothing.
        loadingView = context?.run { CustomLoaderWidget(this) }
        loadingView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        fun newInstance(): TopUpHistoryFragment {
            return TopUpHistoryFragment()
        }
    }

}
