/*
 * Renders each order of a driver's food batch as a card and reports taps back through a callback.
 * onCreateViewHolder inflates the card, onBindViewHolder hands the order at that index to the
 * holder, and bind picks the label, amount, colours and status line from the order's status and
 * its position. The adapter's selectedOrder is shared by all holders: bind compares each orderId
 * with it to highlight one card, and selectOrder replaces it when a card is tapped.
 */
package com.ixdenix.driver.ui.foods.foodhome.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.setTextColorCompat

/**
 * foodBatchList is read by index on every bind, so it must keep the order in which rows are shown;
 * selectedOrder decides which single card is highlighted.
 */
class FoodBatchAdapter(
    private val foodBatchList: ArrayList<ActiveFoodOrder>,
    private var selectedOrder: ActiveFoodOrder,
    private val callback: BatchOrderSelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the screen that hosts the list; holders call it on taps and never change the
     * list themselves.
     */
    interface BatchOrderSelectionCallback {
        fun onOrderSelected(activeOrder: ActiveFoodOrder, position: Int)
        fun onContactRequested(activeOrder: ActiveFoodOrder, phoneNumber: String, allowed: Boolean?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_food_batch_item, parent, false)
        return FoodBatchViewHolder(view, callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val batchHolder = holder as FoodBatchViewHolder
        val item = foodBatchList[position]
        batchHolder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return if (foodBatchList.isNotEmpty()) foodBatchList.size else 0
    }

    inner class FoodBatchViewHolder(itemView: View, callback: BatchOrderSelectionCallback) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val itemOrderNumber: TextView = itemView.findViewById(R.id.itemOrderNumber)
        private val itemOrderTimeStatus: TextView = itemView.findViewById(R.id.itemOrderTimeStatus)
        private val itemOrOrderSequence: TextView = itemView.findViewById(R.id.itemOrOrderSequence)
        private val restaurantName: TextView = itemView.findViewById(R.id.restaurantName)
        private val orderTotalAmount: TextView = itemView.findViewById(R.id.orderTotalAmount)
        private val acceptOrderBtn: RelativeLayout = itemView.findViewById(R.id.acceptOrderBtn)
        private val contactBtn: RelativeLayout = itemView.findViewById(R.id.contactBtn)
        private val layoutBatchContent: RelativeLayout = itemView.findViewById(R.id.layoutBatchContent)
        private val layoutBatchItemParent: CardView = itemView.findViewById(R.id.layoutBatchItemParent)

        private lateinit var callback: BatchOrderSelectionCallback
        /**
         * Null until the first bind; clicks before that do nothing.
         */
        private var activeOrder: ActiveFoodOrder? = null
        /**
         * One-based, set by bind, and passed to onOrderSelected.
         */
        private var position: Int = 0
        private val context: Context = itemView.context
        /**
         * Maps a status key, or NEW, to the text of the sequence badge; it stays empty if parsing
         * throws.
         */
        private var statusTexts: Map<String, String> = HashMap()

        init {


            try {

                // The string resource holds a JSON object of status names to labels, parsed once
                // per holder.
                val foodStatusString = itemView.resources.getString(R.string.food_status_names)
                statusTexts =
                    Gson().fromJson(foodStatusString, object : TypeToken<Map<String, String>>() {}.type)

                this.callback = callback
            } catch (e:Exception){
                e.printStackTrace()
            }


            // All three views share this holder's onClick, which tells them apart by id.
            acceptOrderBtn.setOnClickListener(this)
            contactBtn.setOnClickListener(this)
            layoutBatchItemParent.setOnClickListener(this)
        }

        fun bind(activeFoodOrder: ActiveFoodOrder, position: Int) {;
            // Stored one-based, so index 0 shows as order 1 when there is no serial number.
            this.position = position + 1
            this.activeOrder = activeFoodOrder
            val orderTotal: Double
            val isOrderAccepted = "ACCEPTED" == activeFoodOrder.status
            // An accepted order that is not first in the batch is shown as new
            val isNewOrder = isOrderAccepted && position > 0
            val statusText = if (isNewOrder) "NEW" else activeFoodOrder.status
            val sequenceText = statusTexts[statusText]
            var orderAmountStr: String? = null

            // Picks the amount from the raw status, not statusText: these six statuses show
            // driverPays, and any other status shows customerPays.
            when (activeFoodOrder.status) {
                "PLACED",
                "ACCEPTED",
                "CART_UPDATE_INIT",
                "ASSIGNED",
                "CART_UPDATED",
                "CONFIRMED" -> orderTotal = activeFoodOrder.driverPays

                else -> orderTotal = activeFoodOrder.customerPays
            }

            orderAmountStr = CurrencyUtils.formatAmount(orderTotal)

            // With a serial number the badge format gets serialNumber; otherwise the alternate
            // format gets the one-based position, so index 2 gives "3". Both formats take the
            // amount as the second argument.
            val orderTitleResId =
                if (activeFoodOrder.hasSerialNumber) R.string.order_number_badge else R.string.order_number_format_alt
            val orderNumberStr = if (activeFoodOrder.hasSerialNumber) activeFoodOrder.serialNumber else this.position.toString()

            itemOrderNumber.text =
                String.format(context.resources.getString(orderTitleResId, orderNumberStr, orderAmountStr))
            restaurantName.text = activeFoodOrder.foodUser.name


            // Despite the field name, this view shows the delivery address.
            orderTotalAmount.text = activeFoodOrder.deliveryAddress

            // Every branch sets the background, the text colours and the badge drawable because
            // holders are reused; leaving one out would carry the previous order's styling over.
            if (selectedOrder.orderId == activeFoodOrder.orderId) {
                layoutBatchContent.setBackgroundColor(getColorCompat(context, R.color.colorPrimary))
                setTextColorCompat(itemOrderNumber, R.color.colorWhite)
                itemOrOrderSequence.background =
                    getDrawableCompat(context, R.drawable.background_food_order_sequence_white)
                setTextColorCompat(itemOrOrderSequence, R.color.colorPrimary)
            } else {
                layoutBatchContent.setBackgroundColor(getColorCompat(context, R.color.colorWhite))
                setTextColorCompat(itemOrderNumber, R.color.colorBlack)
                // Unselected cards mark accepted orders after the first with the primary badge and
                // all others with the blue one.
                if (isNewOrder) {
                    itemOrOrderSequence.background =
                        getDrawableCompat(context, R.drawable.background_food_order_sequence_primary)
                    setTextColorCompat(itemOrOrderSequence, R.color.colorWhite)
                } else {
                    itemOrOrderSequence.background =
                        getDrawableCompat(context, R.drawable.background_food_order_sequence_blue)
                    setTextColorCompat(itemOrOrderSequence, R.color.colorWhite)
                }
            }
            // With no label for statusText, for example a status missing from the JSON map, the
            // badge is hidden.
            if (sequenceText == null || sequenceText.isEmpty()) {
                itemOrOrderSequence.visibility = View.GONE
            } else {
                itemOrOrderSequence.text = sequenceText
                itemOrOrderSequence.visibility = View.VISIBLE
            }

            // Cart statuses are checked before the isUpdatedFromEr flag, so a cart label wins when
            // both apply.
            if (statusText == "CART_UPDATE_INIT") {
                setStatusLabel(R.string.food_order_update_init, R.color.colorOrange)
            } else if (statusText == "CART_UPDATED") {
                setStatusLabel(R.string.food_order_updated, R.color.colorGreen)
            } else if (activeFoodOrder.isUpdatedFromEr) {
                setStatusLabel(R.string.txt_edited_from_merchant, R.color.bluePrimary)
            }


            // Uses the same three conditions as the label above, so the status line shows only
            // when a label was set for this order.
            if (activeFoodOrder.isUpdatedFromEr || statusText == "CART_UPDATE_INIT" || statusText == "CART_UPDATED") {
                itemOrderTimeStatus.visibility = View.VISIBLE
            } else {
                itemOrderTimeStatus.visibility = View.GONE
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                // Tapping the accept button and tapping the card both select the order.
                R.id.acceptOrderBtn -> selectOrder()
                R.id.layoutBatchItemParent -> selectOrder()
                // The callback gets whether calling is allowed and decides what to do.
                R.id.contactBtn -> activeOrder?.let { order ->
                    callback.onContactRequested(
                        order,
                        order.foodUser.getPhoneNumber(),
                        order.features.canPhoneCall
                    )
                }
            }
        }

        private fun selectOrder() {

            val order = activeOrder ?: return
            // Updating the shared selection makes each row's next bind highlight this order; the
            // host is then told, with the one-based position.
            selectedOrder = order
            callback.onOrderSelected(order, position)

        }

        private fun setStatusLabel(textResId: Int, colorResId: Int) {
            itemOrderTimeStatus.text = context.getString(textResId)
            CommonTasks.tintCompoundDrawables(itemOrderTimeStatus, getColorCompat(context, colorResId))
        }
    }

    companion object

}
