/*
 * Shows one active food order's details to the driver and lets them confirm it, report unavailable
 * items through an update-cart flow, or call the customer. onViewCreated builds a Dagger
 * presenter, attaches this fragment as its view and requests issues (only in editable statuses)
 * and order details. The presenter answers through the overridden view methods, and
 * bindOrderDetails then uses the status of mActiveFoodOrder to choose visible buttons, groups and
 * amounts. newInstance must set the active order and setCallback must be called before details
 * arrive, because both fields are lateinit and bindOrderDetails reads them. The update-cart flow
 * runs as a separate fragment whose FoodUpdateCartFlowCallback results pop it and reload the
 * details.
 */
package com.ixdenix.driver.ui.foods.orderplace.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentFoodOrderPlaceBinding
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodIssue
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.domain.entity.food.Image
import com.ixdenix.driver.domain.entity.food.FoodItem
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.orderplace.FoodPlaceOrderContract
import com.ixdenix.driver.ui.foods.orderplace.di.DaggerFoodPlaceComponent
import com.ixdenix.driver.ui.foods.orderplace.di.FoodPlaceModule
import com.ixdenix.driver.ui.foods.updatecart.view.UpdateCartIssueListFragment
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.IxdenixSupportDeskUtils
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.customview.VerticalDividerItemDecoration
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView

/**
 * One onClick handler serves every view registered in setupViews, and the presenter contract
 * supplies the show/on methods below.
 */
class FoodOrderPlaceFragment : BaseFragment(), View.OnClickListener,
    FoodPlaceOrderContract.FoodPlaceOrderView {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentFoodOrderPlaceBinding? = null
    private val binding: FragmentFoodOrderPlaceBinding
        get() = _binding!!
    /**
     * The adapter keeps a reference to items, so showOrderDetails changes that list in place and
     * then notifies, rather than creating a new adapter.
     */
    private lateinit var foodItemAdapter: OrderedFoodItemAdapter
    private lateinit var mPresenter: FoodPlaceOrderContract.FoodPlaceOrderPresenter
    /**
     * Stays null until the first details response; onResume reloads only while it is null, and
     * openUpdateCartIssues and the image click do nothing without it.
     */
    private var foodOrderDetail: FoodOrderDetail? = null
    /**
     * Set by newInstance and replaced in onFlowUpdated; reading it before either has run throws
     * because it is lateinit.
     */
    private lateinit var mActiveFoodOrder: ActiveFoodOrder
    private val items = ArrayList<FoodItem>()

    /**
     * The cast runs on first access, from setupToolbar or bindOrderDetails, and throws a
     * ClassCastException if the host activity is not a FoodHomeActivity.
     */
    private val homeActivityLazy = lazy { activity as FoodHomeActivity }

    private lateinit var callback: FoodOrderPlaceCallback
    /**
     * Starts as an empty list but may become null when the presenter delivers null; the
     * not-available button opens the update-cart flow only when this holds at least one issue.
     */
    private var selectedIssues: ArrayList<FoodIssue>? = ArrayList()

    /**
     * Implemented by the host; onStatusChanged and onCartInfoUpdated receive tvUpdateCartInfo so
     * the host can fill that view itself.
     */
    interface FoodOrderPlaceCallback {
        fun onStatusChanged(view: TextView, status: String)
        fun onOrderRefreshed(order: ActiveFoodOrder)
        fun onCartInfoUpdated(view: TextView, order: ActiveFoodOrder)
    }

    /**
     * Results of the update-cart issue flow. Every case pops that flow off the parent back stack
     * before acting.
     */
    interface FoodUpdateCartFlowCallback {
        fun onFlowClosed()
        fun onFlowFinished(placeOrder: Boolean)
        fun onFlowUpdated(action: String, activeFoodOrder: ActiveFoodOrder)
    }

    companion object {
        /**
         * The only place that supplies the active order before the fragment is attached.
         */
        fun newInstance(activeOrder: ActiveFoodOrder): FoodOrderPlaceFragment {
            val placeFoodFragment = FoodOrderPlaceFragment()
            placeFoodFragment.updateActiveOrder(activeOrder)
            return placeFoodFragment
        }
    }

    private val homeActivity: FoodHomeActivity
        get() = homeActivityLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFoodOrderPlaceBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    /**
     * Pairs with attachView in initPresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Clearing the binding releases the old view hierarchy while the fragment instance itself can
     * live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A disabled location service shows the settings dialog and skips the reload. Details are
     * requested here only while none have arrived, for example after a failed first load.
     */
    override fun onResume() {
        super.onResume()
        if (isLocationEnabled().not()) {
            CommonDialog.showSettingsRedirectDialog(activity)
            return
        }
        if (foodOrderDetail == null) {
            mPresenter.loadOrderDetails(mActiveFoodOrder.orderId)
        }
    }

    /**
     * initPresenter must run before any load request, and setupViews must create the adapter
     * before showOrderDetails can notify it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupToolbar()
        setupViews()
        val dakPeonSdk = DakPeonSdk.getInstance()
        dakPeonSdk.showPopup(activity, "food", "order_details")
        // The double negation means issues are loaded only for ACCEPTED, CART_UPDATE_INIT and
        // CART_UPDATED.
        val disableEditing: Boolean = !isEditableStatus
        if (disableEditing.not()) {
            mPresenter.loadFoodIssues()
        }
        mPresenter.loadOrderDetails(mActiveFoodOrder.orderId)
    }

    /**
     * The detail is stored before binding so bindOrderDetails can show its images; then the shared
     * item list is replaced and the adapter refreshed.
     */
    override fun showOrderDetails(orderDetails: FoodOrderDetail) {
        foodOrderDetail = orderDetails
        bindOrderDetails()
        CommonTasks.clearNotificationsAndSound()
        items.clear()
        items.addAll(orderDetails.items)
        foodItemAdapter.notifyDataSetChanged()
    }

    /**
     * Forwards the refreshed order to the host once the presenter reports the order placed.
     */
    override fun onOrderPlaced(order: ActiveFoodOrder) {
        callback.onOrderRefreshed(order)
    }

    /**
     * Only stores the list; it is read when the not-available button is tapped.
     */
    override fun showFoodIssues(issues: ArrayList<FoodIssue>?) {
        selectedIssues = issues
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the issue-list flow only when the order allows cart updates and issues exist.
            // Otherwise it falls back to the call/chat/cart actions dialog.
            R.id.btnFoodNotAvailable -> {
                if (mActiveFoodOrder.features.canDoUpdateCart && !selectedIssues.isNullOrEmpty()) {
                    openUpdateCartIssues()
                } else {
                    showOrderActionsDialog()
                }
            }

            // In ACCEPTED and CART_UPDATED the button asks to confirm the order. bindOrderDetails
            // disables it in other statuses, where the branch would only go back.
            R.id.order_second_button -> {
                if (isLocationEnabled().not()) {
                    CommonDialog.showSettingsRedirectDialog(activity)
                    return
                }
                if (mActiveFoodOrder.status == "ACCEPTED" || mActiveFoodOrder.status == "CART_UPDATED") {
                    showCancelConfirmDialog(mActiveFoodOrder.orderId)
                } else {
                    goBack()
                }
            }

            // Returns when the detail or its images are null or empty, so the non-null assertion
            // below only ever sees a loaded detail.
            R.id.cameraIcon, R.id.card_text -> {
                if (foodOrderDetail?.images.isNullOrEmpty()) return
                activity?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.main_container, PrescriptionImageFragment.newInstance(foodOrderDetail!!))
                    ?.addToBackStack(PrescriptionImageFragment::class.java.simpleName)
                    ?.commit()
            }

            // Static information dialog with no click handling of its own.
            R.id.additionalInfoPlaceholder -> {
                AppDialog.IxdenixDialogBuilder(requireActivity())
                    .setIcon(R.drawable.ic_info_outline, AppDialog.ICON_CENTER_TOP)
                    .setTitle(R.string.dialog_tile_food_bikes_terms)
                    .setPositiveText(R.string.show_all_vehicles_multiline)
                    .setNegativeText(R.string.confirm)
                    .setTitleColor(R.color.dialog_title)
                    .setContentLeftAlign(true)
                    .build()
                    .show()
            }
        }
    }

    /**
     * The dialog stays null when the fragment has no activity, and then nothing is shown.
     * Confirming dismisses it, asks the presenter to place the order and logs an event; the result
     * comes back through onOrderPlaced.
     */
    private fun showCancelConfirmDialog(orderId: String) {
        val layout = View.inflate(activity, R.layout.layout_menu_item_delete_warning, null)
        var alertDialog: AlertDialog? = null
        activity?.let {
            alertDialog = CustomDialogFontFamily(it)
                .create()
        }
        val confirmButton: Button = layout.findViewById(R.id.btn_confirm)
        val cancelButton: Button = layout.findViewById(R.id.btn_cancel)
        confirmButton.setThrottledClickListener {
            alertDialog?.dismiss()
            mPresenter.placeOrder(orderId)
            CommonTasks.foodEventHelper.trackRestaurantOpened(orderId)
        }
        cancelButton.setThrottledClickListener {
            alertDialog?.dismiss()
        }
        // Not cancelable, so only the confirm and cancel buttons close it.
        alertDialog?.setCancelable(false)
        alertDialog?.setView(layout)
        alertDialog?.show()
    }

    /**
     * With no images the header stays as it is. The first image's thumbnail is always shown; the
     * count appears only for more than one image, e.g. three images give the text "3".
     */
    private fun showPrescriptionImages(images: List<Image>) {
        if (images.isEmpty()) {
            return
        }
        binding.headerLayout.visibility = View.VISIBLE
        if (images.size > 1) {
            binding.headerText.visibility = View.VISIBLE
            binding.headerText.text = images.size.toString()
        }
        binding.prescriptionIv.loadImage(images[0].imageThumb)
    }

    /**
     * Greys out and disables the second button; setButtonEnabled restores the blue enabled style.
     */
    private fun setButtonDisabled() {
        binding.secondButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_button)
        binding.secondButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.Q50))
        binding.secondButton.isEnabled = false
    }

    private fun setButtonEnabled() {
        binding.secondButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_blue_button)
        binding.secondButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.secondButton.isEnabled = true
    }

    /**
     * Returns silently until details are loaded. A null issue list is passed on as an empty list.
     */
    private fun openUpdateCartIssues() {
        val detail = foodOrderDetail ?: return
        val fragment = UpdateCartIssueListFragment.newInstance(
            orderId = mActiveFoodOrder.orderId,
            userPhoneNumber = mActiveFoodOrder.foodUser.getPhoneNumber(),
            issueList = selectedIssues ?: ArrayList(),
            orderDetails = detail
        )
        fragment.setFlowCallback(object : FoodUpdateCartFlowCallback {
            override fun onFlowClosed() {
                parentFragmentManager.popBackStack()
            }

            // When the flow placed the order, the local flag turns off cart updates, so a later
            // tap on the not-available button opens the actions dialog without the cart option.
            override fun onFlowFinished(placeOrder: Boolean) {
                parentFragmentManager.popBackStack()
                if (placeOrder) {
                    mActiveFoodOrder.features.canDoUpdateCart = false
                }
                mPresenter.loadOrderDetails(mActiveFoodOrder.orderId)
            }

            // The active order from the flow replaces the old one before the reload, so the next
            // bind uses its status; until then the not-available button is hidden and the second
            // button disabled.
            override fun onFlowUpdated(action: String, activeFoodOrder: ActiveFoodOrder) {
                parentFragmentManager.popBackStack()
                binding.btnFoodNotAvailable.hideView()
                setButtonDisabled()
                mActiveFoodOrder = activeFoodOrder
                callback.onCartInfoUpdated(binding.tvUpdateCartInfo, activeFoodOrder)
                mPresenter.loadOrderDetails(activeFoodOrder.orderId)
            }
        })
        // The same string is the tag and the back-stack name, so each popBackStack in the
        // callbacks removes this transaction.
        parentFragmentManager.beginTransaction()
            .add(R.id.container, fragment, "tag_update_cart_issue_list_fragment")
            .addToBackStack("tag_update_cart_issue_list_fragment")
            .commit()
    }

    /**
     * The component is built from the shared app component each time the view is created, and the
     * presenter gets this fragment as its view.
     */
    private fun initPresenter() {
        mPresenter = DaggerFoodPlaceComponent.builder()
            .setDriverAppComponent(CommonTasks.appComponent)
            .foodPlaceModule(FoodPlaceModule())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    /**
     * The adapter receives the same items list that showOrderDetails later fills.
     */
    private fun setupViews() {
        binding.itemList.setHasFixedSize(true)
        binding.itemList.addItemDecoration(VerticalDividerItemDecoration(requireActivity().applicationContext))
        binding.cardText.setOnClickListener(this)
        binding.cameraIcon.setOnClickListener(this)
        binding.additionalInfoPlaceholder.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        binding.btnFoodNotAvailable.setOnClickListener(this)
        binding.feeText.text = resources.getString(R.string.food_approximate_fee)
        binding.itemList.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        foodItemAdapter = OrderedFoodItemAdapter(requireActivity().applicationContext, items)
        binding.itemList.setAdapter(foodItemAdapter)
    }

    private fun updateActiveOrder(activeFoodOrder: ActiveFoodOrder) {
        mActiveFoodOrder = activeFoodOrder
    }

    /**
     * Later steps override earlier ones. For PLACED, both buttons are first set to GONE, and the
     * final when disables the second button and hides the not-available button. For ACCEPTED, both
     * become visible, the second button is enabled in blue and the not-available button is shown.
     */
    private fun bindOrderDetails() {
        if (mActiveFoodOrder.status == "PLACED") {
            binding.btnFoodNotAvailable.visibility = View.GONE
            binding.secondButton.visibility = View.GONE
            CommonTasks.foodEventHelper
                .trackPriceChanged(mActiveFoodOrder.orderId, mActiveFoodOrder.driverPays)
        } else {
            binding.btnFoodNotAvailable.visibility = View.VISIBLE
            binding.secondButton.visibility = View.VISIBLE
        }
        // The footer is only ever made visible here; an empty or null additionalInfo leaves its
        // current visibility unchanged.
        if (mActiveFoodOrder.additionalInfo?.isNotEmpty() == true) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.totalText.text = mActiveFoodOrder.additionalInfo
        }
        // PICKED_UP swaps groupOne for groupTwo and shows both the customer and driver amounts.
        // Every other status shows only the driver amount in groupOne.
        if (mActiveFoodOrder.status == "PICKED_UP") {
            binding.secondButton.visibility = View.GONE
            binding.btnFoodNotAvailable.visibility = View.GONE
            binding.groupOne.visibility = View.GONE
            binding.groupTwo.visibility = View.VISIBLE
            binding.constraintContainer.visibility = View.VISIBLE
            binding.discountText.text = formatCommonAmount(mActiveFoodOrder.customerPays)
            binding.extraText.text = formatCommonAmount(mActiveFoodOrder.driverPays)
            CommonTasks.foodEventHelper.trackLocationSelected(
                mActiveFoodOrder.orderId,
                mActiveFoodOrder.customerPays,
                mActiveFoodOrder.driverPays
            )
        } else {
            binding.noteText.text = formatCommonAmount(mActiveFoodOrder.driverPays)
            binding.constraintContainer.visibility = View.GONE
            binding.groupTwo.visibility = View.GONE
            binding.groupOne.visibility = View.VISIBLE
        }

        callback.onStatusChanged(binding.tvUpdateCartInfo, mActiveFoodOrder.status)
        binding.dateText.text =
            getString(R.string.food_order_id, mActiveFoodOrder.trackingId)
        // A positive serial number wins. Without one, a count of active orders is shown when the
        // host has several; otherwise the status text is hidden and the order id is left-aligned.
        if (mActiveFoodOrder.serialNumber > 0) {
            binding.dateText.gravity = Gravity.END
            binding.statusText.text = String.format(
                getString(R.string.serial_image_title),
                mActiveFoodOrder.serialNumber.toString()
            )
        } else if (homeActivity.hasMultipleOrders()) {
            binding.dateText.gravity = Gravity.END
            binding.statusText.text = String.format(
                requireContext().resources.getString(R.string.food_multi_order_modal_title),
                homeActivity.activeOrderCount()
            )
        } else {
            binding.statusText.visibility = View.GONE
            binding.dateText.gravity = Gravity.START
        }

        // Only ACCEPTED and CART_UPDATED keep the second button enabled and the not-available
        // button visible.
        when (mActiveFoodOrder.status) {
            "ACCEPTED", "CART_UPDATED" -> {
                setButtonEnabled()
                binding.btnFoodNotAvailable.showView()
            }
            else -> {
                setButtonDisabled()
                binding.btnFoodNotAvailable.hideView()
            }
        }

        // Images are only shown once a detail has been loaded.
        foodOrderDetail?.images?.let { showPrescriptionImages(it) }
    }

    private fun setupToolbar() {
        homeActivity.setSupportActionBar(binding.toolbar)
        val actionBar = homeActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Statuses in which the order can still be edited; onViewCreated loads food issues only for
     * these.
     */
    private val isEditableStatus: Boolean
        get() = when (mActiveFoodOrder.status) {
            "ACCEPTED",
            "CART_UPDATE_INIT",
            "CART_UPDATED" -> true
            else -> false
        }

    /**
     * When cart updates are allowed, the chat text is replaced and the cart option is shown. In
     * CART_UPDATE_INIT that option only changes colour and has no click action; otherwise it logs
     * an event and asks the presenter to start a cart update.
     */
    private fun showOrderActionsDialog() {
        val layout = View.inflate(activity, R.layout.layout_food_order_call, null)
        val dialog = CustomDialogFontFamily(requireActivity()).create()
        val callOption = layout.findViewById<TextView>(R.id.rx_call_space)
        val chatOption = layout.findViewById<TextView>(R.id.rx_chat_space)
        val crossButton = layout.findViewById<ImageView>(R.id.rx_cross_space)
        val cartOption = layout.findViewById<TextView>(R.id.rx_cart_space)
        if (mActiveFoodOrder.features.canDoUpdateCart) {
            cartOption.visibility = View.VISIBLE
            chatOption.text = getString(R.string.find_and_update_cart)
            if (mActiveFoodOrder.status == "CART_UPDATE_INIT") {
                cartOption.text = getString(R.string.show_cart_details)
                cartOption.setTextColor(ContextCompat.getColor(requireContext(), R.color.B30))
            } else {
                cartOption.text = getString(R.string.order_item_are_not_available)
                cartOption.setOnClickListener {
                    dialog.dismiss()
                    CommonTasks.appComponent.foodEventHelper()
                        .trackItemsUnavailable(mActiveFoodOrder.orderId, mActiveFoodOrder.restaurant.id)
                    mPresenter.initCartUpdate(mActiveFoodOrder.orderId)
                }
            }
        } else {
            chatOption.text = getString(R.string.food_order_calling_with_rider)
            cartOption.visibility = View.GONE
        }
        // Dials the customer, then submits a support-desk issue only when details are loaded and
        // the fragment is attached.
        callOption!!.setThrottledClickListener {
            dialog.dismiss()
            CommonTasks.foodEventHelper.trackTipAdded(mActiveFoodOrder.orderId)
            CommonTasks.dialPhone(requireActivity(), mActiveFoodOrder.foodUser.getPhoneNumber())
            val detail = foodOrderDetail
            var supportDeskUtils: IxdenixSupportDeskUtils? = null
            if (detail != null && activity != null) {
                supportDeskUtils = IxdenixSupportDeskUtils(
                    getString(R.string.food_order_from_driver),
                    getString(R.string.food_order_from_driver),
                    detail
                )
            }
            supportDeskUtils?.submitIssueToIxdenixSupportDesk()
        }
        crossButton!!.setThrottledClickListener {
            dialog.dismiss()
        }
        // Not cancelable, so only an option or the cross button closes it.
        dialog.setCancelable(false)
        dialog.setView(layout)
        dialog.show()
    }

    /**
     * Dialog shown when the presenter reports that the order cannot be taken.
     */
    override fun showOrderUnavailable() {
        val builder = AppDialog.IxdenixDialogBuilder(requireActivity())
        builder.setIcon(R.drawable.ic_info_circle_yellow, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.unable_to_accept_order_dialog_title)
            .setDescriptionRes(R.string.order_item_are_not_available_desc)
            .setNegativeText(R.string.confirm)
            .setCancelable(true)
            .build()
            .show()
    }

    /**
     * Pops the activity's back stack when it has entries; otherwise the activity is finished.
     */
    fun goBack() {
        val fragmentManager = requireActivity().supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * Passes the order from a cart update to the host unchanged.
     */
    override fun showCartUpdate(orderInfo: ActiveFoodOrder) {
        callback.onOrderRefreshed(orderInfo)
    }

    /**
     * Must be called before details arrive, since bindOrderDetails and the flow callbacks use
     * callback.
     */
    fun setCallback(callback: FoodOrderPlaceCallback) {
        this.callback = callback
    }

}
