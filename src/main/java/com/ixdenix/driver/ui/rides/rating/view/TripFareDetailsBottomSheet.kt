/*
 * Shows a trip's fare breakdown in a bottom sheet dialog. newInstance stores a Breakdown and a
 * nested list of receipt rows as Serializable arguments, and onViewCreated reads them back under
 * the same two keys before passing both to showBreakdown. The receipt rows fill a RecyclerView
 * through DynamicBreakdownReceiptCardAdapter. The commission in cents chooses the header's text
 * and icon, or hides the header when it is zero. The view binding exists only between onCreateView
 * and onDestroyView, and _binding throws if it is read outside that window.
 */
package com.ixdenix.driver.ui.rides.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentTripFareDetailsBottomSheetBinding
import com.ixdenix.driver.ui.rides.tripdetails.model.Breakdown
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown
import com.ixdenix.driver.ui.rides.tripdetails.view.DynamicBreakdownReceiptCardAdapter
import com.ixdenix.driver.utility.formatCentsValue
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getSerializableCompat

class TripFareDetailsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The keys "fare_breakdown" and "receipt_data" must match the ones onViewCreated reads,
         * and both values travel as Serializable.
         */
        fun newInstance(
            breakdown: Breakdown,
            receiptEntities: ArrayList<ArrayList<DynamicReceiptBreakdown>>
        ): TripFareDetailsBottomSheet {
            val fragment = TripFareDetailsBottomSheet()
            val bundle = Bundle().apply {
                putSerializable("fare_breakdown", breakdown)
                putSerializable("receipt_data", receiptEntities)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Nullable so that onDestroyView can release it, while _binding asserts non-null for every use
     * during the view's lifetime.
     */
    private var binding: FragmentTripFareDetailsBottomSheetBinding? = null
    private val _binding: FragmentTripFareDetailsBottomSheetBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so that the bottom sheet theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripFareDetailsBottomSheetBinding.inflate(
            layoutInflater,
            container, false
        )
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the arguments check, so the close icon still works when the sheet was
        // created without arguments and the list stays empty.
        bindDismissClick()
        val bundle = arguments ?: return
        val breakdown =
            bundle.getSerializableCompat("fare_breakdown", Breakdown::class.java) as Breakdown
        // The cast can only check the outer ArrayList because the element types are erased at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        val receiptList =
            bundle.getSerializableCompat(
                "receipt_data",
                ArrayList::class.java
            ) as ArrayList<ArrayList<DynamicReceiptBreakdown>>
        showBreakdown(breakdown, receiptList)
    }

    private fun bindDismissClick() {
        _binding.secondIcon.setOnClickListener { onDismissClicked() }
    }

    private fun onDismissClicked() {
        dismiss()
    }

    private fun showBreakdown(
        breakdown: Breakdown,
        receiptList: ArrayList<ArrayList<DynamicReceiptBreakdown>>
    ) {
        val adapter = DynamicBreakdownReceiptCardAdapter(receiptList, false)
        _binding.fareList.layoutManager = LinearLayoutManager(context)
        // Keeps the list from taking part in nested scrolling with the sheet.
        _binding.fareList.isNestedScrollingEnabled = false
        _binding.fareList.adapter = adapter
        // A null commission leaves the header as inflated, but the list above is already
        // populated.
        // In cents, as formatCentsValue reads it.
        val amount = breakdown.ixdenixCommissionCent?.toDouble() ?: return
        // A negative amount is shown as its absolute value, e.g. -1500 is formatted as 15.00 with
        // the "take" icon.
        if (amount < 0) {
            _binding.titleText.text = getString(
                R.string.your_platform_share,
                (amount * -1).formatCentsValue()
            )
            _binding.firstIcon.background =
                requireActivity().getDrawableCompat(R.drawable.ic_platform_take)
        } else if (amount == 0.0) {
            // A zero commission hides the whole header, both the title and the icon.
            _binding.headerLayout.visibility = View.GONE
        } else {
            // A positive amount is shown as it is: 2500 is formatted as 25.00 with the "give"
            // icon.
            _binding.titleText.text =
                getString(R.string.total_platform_pay, amount.formatCentsValue())
            _binding.firstIcon.background =
                requireActivity().getDrawableCompat(R.drawable.ic_platform_give)
        }
    }
}
