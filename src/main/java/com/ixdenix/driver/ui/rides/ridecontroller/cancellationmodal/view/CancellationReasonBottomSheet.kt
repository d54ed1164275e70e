/*
 * Bottom sheet that loads and lists cancellation reasons, then reports the chosen reason or an
 * error through a callback. newInstance stores the ride type, platform and expand state as
 * arguments and sets the callback. onCreateView builds the presenter and attaches it before
 * inflating. onViewCreated reads the arguments and starts loading. The presenter calls back into
 * showReasons or showError, and onDestroyView detaches it.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.CancellationReasonBottomSheetBinding
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.ui.base.BaseBottomSheetDialog
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.CancellationReasonContract
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.di.DaggerCancellationReasonComponent
import com.ixdenix.driver.utility.CommonTasks

class CancellationReasonBottomSheet : BaseBottomSheetDialog(), CancellationReasonContract.CancellationReasonView {

    private var binding: CancellationReasonBottomSheetBinding? = null
    private fun requireBinding() = binding!!
    private lateinit var presenter: CancellationReasonContract.CancellationReasonPresenter
    private lateinit var callback: CancellationReasonCallback

    companion object {
        /**
         * A null expandState is stored as 0, which setExpandState treats as "leave the default
         * state".
         */
        fun newInstance(
            rideType: Int,
            platform: String,
            callback: CancellationReasonCallback,
            expandState: Int? = null
        ): CancellationReasonBottomSheet {
            return CancellationReasonBottomSheet().apply {
                setCallback(callback)
                arguments = Bundle().apply {
                    putInt("ride_type", rideType)
                    putString("PLATFORM", platform)
                    putInt("expand_state", expandState ?: 0)
                }
            }
        }
    }

    interface CancellationReasonCallback {
        fun onReasonSelected(cancellationReason: CancellationReason)
        fun onError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, because the lateinit presenter is read there to start
        // loading.
        initPresenter()
        binding = CancellationReasonBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching drops the view reference, so a late network result is ignored instead of
        // touching the cleared binding.
        presenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing can be loaded. In that case the sheet closes and reports an
        // error.
        arguments?.let {
            val rideType = it.getInt("ride_type")
            // A missing platform string falls back to an empty string.
            val platform = it.getString("PLATFORM", "")
            setExpandState(it.getInt("expand_state"))
            presenter.loadReasons(rideType, platform, CommonTasks.getLocale())
        } ?: run {
            dismiss()
            callback.onError()
        }
    }

    private fun initPresenter() {
        presenter = DaggerCancellationReasonComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
    }

    /**
     * Values of zero or less are ignored, so the default of 0 keeps the dialog's own initial
     * state.
     */
    private fun setExpandState(expandState: Int) {
        if (expandState <= 0) return
        // The cast fails if the dialog is not a BottomSheetDialog. The exception is only logged,
        // so the sheet still opens.
        try {
            (dialog as BottomSheetDialog).behavior.state = expandState
        } catch (ex: Exception) {
            CommonTasks.logError(ex.message)
        }
    }

    override fun showReasons(cancellationReasons: CancellationReasons) {
        requireBinding().shimmerLayout.visibility = View.GONE
        // A new adapter is built for each result set.
        val adapter = CancellationReasonAdapter(cancellationReasons.reasons, object : CancellationReasonAdapter.UserClickListener {
            override fun onReasonClicked(cancellationReason: CancellationReason) {
                // The sheet is dismissed before the choice is reported, so the callback runs after
                // the sheet has begun closing.
                dismiss()
                callback.onReasonSelected(cancellationReason)
            }
        })
        requireBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        requireBinding().recyclerView.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    /**
     * On failure the loading placeholder is hidden, the sheet is closed and the caller gets
     * onError.
     */
    override fun showError() {
        requireBinding().shimmerLayout.visibility = View.GONE
        dismiss()
        callback.onError()
    }

    /**
     * Must be called before any result or the missing-arguments path arrives. Otherwise the
     * lateinit callback is read uninitialised and throws.
     */
    fun setCallback(cancellationReasonCallback: CancellationReasonCallback) {
        callback = cancellationReasonCallback
    }
}
