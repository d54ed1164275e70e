/*
 * Lets a driver pick one reported issue for a food order and submit it as a cart update.
 * onViewCreated runs its steps in a set order: the presenter is attached first, then the arguments
 * are read, so the issue list, order id and order details exist before the list and buttons use
 * them. Choosing an issue adjusts the call and submit buttons and stores the issue. Submitting
 * opens an item picker, asks for confirmation before closing the order, or sends the action
 * straight to the presenter. The presenter reports back through showUpdatedOrder and
 * onErrorUpdateCart, which forward to the flow callback set by the caller.
 */
package com.ixdenix.driver.ui.foods.updatecart.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentFoodIssueWithOrderBinding
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.food.FoodIssue
import com.ixdenix.driver.domain.entity.food.FoodItem
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.foods.orderplace.view.FoodOrderPlaceFragment
import com.ixdenix.driver.ui.foods.updatecart.FoodUpdateCartContract
import com.ixdenix.driver.ui.foods.updatecart.di.DaggerFoodUpdateCartComponent
import com.ixdenix.driver.ui.foods.updatecart.di.FoodUpdateCartComponent
import com.ixdenix.driver.ui.foods.updatecart.di.FoodUpdateCartModule
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView

class UpdateCartIssueListFragment : BaseFragment(), FoodUpdateCartContract.FoodUpdateCartView {
    /**
     * The cast happens lazily on first use, so the fragment must be hosted by FoodHomeActivity or
     * this access throws ClassCastException.
     */
    private val homeActivity: FoodHomeActivity by lazy { activity as FoodHomeActivity }

    /**
     * Only valid between onCreateView and onDestroyView; it is cleared there so the fragment does
     * not keep the destroyed view hierarchy.
     */
    private var binding: FragmentFoodIssueWithOrderBinding? = null

    private var issueList: ArrayList<FoodIssue>? = null
    /**
     * Set by the list click handler and read by the submit button; null until the driver picks an
     * issue.
     */
    private var selectedIssue: FoodIssue? = null
    private lateinit var orderId: String
    private var userPhoneNumber: String? = null
    private lateinit var orderDetails: FoodOrderDetail
    private lateinit var mPresenter: FoodUpdateCartContract.FoodOrderIssuePresenter

    /**
     * Receives every outcome of the flow; when no callback has been set, results and closures are
     * silently dropped.
     */
    private var flowCallback: FoodOrderPlaceFragment.FoodUpdateCartFlowCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFoodIssueWithOrderBinding.inflate(layoutInflater, container, false)

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPresenter()
        readArguments()
        setupToolbar()
        setupRecyclerView()
        setupButtons()
    }


    private fun initPresenter() {
        val component: FoodUpdateCartComponent = DaggerFoodUpdateCartComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .module(FoodUpdateCartModule())
            .build()


        mPresenter = component.getPresenter()
        mPresenter.attachView(this)
    }

    private fun readArguments() {
        val bundle: Bundle? = getArguments()
        if (bundle != null) {
            // On Android 13 and later the class-typed overload is used; older versions only offer
            // the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                issueList = bundle.getParcelableArrayList("food_issue_list", FoodIssue::class.java)
            } else {
                issueList = bundle.getParcelableArrayList<FoodIssue>("food_issue_list")
            }

            // A missing or empty order id ends the flow at once and skips reading the phone number
            // and order details.
            orderId = bundle.getString("food_order_id", "")
            if (orderId.length == 0) {
                flowCallback?.onFlowClosed()
                return
            }

            userPhoneNumber = bundle.getString("user_phone_number", "")
            // The cast assumes the details were put in the arguments, as newInstance does.
            orderDetails = bundle.getParcelableCompat("food_order_details", FoodOrderDetail::class.java) as FoodOrderDetail
        }
    }

    private fun setupToolbar() {
        homeActivity.setSupportActionBar(binding!!.toolbar)
        binding!!.subtitleText.setText(getString(R.string.msg_report_food_item_issue))

        val actionBar: ActionBar? = homeActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        binding!!.issueList.setHasFixedSize(true)
        binding!!.issueList.setLayoutManager(LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false))
        // Falls back to an empty list when no issues were passed, so the adapter never receives
        // null.
        binding!!.issueList.setAdapter(
            UpdateCartIssueListAdapter(issueList ?: ArrayList(),
            object : ItemClickListener<FoodIssue> {
                override fun onItemClick(t: FoodIssue) {
                    t.let {
                        // Calling the customer is offered for every issue except a customer
                        // modification request. This check and the red background below ignore
                        // letter case.
                        if (it.actionName.equals("CUSTOMER_ASKED_TO_MODIFY", ignoreCase = true)) {
                            hideView(binding!!.btnCallUser)
                        } else {
                            showView(binding!!.btnCallUser)
                        }
                        // setup ui of action button based on the selected item
                        binding!!.btnSubmitOrderIssue.setBackground(
                            ContextCompat.getDrawable(
                                requireContext(),
                                if (it.actionName.equals("RESTAURANT_CLOSED", ignoreCase = true))
                                    R.drawable.button_background_red
                                else
                                    R.drawable.button_background_yellow_btn
                            )
                        )
                        // The label checks compare exactly, so an action name in other letter case
                        // gets the default update-cart label.
                        binding!!.btnSubmitOrderIssue.setText(
                            if (it.actionName == "RESTAURANT_CLOSED")
                                getString(R.string.msg_close_order)
                            else if (it.actionName == "CUSTOMER_ASKED_TO_MODIFY")
                                getString(R.string.msg_update_modify_order)
                            else
                                getString(R.string.msg_update_cart_btn)
                        )
                        // The submit button is shown once an issue is chosen, and the chosen issue
                        // is remembered for its click handler.
                        showView(binding!!.btnSubmitOrderIssue)

                        selectedIssue = it
                    }
                }
            })
        )
    }

    private fun setupButtons() {
        binding!!.btnCallUser.setThrottledClickListener {
            CommonTasks.dialNumber(userPhoneNumber, requireActivity())
        }

        binding!!.btnSubmitOrderIssue.setThrottledClickListener {
            // Taps before any issue is chosen do nothing.
            selectedIssue?.let {
                if (it.actionName == "ITEM_UNAVAILABLE") {
                    showItemListPicker()
                } else {
                    if (it.actionName == "RESTAURANT_CLOSED") {
                        // Closing the order needs confirmation; cancelling the dialog sends
                        // nothing.
                        CommonDialog.showActionDialog(requireActivity(), getString(R.string.msg_close_order), getString(R.string.are_you_sure_want_to_close_order), requireActivity().getString(R.string.msg_close_order_btn), requireActivity().getString(R.string.cancel), object : CommonDialog.DialogActionTwoButtonCallBack {
                            override fun onPrimaryAction() {
                                mPresenter.submitOrderIssue(orderId, "RESTAURANT_CLOSED")
                            }

                            override fun onSecondaryAction() {
                            }
                        })
                    } else {
                        // Other actions are submitted with no item list, so the request carries no
                        // unavailable item ids.
                        mPresenter.submitOrderIssue(orderId, it.actionName)
                    }
                }
            }
        }
    }

    /**
     * Opens the item picker with the order details. When items are chosen, the picker is popped
     * from the back stack before ITEM_UNAVAILABLE is submitted with those items.
     */
    private fun showItemListPicker() {
        val fragment: UpdateCartItemListFragment = UpdateCartItemListFragment.newInstance(orderDetails)
        fragment.setOnItemSelectedCallback(object : UpdateCartItemListFragment.OnItemSelectedCallback {
            override fun onItemsSelected(selectedItems: ArrayList<FoodItem>) {
                requireActivity().supportFragmentManager.popBackStack()

                mPresenter.submitOrderIssue(orderId, "ITEM_UNAVAILABLE", selectedItems)
            }
        })

        // The picker is added over this fragment rather than replacing it, so popping the back
        // stack returns to the issue list.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, fragment, "tag_update_cart_item_list_fragment")
            .addToBackStack("tag_update_cart_item_list_fragment")
            .commit()
    }

    /**
     * Forwards the server's updated order together with the action that produced it.
     */
    override fun showUpdatedOrder(actionName: String, updatedOrder: ActiveFoodOrder) {
        if (flowCallback != null) {
            flowCallback!!.onFlowUpdated(actionName, updatedOrder)
        }
    }

    /**
     * A toast appears only for a non-empty message. The flow is then finished with the closed flag
     * from the presenter, which is true for server food errors.
     */
    override fun onErrorUpdateCart(errorMessage: String?, isOrderClosed: Boolean) {
        // Show the error message, if there is one
        if (errorMessage != null && errorMessage.isNotEmpty()) {
            showToast(errorMessage)
        }

        if (flowCallback != null) {
            flowCallback!!.onFlowFinished(isOrderClosed)
        }
    }

    /**
     * Must be called before results arrive, and before the view is created if an empty order id
     * should report the closure.
     */
    fun setFlowCallback(callback: FoodOrderPlaceFragment.FoodUpdateCartFlowCallback) {
        this.flowCallback = callback
    }

    companion object {
        /**
         * The argument keys must match those read in readArguments.
         */
        fun newInstance(orderId: String, userPhoneNumber: String?, issueList: ArrayList<FoodIssue>, orderDetails: FoodOrderDetail): UpdateCartIssueListFragment {
            val fragment: UpdateCartIssueListFragment = UpdateCartIssueListFragment()
            val args: Bundle = Bundle()
            args.putParcelableArrayList("food_issue_list", issueList)
            args.putString("food_order_id", orderId)
            args.putString("user_phone_number", userPhoneNumber)
            args.putParcelable("food_order_details", orderDetails)
            fragment.setArguments(args)
            return fragment
        }
    }
}
