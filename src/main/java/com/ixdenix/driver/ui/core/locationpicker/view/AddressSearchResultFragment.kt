/*
 * Drives the address-search panel of a bottom sheet: a header showing the chosen location, a
 * suggestion list, a shimmer loader and buttons whose clicks go to a BottomSheetCallBack. The host
 * builds it with newInstance, which stores the callback in a field and the address type in the
 * arguments. onViewCreated then reads the type, wires the listeners and calls onFragmentReady. The
 * public methods use bindingRequire, so they must only be called between onCreateView and
 * onDestroyView. onSlide switches between a collapsed look (address name and set button) and an
 * expanded look (map button and suggestions).
 */
package com.ixdenix.driver.ui.core.locationpicker.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentAddressSearchResultBinding
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressResult
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setLayoutDelay
import com.ixdenix.driver.utility.showView

class AddressSearchResultFragment : Fragment() {
    /**
     * Non-null only while the view exists; onCreateView sets it and onDestroyView clears it.
     */
    private var binding: FragmentAddressSearchResultBinding? = null
    /**
     * Throws through !! if used while binding is null, for example after onDestroyView.
     */
    private val bindingRequire get() = binding!!
    /**
     * Held only in this field; every call goes through ?., so when no callback is set the clicks
     * do nothing.
     */
    private var callBack: BottomSheetCallBack? = null

    /**
     * Implemented by the host; onFragmentReady fires after every listener in setupViews is
     * attached.
     */
    interface BottomSheetCallBack {
        fun onSetAddressClicked()
        fun onAddressNameClicked()
        fun onMapClicked()
        fun onAddressSelected(addressResult: AddressResult)
        fun onFragmentReady()
    }

    /**
     * Sets the label and icon for the address type, then routes each button click to the callback.
     */
    private fun setupViews(addressType: Int) {
        // Address type decides the label and the marker icon
        when(addressType) {
            0 -> setAddressLabel(R.string.enter_a_pickup_location, R.drawable.pickup_dot_32)
            1 -> setAddressLabel(R.string.dropoff_stops_added, R.drawable.dropoff_dot_32)
            // Any type other than 0, 1 or 2094 matches no branch, so the label and icon stay as
            // the layout defines them.
            2094 -> setAddressLabel(R.string.add_stopage, R.drawable.stop_dot_32)
        }
        bindingRequire.addressNameCv.setOnClickListener {
            callBack?.onAddressNameClicked()
        }
        // Swallows clicks so they don't reach the views underneath
        bindingRequire.rootView.setOnClickListener {}
        bindingRequire.setOnMapCv.setOnClickListener {
            callBack?.onMapClicked()
        }
        // Skipped when the fragment has no activity.
        activity?.let { CommonTasks.attachTouchHideKeyboard(it, bindingRequire.rootView) }
        bindingRequire.setAddressTv.setOnClickListener {
            callBack?.onSetAddressClicked()
        }
    }

    /**
     * The drawable goes in the left slot of the header; the other three slots are cleared with 0.
     */
    private fun setAddressLabel(@StringRes addressLabelRes: Int, @DrawableRes drawableResId: Int) {
        bindingRequire.setAddressTv.setText(addressLabelRes)
        bindingRequire.headerText.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0)
    }

    fun hideSuggestions() = bindingRequire.recyclerView.hideView()

    fun hideLoader() {
        bindingRequire.shimmerLayout.visibility = View.GONE
    }

    /**
     * Builds a new adapter on each call with highlight off, so the row icons are left as the
     * layout sets them. Tapping a row removes the adapter, which empties the list so no second tap
     * can fire. The header then shows the picked address before the callback runs.
     */
    fun showSuggestions(addressResult: List<AddressResult>) {
        val adapter = AddressSuggestionAdapter(addressResult, object : ItemClickListener<AddressResult> {
            override fun onItemClick(item: AddressResult) {
                bindingRequire.recyclerView.adapter = null
                setLocationName(item.address)
                callBack?.onAddressSelected(item)
            }
        }, false)
        bindingRequire.recyclerView.adapter = adapter
        bindingRequire.recyclerView.showView()
        bindingRequire.recyclerView.setLayoutDelay()
    }

    fun onSlide(slideOffset: Float) {
        // The comparison is strict: 0.7 expands, and exactly 0.6 stays collapsed.
        if (slideOffset > 0.6) {
            bindingRequire.addressNameCv.hideView()
            bindingRequire.setAddressTv.hideView()
            bindingRequire.setOnMapCv.showView()
            bindingRequire.recyclerView.showView()
        } else {
            bindingRequire.addressNameCv.showView()
            bindingRequire.setAddressTv.showView()
            bindingRequire.setOnMapCv.hideView()
            bindingRequire.recyclerView.hideView()
        }
    }

    fun setCallBack(callBack: BottomSheetCallBack) {
        this.callBack = callBack
    }

    /**
     * Uses a different text color from showDefaultLocation; without a context, only the text
     * changes.
     */
    fun setLocationName(locationName: String) {
        bindingRequire.headerText.setText(locationName)
        context?.let { ctx ->
            bindingRequire.headerText.setTextColor(ctx.getColorCompat(R.color.black_17))
        }
    }

    fun showDefaultLocation() {
        bindingRequire.headerText.setText(R.string.current_location)
        context?.let { ctx ->
            bindingRequire.headerText.setTextColor(ctx.getColorCompat(R.color.black_45))
        }
    }

    fun showLoader() {
        bindingRequire.shimmerLayout.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = FragmentAddressSearchResultBinding.inflate(layoutInflater, container, false)
        return bindingRequire.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the type falls back to 0, which gives the pickup label.
        val type = arguments?.getInt(EXTRA_ADDRESS_TYPE) ?: 0
        setupViews(type)
        callBack?.onFragmentReady()
    }

    companion object {
        private const val EXTRA_ADDRESS_TYPE = "address_type"
        /**
         * Sets the callback before the fragment is attached, so it is in place when onViewCreated
         * calls onFragmentReady.
         */
        fun newInstance(addressType: Int, bottomSheetCallBack: BottomSheetCallBack): AddressSearchResultFragment {
            val fragment = AddressSearchResultFragment()
            fragment.setCallBack(bottomSheetCallBack)
            val bundle = Bundle()
            bundle.putInt(EXTRA_ADDRESS_TYPE, addressType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
