/*
 * Shows one insurance entry as a bottom sheet: the secondary constructor packs the insurance and
 * language into arguments, onViewCreated fills the layout from them, and the sheet's behavior is
 * adjusted once the dialog is shown. Each text is looked up for the given language, and a missing
 * or empty title, description, benefit list or learn-more link hides its view rather than leaving
 * it blank. Benefits go into items, which InsuranceListAdapter displays, and tapping the link
 * opens the in-app browser and sends a core event.
 */
package com.ixdenix.driver.ui.core.insurance.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogInsuranceInfoBinding
import com.ixdenix.driver.domain.entity.insurance.InsuranceConfig
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getSerializableCompat

class InsuranceBottomSheet() : BottomSheetDialogFragment() {

    constructor(insurance: InsuranceConfig.Insurance, language: String) : this() {
        arguments = bundleOf("insurance" to insurance, "language" to language)
    }

    // Kept in the arguments, which the fragment manager gives back when it recreates the sheet.
    private val insurance
        get() = requireArguments().getSerializableCompat("insurance", InsuranceConfig.Insurance::class.java)!!
    private val language get() = requireArguments().getString("language")!!

    private var _binding: DialogInsuranceInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private val items = arrayListOf<InsuranceConfig.TextToShow>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // The sheet's container view can be looked up only once the dialog is showing, so the
            // behavior is set up here rather than when the dialog is created.
            setOnShowListener { dialog ->
                configureSheet(dialog)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogInsuranceInfoBinding.inflate(
            layoutInflater,
            container, false
        )
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateContent()
    }

    private fun populateContent() {
        binding.actionButton.setOnClickListener(::dismissSheet)

        // A null result from getTextForLanguage makes title null as well, so the label is hidden
        // just as it is for an empty text.
        insurance.getTextForLanguage(insurance.title, language)?.msg.let { title ->

            if (title.isNullOrEmpty()) {
                binding.label3.visibility = View.GONE
            } else
                binding.label3.text = title
        }
        insurance.getTextForLanguage(insurance.shortDesc, language)?.msg.let { description ->

            if (description.isNullOrEmpty()) {
                binding.label2.visibility = View.GONE
            } else
                binding.label2.text = description
        }

        // Benefits that have no text for the language are dropped; a null or empty list hides the
        // list view, and no adapter is created.
        insurance.benefits?.takeIf { it.isNotEmpty() }?.let { benefits ->
            benefits.forEach { benefit ->
                insurance.getTextForLanguage(benefit, language)
                    ?.let {
                    items.add(it)
                }
            }
            setupRecyclerView()
        } ?: run {
            binding.recyclerView.visibility = View.GONE
        }

        insurance.urlLearnMore.takeIf { !it.isNullOrEmpty() }?.let {
            binding.label1.setOnClickListener(::onContactClick)
        } ?: run {
            binding.label1.visibility = View.GONE
        }

    }

    private fun dismissSheet(view: View) {
        dismiss()
    }

    private fun onContactClick(view: View) {
        openBrowser()
        CommonTasks.getCoreEventService().sendInsuranceLinkClickedEvent()

    }

    private fun configureSheet(dialog: DialogInterface) {
        dialog as BottomSheetDialog
        // Looks up Material's own sheet container; if it isn't found, the behavior keeps its
        // defaults.
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { bottomSheet ->

                val sheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                    peekHeight = 6000
                    // The sheet can't be dragged down out of view; the action button's
                    // dismissSheet closes it.
                    isHideable = false
                }
            }
    }

    private fun setupRecyclerView() {
        // The adapter gets items itself, which populateContent has filled before calling this.
        val adapter = InsuranceListAdapter(items)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun openBrowser() {
        val intent = Intent(activity, IxdenixBrowserActivity::class.java)
        intent.putExtra(
            "title",
            getString(R.string.operator_contact)
        )
        // The same link whose presence decided whether label1 is shown.
        intent.putExtra("url", insurance.urlLearnMore)
        startActivity(intent)
    }
}
