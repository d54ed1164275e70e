/*
 * Bottom sheet that lists cancellation reasons and hands the driver's choice back to its caller.
 * Creating the view builds and attaches a fresh presenter, and view creation then starts the load
 * for the current locale. Destroying the view detaches the presenter and drops the binding. The
 * presenter answers through showCancellationReasons or showLoadError, and both hide the loading
 * shimmer.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.CancellationReasonBottomSheetBinding
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.ui.base.BaseBottomSheetDialog
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.ParcelCancellationContract
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.di.DaggerParcelCancellationComponent
import com.ixdenix.driver.utility.CommonTasks

/**
 * The caller must call setCallback, directly or through newInstance, before a reason is clicked or
 * a load fails. Without a callback, the sheet only closes.
 */
class ParcelCancellationBottomSheet : BaseBottomSheetDialog(), ParcelCancellationContract.ParcelCancellationView {
    /**
     * Set only between onCreateView and onDestroyView, and the display methods dereference it, so
     * they expect to run while the view exists.
     */
    private var binding: CancellationReasonBottomSheetBinding? = null
    private lateinit var mPresenter: ParcelCancellationContract.ParcelCancellationPresenter
    /**
     * Stays uninitialized unless setCallback runs, which is why each use is guarded by an
     * isInitialized check.
     */
    private lateinit var cancellationReasonCallback: CancellationReasonCallback

    interface CancellationReasonCallback {
        fun onReasonSelected(cancellationReason: CancellationReason?)
        fun onLoadFailed()
    }

    private fun initPresenter() {
        // Each call builds a new component, so every view creation gets its own presenter
        // instance.
        mPresenter = DaggerParcelCancellationComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    override fun showCancellationReasons(cancellationReasons: CancellationReasons) {
        binding!!.shimmerLayout.setVisibility(View.GONE)
        val adapter = ParcelCancellationAdapter(
            cancellationReasons.reasons,
            object : ParcelCancellationAdapter.UserClickListener {
                override fun onReasonClick(cancellationReason: CancellationReason) {
                    // The sheet closes before the callback runs, so the caller receives the reason
                    // after the dismiss has been requested.
                    dismiss()
                    if (this@ParcelCancellationBottomSheet::cancellationReasonCallback.isInitialized) {
                        cancellationReasonCallback.onReasonSelected(cancellationReason)
                    }
                }
            }
        )

        // A new adapter is set for each result, so a repeated load replaces the whole list rather
        // than adding to it.
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding!!.recyclerView.setAdapter(adapter)
        binding!!.recyclerView.setVisibility(View.VISIBLE)
        adapter.notifyDataSetChanged()
    }

    fun setCallback(cancellationReasonCallback: CancellationReasonCallback) {
        this.cancellationReasonCallback = cancellationReasonCallback
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TopRound_BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, which uses the presenter to start the load.
        initPresenter()
        binding = CancellationReasonBottomSheetBinding.inflate(getLayoutInflater(), container, false)
        return binding?.getRoot()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.loadCancellationReasons(CommonTasks.getLocale())
    }

    override fun showLoadError() {
        binding!!.shimmerLayout.setVisibility(View.GONE)
        // A failed load never shows an error inside the sheet; the sheet closes and leaves any
        // message to the caller's onLoadFailed.
        dismiss()
        if (::cancellationReasonCallback.isInitialized) {
            cancellationReasonCallback.onLoadFailed()
        }
    }

    companion object {
        /**
         * The callback lives only in this instance's field, not in the fragment arguments, so an
         * instance made by the no-argument constructor starts without one.
         */
        fun newInstance(cancellationReasonCallback: CancellationReasonCallback): ParcelCancellationBottomSheet {
            val bottomSheet = ParcelCancellationBottomSheet()
            bottomSheet.setCallback(cancellationReasonCallback)
            return bottomSheet
        }
    }
}
