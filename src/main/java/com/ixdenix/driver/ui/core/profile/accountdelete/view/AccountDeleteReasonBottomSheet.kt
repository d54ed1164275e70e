/*
 * Shows a bottom sheet that lists account-deletion reasons from a string array and reports the
 * picked one to a caller-supplied callback. The caller must build it through newInstance so the
 * callback is set before onCreate checks it; otherwise the sheet dismisses itself. Tapping a row
 * stores it in reason and enables the continue button. Pressing continue dismisses the sheet,
 * removes any copy still held under its tag, and then calls onReasonSelected. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.AccountDeletionReasonBottomSheetBinding
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.ui.base.BaseBottomSheetDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.findFragmentByTag
import com.ixdenix.driver.utility.setThrottledClickListener

class AccountDeleteReasonBottomSheet : BaseBottomSheetDialog() {

    /**
     * Holds the last tapped row. Only the list's click listener assigns it, and onContinueClicked
     * reads it, so a row must be tapped before continue runs or the lateinit access throws.
     */
    private lateinit var reason: CancellationReason
    private lateinit var reasonCallback: AccountDeleteReasonCallback
    private var binding: AccountDeletionReasonBottomSheetBinding? = null
    /**
     * Non-null accessor for binding; it throws IllegalStateException when used outside the view's
     * lifetime, such as after onDestroyView has cleared binding.
     */
    private val dataBinding get() = checkNotNull(binding)

    interface AccountDeleteReasonCallback {
        fun onReasonSelected(reason: CancellationReason)
    }


    fun setReasonCallback(cancellationReasonCallback: AccountDeleteReasonCallback) {
        this.reasonCallback = cancellationReasonCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Recreated by the system, the sheet has no callback for the chosen reason, so it closes.
        if (!::reasonCallback.isInitialized) dismiss()
    }

    companion object {
        /**
         * This is the construction path that sets the callback before onCreate runs its
         * isInitialized check.
         */
        fun newInstance(
            reasonCallback: AccountDeleteReasonCallback
        ): AccountDeleteReasonBottomSheet {
            val fragment = AccountDeleteReasonBottomSheet()
            fragment.setReasonCallback(reasonCallback)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccountDeletionReasonBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, dataBinding throws until the next onCreateView inflates a new binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupReasonList()
        // The listener is attached on each view creation, while the selection itself lives in
        // reason and not in the view.
        dataBinding.btnContinueAccountDelete.setThrottledClickListener {
            onContinueClicked()
        }
    }

    private fun onContinueClicked() {
        // The sheet is dismissed first, then leftovers under the default tag are removed, and the
        // reason is reported last, so the caller's follow-up runs after the sheet has been taken
        // down.
        dismiss()
        showSheet(parentFragmentManager)
        reasonCallback.onReasonSelected(reason)
    }


    // Removes a sheet still registered under the given tag (or the default tag) from the fragment manager.
    private fun showSheet(fragmentManager: FragmentManager, tag: String? = "") {
        try {
            // A null or empty tag falls back to the tag the activity uses when showing this sheet,
            // so the default argument "" always takes this branch.
            val tagSheet = if (tag.isNullOrEmpty()) "account_delete_reason_bottom_sheet" else tag
            val oldSheet = findFragmentByTag(fragmentManager, tagSheet) as AccountDeleteReasonBottomSheet?
            if (oldSheet != null) {
                fragmentManager.beginTransaction().remove(oldSheet).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // A failed lookup, cast or removal is only logged, so onContinueClicked still goes on
            // to report the reason.
            CommonTasks.getEventTracker().logException(e)
        }
    }

    private fun setupReasonList() {
        val liveReasons = resources.getStringArray(R.array.account_deletion_reasons_list).asList()
        // Each string becomes a CancellationReason with the same fixed leading values; for
        // example, a three-entry array gives three rows in array order.
        val cancellationReasons = liveReasons.mapTo(ArrayList()) { CancellationReason(1, false, "", it) }
        val adapter =
            AccountDeleteReasonAdapter(cancellationReasons, object : ItemClickListener<CancellationReason> {
                override fun onItemClick(item: CancellationReason) {
                    // Every tap overwrites the stored reason, and the button is only switched on
                    // here.
                    reason = item
                    updateContinueButton(true)
                }
            })
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    /**
     * Background, text color and enabled state change together: blue with white text when enabled,
     * grey with dark text when disabled.
     */
    private fun updateContinueButton(enabled: Boolean) {
        if (enabled) {
            dataBinding.btnContinueAccountDelete.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_bg_blue)
            dataBinding.btnContinueAccountDelete.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            dataBinding.btnContinueAccountDelete.isEnabled = true
        } else {
            dataBinding.btnContinueAccountDelete.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_bg_grey)
            dataBinding.btnContinueAccountDelete.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_212121
                )
            )
            dataBinding.btnContinueAccountDelete.isEnabled = false
        }
    }

}
