/*
 * Bottom sheet offering two contact choices. It reports the tapped one through an optional
 * ContactOptionCallBack and then dismisses itself. The view binding exists only between
 * onCreateView and onDestroyView, and button setup runs in onViewCreated once that binding is
 * available.
 */
package com.ixdenix.driver.utility.contactsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentSelectContactOptionsBinding

class SelectContactOptionBottomSheet : BottomSheetDialogFragment() {
    private var callback: ContactOptionCallBack? = null

    private var _binding: FragmentSelectContactOptionsBinding? = null
    /**
     * Throws if read outside the view lifetime, when _binding is null.
     */
    private val binding get() = _binding!!

    interface ContactOptionCallBack {
        fun onFirstOption()
        fun onSecondOption()
    }

    private fun setupButtons() {
        with(binding) {
            firstOption.text = getString(R.string.customer)
            secondOption.setOnClickListener(::onFirstOptionClicked)
            firstOption.setOnClickListener(::onSecondOptionClicked)

        }
    }

    private fun onFirstOptionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // With no callback set, a tap still dismisses the sheet without notifying anyone.
        callback?.onFirstOption()
        dismiss()
    }

    private fun onSecondOptionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        callback?.onSecondOption()
        dismiss()
    }

    /**
     * Kept in a plain field, so it is not restored if the fragment is recreated and must be set
     * again.
     */
    fun setContactOptionCallBack(callBack: ContactOptionCallBack) {
        callback = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectContactOptionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    companion object {
        fun newInstance(): SelectContactOptionBottomSheet =
            SelectContactOptionBottomSheet()
    }
}
