/*
 * A bottom-sheet dialog fragment that shows an optional illustration, title, description with an
 * optionally highlighted substring, and up to two action buttons. newInstance writes every setting
 * straight into the instance's fields rather than into an arguments bundle. bindViews then shows
 * each view only when its value is present and hides it otherwise. A button press dismisses the
 * sheet, removes any fragment tagged "bottom_sheet_modal" from the parent fragment manager, and
 * only then calls the matching callback method.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.BottomSheetModalBinding
import com.ixdenix.driver.ui.base.BaseBottomSheetDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView

class BottomSheetModal : BaseBottomSheetDialog() {

    /**
     * Implemented by the caller; each method runs after the sheet has been dismissed and removed,
     * and only for a button whose label is non-empty.
     */
    interface BottomSheetModalCallback {
        fun onLeftButtonClick()
        fun onRightButtonClick()
    }

    private var binding: BottomSheetModalBinding? = null
    /**
     * Non-null view of binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val itemBinding get() = binding!!

    /**
     * Null hides the image view, though newInstance always supplies a drawable resource.
     */
    private var illustrationRes: Int? = null
    /**
     * An empty string hides the title view; whether this field is initialized also tells onCreate
     * whether newInstance configured the instance.
     */
    private lateinit var title: String
    private lateinit var desc: String
    private lateinit var descHighlightText: String
    /**
     * A color resource id; it stays red unless newInstance receives a non-null color.
     */
    private var descHighlightColor: Int = R.color.red
    private lateinit var labelLeftBtn: String
    private lateinit var labelRightBtn: String
    /**
     * Applied to the dialog in onViewCreated, once the dialog exists.
     */
    private var cancelableOnTouchOutside: Boolean = true
    private var callback: BottomSheetModalCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment applies it when it builds its
        // dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialogTheme_Pink)
        // Recreated by the system, the sheet has none of newInstance's fields or its callback, so
        // it closes.
        if (!::title.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = BottomSheetModalBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        dialog?.setCanceledOnTouchOutside(cancelableOnTouchOutside)
    }

    /**
     * Each field maps to one view that is shown when the value is set and hidden when it is empty
     * or null.
     */
    private fun bindViews() {

        illustrationRes?.let {
            itemBinding.ivIllustration.setImageResource(it)
            itemBinding.ivIllustration.showView()
        } ?: itemBinding.ivIllustration.hideView()


        if (title.isEmpty()) {
            itemBinding.tvTitle.hideView()
        } else {
            itemBinding.tvTitle.text = title
            itemBinding.tvTitle.showView()
        }

        if (desc.isEmpty()) {
            itemBinding.tvDesc.hideView()
        } else {
            itemBinding.tvDesc.text = desc
            itemBinding.tvDesc.showView()
            // The highlight runs after the plain text is set and only when both desc and
            // descHighlightText are non-empty. For example, desc "Delete account now" with
            // highlight "now" passes the view, the full sentence, "now" and the color.
            if (descHighlightText.isNotEmpty()) {
                CommonTasks.highlightSubtextBold(itemBinding.tvDesc, desc, descHighlightText, descHighlightColor)
            }
        }

        if (labelLeftBtn.isEmpty()) {
            itemBinding.tvDialogActionBtnLeft.hideView()
        } else {
            itemBinding.tvDialogActionBtnLeft.text = labelLeftBtn
            itemBinding.tvDialogActionBtnLeft.showView()
            // The order is dismiss, then tag removal, then the callback, so the callback runs once
            // the sheet has been closed.
            itemBinding.tvDialogActionBtnLeft.setThrottledClickListener {
                dismiss()
                // Called with the default tag, so the lookup uses "bottom_sheet_modal".
                removeModalByTag(parentFragmentManager)
                callback?.onLeftButtonClick()
            }
        }

        if (labelRightBtn.isEmpty()) {
            itemBinding.tvDialogActionBtnRight.hideView()
        } else {
            itemBinding.tvDialogActionBtnRight.text = labelRightBtn
            itemBinding.tvDialogActionBtnRight.showView()
            itemBinding.tvDialogActionBtnRight.setThrottledClickListener {
                dismiss()
                removeModalByTag(parentFragmentManager)
                callback?.onRightButtonClick()
            }
        }
    }


    /**
     * A null or empty tag falls back to "bottom_sheet_modal". A fragment of another type under
     * that tag throws a ClassCastException from the cast, which is caught and recorded like any
     * transaction failure.
     */
    private fun removeModalByTag(fm: FragmentManager, tag: String? = "") {
        try {
            (fm.findFragmentByTag(if (tag.isNullOrEmpty()) "bottom_sheet_modal" else tag) as BottomSheetModal?)?.let {
                fm.beginTransaction().remove(it).commit()
            }
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }
    }


    companion object {
        /**
         * Null strings become "" so the lateinit fields are always initialized, and a null color
         * leaves the default in place.
         */
        fun newInstance(
            @DrawableRes illustrationRes: Int, // Mandatory parameter
            title : String? = "",
            desc : String? = "",
            descHighlightText: String? = "",
            descHighlightColor: Int? = null,
            labelLeftBtn: String? = "",
            labelRightBtn: String? = "",
            cancelableOnTouchOutside: Boolean = true,
            callback: BottomSheetModalCallback? = null) : BottomSheetModal {

            val fragment = BottomSheetModal()

            //1. Set fields
            fragment.illustrationRes = illustrationRes
            fragment.title = title ?: ""
            fragment.desc = desc ?: ""
            fragment.descHighlightText = descHighlightText ?: ""
            descHighlightColor?.let { fragment.descHighlightColor = it }
            fragment.labelLeftBtn = labelLeftBtn ?: ""
            fragment.labelRightBtn = labelRightBtn ?: ""
            fragment.cancelableOnTouchOutside = cancelableOnTouchOutside
            fragment.callback = callback

            //2. Return fragment
            return fragment
        }
    }
}
