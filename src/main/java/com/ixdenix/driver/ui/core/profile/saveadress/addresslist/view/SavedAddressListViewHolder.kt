/*
 * Renders one row of the address list and passes row actions to the screen's AdapterListener. bind
 * hides the separator on the last row, sets the type label and icon, then picks one of three
 * layouts: a plain row when savedAddress is false, a recent row when the model id is -1, or a
 * stored-address row otherwise. Each layout also sets the end margin of the options icon. Only
 * stored-address rows open the edit/delete popup.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.utility.getDrawableCompat

public class SavedAddressListViewHolder(
    itemView: View,
    adapterListener: SaveAddressListActivity.AdapterListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Kept so that click lambdas made during bind can call the screen's callbacks later.
     */
    private val listener: SaveAddressListActivity.AdapterListener = adapterListener
    private val address_list_image: ImageView = itemView.findViewById(R.id.address_list_image)
    private val address_title: TextView = itemView.findViewById(R.id.address_title)
    private val address_position: TextView = itemView.findViewById(R.id.address_position)
    private val seperator: View = itemView.findViewById(R.id.seperator)
    private val options: ImageView = itemView.findViewById(R.id.options)

    /**
     * Example: savedAddress true and id 7 gives the stored-address layout, while savedAddress true
     * and id -1 gives the recent layout. When savedAddress is false, the id is never checked.
     */
    public fun bind(addressListModel: AddressListModel, isLastITem: Boolean, savedAddress: Boolean) {

        val context = address_list_image.context
        if (isLastITem)
            seperator.setVisibility(View.GONE)
        else
            seperator.setVisibility(View.VISIBLE)

        address_title.setText(getTypeLabelRes(addressListModel.addressType))

        // An addressType of 0 selects one icon, and any other value selects the other.
        address_list_image.setBackground(getDrawableCompat(context, if (addressListModel.addressType == 0) 2131231698 else 2131231703))

        // A plain row returns early, so neither of the saved-row branches below runs.
        if (!savedAddress) {

            bindPlainAddress(addressListModel, context)
            return
        }

        if (addressListModel.id == -1) {
            bindRecentAddress(addressListModel, context)
        } else {
            bindSavedAddress(addressListModel, context)
        }

    }

    /**
     * Makes options visible and opens the popup when it is tapped. This path sets no click
     * listener on the row itself.
     */
    private fun bindSavedAddress(model: AddressListModel, context: Context) {
        options.setVisibility(View.VISIBLE)
        address_position.setText(model.address)
        options.setImageDrawable(getDrawableCompat(context, 2131231699))
        options.setOnClickListener { showOptionsPopup(context, model) }
        applyEndMargin(context.resources.getDimensionPixelOffset(2131165323))
    }

    /**
     * The icon and the whole row both call onChangeLocation, so a tap anywhere on the row does the
     * same thing.
     */
    private fun bindRecentAddress(model: AddressListModel, context: Context) {
        address_position.setText(getTypeTitleRes(model.addressType))
        options.setImageDrawable(getDrawableCompat(context, 2131231700))
        options.setOnClickListener { listener.onChangeLocation(model) }
        itemView.setOnClickListener { listener.onChangeLocation(model) }
        applyEndMargin(context.resources.getDimensionPixelOffset(2131165376))
    }

    /**
     * Only type 1 gets its own label, and every other value shares the second one.
     */
    private fun getTypeLabelRes(addressType: Int): Int {
        return if (addressType == 1) 2131953924 else 2131952328
    }

    private fun getTypeTitleRes(addressType: Int): Int {
        return if (addressType == 1) 2131953146 else 2131953143
    }

    /**
     * The selected flag picks one of two backgrounds for the options icon. Tapping the row reports
     * the model through onChangeLocation.
     */
    private fun bindPlainAddress(model: AddressListModel, context: Context) {
        address_position.setText(model.address)
        options.setBackground(getDrawableCompat(context, if (model.selected) 2131231643 else 2131231644))
        itemView.setOnClickListener { listener.onChangeLocation(model) }
        applyEndMargin(context.resources.getDimensionPixelOffset(2131165323))
    }

    /**
     * Changes nothing unless options sits in a RelativeLayout. The start, top and bottom margins
     * are set to 0 here, so only the end margin is kept.
     */
    private fun applyEndMargin(margin: Int) {
        val layoutState = options.layoutParams
        if (layoutState is RelativeLayout.LayoutParams) {
            val layoutParams: RelativeLayout.LayoutParams = layoutState
            layoutParams.setMargins(0, 0, margin, 0)
            // Setting the params again makes the view lay itself out with the new margin.
            options.setLayoutParams(layoutParams)
        }
    }

    /**
     * Each popup action closes the popup first and then passes the same model to the listener.
     */
    private fun showOptionsPopup(context: Context, model: AddressListModel) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(2131558822, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val editText: TextView = popupView.findViewById(R.id.edit)
        val deleteText: TextView = popupView.findViewById(R.id.delete)

        editText.setOnClickListener {
            popupWindow.dismiss()
            listener.onPickLocation(model)
        }
        deleteText.setOnClickListener {
            popupWindow.dismiss()
            listener.onDeleteAddress(model)
        }
        // The popup opens below options and is raised by yOffset pixels, so it overlaps the icon.
        val yOffset = context.resources.getDimensionPixelOffset(2131165357)
        // The transparent background, together with outside-touchable and focusable, lets a tap
        // outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.setOutsideTouchable(true)
        popupWindow.setFocusable(true)
        popupWindow.setTouchable(true)
        popupWindow.showAsDropDown(options, 0, -yOffset)
    }
}
