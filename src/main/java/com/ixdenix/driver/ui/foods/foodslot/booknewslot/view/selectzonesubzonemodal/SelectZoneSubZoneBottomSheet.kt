/*
 * Bottom sheet that shows either a zone list or a sub-zone list in a single RecyclerView and
 * reports which index was tapped. A companion factory puts the list and preselected index into the
 * arguments and stores the callback on the instance. onViewCreated reads whichever list key is
 * present and installs the matching adapter. A tap leads to selectIndex, which dismisses the sheet
 * and then calls the callback. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.selectzonesubzonemodal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.SelectZoneSubzoneBottomSheetBinding
import com.ixdenix.driver.ui.base.BaseBottomSheetDialog
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SubZoneData
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.ZoneData
import com.ixdenix.driver.utility.ItemClickListener

class SelectZoneSubZoneBottomSheet : BaseBottomSheetDialog() {

    private var zoneList: ArrayList<ZoneData>? = null
    private var subZoneList: ArrayList<SubZoneData>? = null
    private var _binding: SelectZoneSubzoneBottomSheetBinding? = null
    /**
     * This throws if read outside the view's lifetime, when _binding is null.
     */
    private val binding: SelectZoneSubzoneBottomSheetBinding get() = _binding!!
    /**
     * Only the factory methods set this; it is not stored in the arguments. An instance created
     * any other way has it uninitialised, so selectIndex checks before using it.
     */
    private lateinit var selectZoneSubZoneCallback: SelectZoneSubZoneCallback

    private fun setupListeners() = with(binding) {
        closeImage.setOnClickListener { onCloseClick() }
    }

    private fun setupZoneList(list: ArrayList<ZoneData>?, selectedIndex: Int) {
        // A null list installs no adapter, so the RecyclerView stays empty.
        if (list == null) return
        val adapter = SelectZoneAdapter(list, selectedIndex, object : ItemClickListener<Int> {
            override fun onItemClick(position: Int) {
                selectIndex(position)
            }

        })
        binding.zoneList.adapter = adapter
    }

    private fun setupSubZoneList(list: ArrayList<SubZoneData>?, selectedIndex: Int) {
        if (list == null) return
        val adapter = SelectSubZoneAdapter(list, selectedIndex, object : ItemClickListener<Int> {
            override fun onItemClick(position: Int) {
                selectIndex(position)
            }

        })
        // Sub-zones reuse the zoneList RecyclerView; onViewCreated picks only one of the two lists
        // per sheet.
        binding.zoneList.adapter = adapter
    }

    private fun selectIndex(index: Int) {
        // Dismissal comes first, so the sheet is already closing when the callback receives the
        // adapter position.
        dismiss()
        if (::selectZoneSubZoneCallback.isInitialized) {
            selectZoneSubZoneCallback.onIndexSelected(index)
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    companion object {

        /**
         * Keys the list under ARG_SUB_ZONE_DATA so that onViewCreated takes the sub-zone branch.
         */
        fun newSubZoneInstance(
            subZoneData: ArrayList<SubZoneData>,
            selectedIndex: Int,
            selectZoneSubZoneCallback: SelectZoneSubZoneCallback
        ): SelectZoneSubZoneBottomSheet {
            val fragment = SelectZoneSubZoneBottomSheet()
            fragment.selectZoneSubZoneCallback = selectZoneSubZoneCallback
            val args = Bundle().apply {
                putInt(ARG_SELECTED_INDEX, selectedIndex)
                putSerializable(ARG_SUB_ZONE_DATA, subZoneData)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Keys the list under ARG_ZONE_DATA so that onViewCreated takes the zone branch.
         */
        fun newZoneInstance(
            zoneData: ArrayList<ZoneData>,
            selectedIndex: Int,
            selectZoneSubZoneCallback: SelectZoneSubZoneCallback
        ): SelectZoneSubZoneBottomSheet {
            val fragment = SelectZoneSubZoneBottomSheet()
            fragment.selectZoneSubZoneCallback = selectZoneSubZoneCallback
            val args = Bundle().apply {
                putInt(ARG_SELECTED_INDEX, selectedIndex)
                putSerializable(ARG_ZONE_DATA, zoneData)
            }
            fragment.arguments = args
            return fragment
        }

        private const val ARG_SUB_ZONE_DATA = "sub_zone_data"
        private const val ARG_ZONE_DATA = "zone_data"
        private const val ARG_SELECTED_INDEX = "selected_index"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view lives as long as _binding does, which is cleared in onDestroyView.
        _binding = SelectZoneSubzoneBottomSheetBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        val args = arguments
        if (args != null) {
            // getInt returns 0 when the key is absent, which would check the first row.
            val selectedIndex = args.getInt(ARG_SELECTED_INDEX)
            when {
                // If both keys were present, zone data would win; each factory sets only one of
                // them.
                args.containsKey(ARG_ZONE_DATA) -> {
                    // The cast is unchecked, so the element type is not verified here.
                    zoneList =
                        args.getSerializable(ARG_ZONE_DATA) as ArrayList<ZoneData>
                    setupZoneList(zoneList, selectedIndex)
                }
                args.containsKey(ARG_SUB_ZONE_DATA) -> {
                    subZoneList =
                        args.getSerializable(ARG_SUB_ZONE_DATA) as ArrayList<SubZoneData>
                    setupSubZoneList(subZoneList, selectedIndex)
                }
            }
        }
    }

    /**
     * Callback that receives the index picked in [SelectZoneSubZoneBottomSheet].
     */
    interface SelectZoneSubZoneCallback {
        fun onIndexSelected(index: Int)
    }
}
