/*
 * Lets the user pick which items of a food order go into a cart update request. The order comes in
 * as a parcelable argument. Its items are copied, with selection cleared, into a local list that
 * the adapter shares by reference, so row taps and the select-all icon both change the same
 * FoodItem objects. After each change the request button's look and enabled state are worked out
 * again from that list. Pressing the button hands the selected items to the registered
 * OnItemSelectedCallback and reports a tracking event with the order id.
 */
package com.ixdenix.driver.ui.foods.updatecart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentUpdateCartItemListBinding
import com.ixdenix.driver.domain.entity.food.FoodItem
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.customview.VerticalDividerItemDecoration
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.setThrottledClickListener

class UpdateCartItemListFragment : BaseFragment() {

    private var binding: FragmentUpdateCartItemListBinding? = null
    /**
     * Throws a NullPointerException if used outside the span from onCreateView to onDestroyView,
     * because binding is null there.
     */
    private val safeBinding get() = binding!!
    /**
     * The cast fails with a ClassCastException if this fragment is hosted by any other activity.
     */
    private val homeActivity: FoodHomeActivity by lazy { activity as FoodHomeActivity }
    private lateinit var adapter: UpdateCartItemsAdapter
    /**
     * Holds the select-all icon's state. It flips only on taps of that icon and is not changed
     * when rows are toggled one by one.
     */
    private var selectAll = false
    /**
     * These are the working copies that the adapter reads and changes directly, and they are the
     * only place where selection lives.
     */
    private val items: ArrayList<FoodItem> = arrayListOf()
    private lateinit var orderDetail: FoodOrderDetail

    /**
     * The receiver gets a new ArrayList holding only the selected items, never the fragment's own
     * list.
     */
    interface OnItemSelectedCallback {
        fun onItemsSelected(items: ArrayList<FoodItem>)
    }

    private var listener: OnItemSelectedCallback? = null
    /**
     * If no listener is set, tapping the request button only sends the tracking event.
     */
    fun setOnItemSelectedCallback(callback: OnItemSelectedCallback) {
        this.listener = callback
    }

    companion object {
        fun newInstance(orderDetail: FoodOrderDetail): UpdateCartItemListFragment {
            return UpdateCartItemListFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one in readArguments, or the order cannot be read
                    // back.
                    putParcelable("food_order_details", orderDetail)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateCartItemListBinding.inflate(
            inflater,
            container,
            false
        )
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view tree is not kept alive by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so orderDetail and items are filled before the recycler view and listeners
        // are set up.
        readArguments()
        setupToolbar()
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        safeBinding.ivSelectAll.setThrottledClickListener {
            selectAll = !selectAll
            safeBinding.ivSelectAll.background = ContextCompat.getDrawable(
                requireContext(),
                if (selectAll) R.drawable.ic_order_check_selected
                else R.drawable.ic_order_check_unselected
            )
            // For example, with three items and one selected, the first tap selects all three and
            // the next tap clears all three.
            items.forEach { it.selected = selectAll }
            adapter.refreshItems()
            updateRequestButton()
        }

        safeBinding.btnRequestToUpdateCart.setThrottledClickListener {
            val selectedOptions = items.filter { it.selected }
            if (selectedOptions.isNotEmpty()) {
                // Copies the filtered result into an ArrayList to match the callback's parameter
                // type.
                listener?.onItemsSelected(ArrayList(selectedOptions))
            }
            // The event is sent on every tap, after the callback, with the order's id.
            CommonTasks.getFoodEventHelper().trackItemRemoved(orderDetail.id)
        }
    }

    private fun readArguments() {
        orderDetail = arguments?.getParcelableCompat(
            "food_order_details",
            FoodOrderDetail::class.java
        ) as FoodOrderDetail

        orderDetail.items.forEach {
            // Each copy is reset to unselected, so every row starts unchecked whatever flag the
            // incoming order carried.
            items.add(it.copy().apply { selected = false })
        }
    }

    /**
     * With zero selected items the button gets a light background, grey text and is disabled. With
     * one or more it gets a solid background, white text and is enabled.
     */
    private fun updateRequestButton() {
        val selectedOptions = items.filter { it.selected }
        if (selectedOptions.isNotEmpty()) {
            safeBinding.btnRequestToUpdateCart.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_button_solid_with_radius
            )
            safeBinding.btnRequestToUpdateCart.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            safeBinding.btnRequestToUpdateCart.isEnabled = true
        } else {
            safeBinding.btnRequestToUpdateCart.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_button_light_with_radius
            )
            safeBinding.btnRequestToUpdateCart.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_color
                )
            )
            safeBinding.btnRequestToUpdateCart.isEnabled = false
        }
    }

    private fun setupRecyclerView() {
        safeBinding.itemList.addItemDecoration(
            VerticalDividerItemDecoration(
                requireActivity().applicationContext
            )
        )
        safeBinding.itemList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter has already flipped the tapped item's flag by the time this fires, so only
        // the button needs updating here.
        adapter = UpdateCartItemsAdapter(items, object : ItemClickListener<FoodItem> {
            override fun onItemClick(item: FoodItem) {
                updateRequestButton()
            }
        })
        safeBinding.itemList.adapter = adapter
    }

    private fun setupToolbar() {
        // Installs this fragment's toolbar as the activity's action bar, then enables its up and
        // home display.
        homeActivity.setSupportActionBar(safeBinding.toolbar)
        safeBinding.secondText.text = getString(R.string.label_action_update)
        val actionBar = homeActivity.supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

}
