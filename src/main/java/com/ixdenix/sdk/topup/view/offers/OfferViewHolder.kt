/*
 * Binds one OfferPackage into an offer card and builds such cards from a layout. create inflates
 * the row and wraps it in a holder. The adapter then calls bind for each position. bind fills the
 * title, price and expiry text, and shows or hides four optional icon-and-text rows depending on
 * whether each source field is null. It also switches the background and the selected and
 * unselected markers from isSelected. The card and root layout are exposed so the owner can attach
 * click handling.
 */
package com.ixdenix.sdk.topup.view.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.utils.getDrawableCompat

class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder, so bind only sets values. These properties are declared
     * with non-null types, so the inflated layout must contain every one of these ids or
     * construction fails.
     */
    private val cardView: CardView = itemView.findViewById(R.id.b0)
    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.H)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.H0)
    private val priceText: AppCompatTextView = itemView.findViewById(R.id.U0)
    private val descriptionText: AppCompatTextView = itemView.findViewById(R.id.T1)
    private val validityIcon: AppCompatImageView = itemView.findViewById(R.id.V1)
    private val validityText: AppCompatTextView = itemView.findViewById(R.id.U1)
    private val bonusIcon: AppCompatImageView = itemView.findViewById(R.id.v1)
    private val bonusText: AppCompatTextView = itemView.findViewById(R.id.u1)
    private val talktimeIcon: AppCompatImageView = itemView.findViewById(R.id.L)
    private val talktimeText: AppCompatTextView = itemView.findViewById(R.id.K)
    private val dataIcon: AppCompatImageView = itemView.findViewById(R.id.q)
    private val dataText: AppCompatTextView = itemView.findViewById(R.id.r)
    private val selectedIcon = itemView.findViewById<AppCompatImageView>(R.id.p1)
    private val unselectedIcon = itemView.findViewById<AppCompatImageView>(R.id.S1)

    fun bind(item: OfferPackage?, isSelected: Boolean) {
        val context: Context = itemView.getContext()

        titleText.setText(item?.title)
        // A null item and a null amountToPay both fall back to 0 as the format argument of
        // R.string.i.
        priceText.setText(context.getString(R.string.i, item?.amountToPay ?: 0))
        descriptionText.setText(item?.expireTime)

        // Each of the next four blocks follows the same rule: a null field hides both its icon and
        // its text with GONE so the row takes no space, otherwise both are made visible. Views are
        // recycled, so the visible branch must restore visibility rather than assume it. This row
        // shows voiceAmount through R.string.b0, and the next shows smsAmount through R.string.Z.
        val validity: String? = item?.voiceAmount
        if (validity == null) {
            validityIcon.visibility = View.GONE
            validityText.visibility = View.GONE
        } else {
            validityIcon.visibility = View.VISIBLE
            validityText.visibility = View.VISIBLE
            validityText.setText(context.getString(R.string.b0, validity))
        }

        val bonus: String? = item?.smsAmount
        if (bonus == null) {
            bonusIcon.visibility = View.GONE
            bonusText.visibility = View.GONE
        } else {
            bonusIcon.visibility = View.VISIBLE
            bonusText.visibility = View.VISIBLE
            bonusText.setText(context.getString(R.string.Z, bonus))
        }

        // The talktime row takes dataAmount and the data row below takes bonus. Both are set as
        // raw text without a format string, and data is reused as a var for the second value.
        var data: String? = item?.dataAmount
        if (data == null) {
            talktimeIcon.visibility = View.GONE
            talktimeText.visibility = View.GONE
        } else {
            talktimeText.setText(data)
            talktimeIcon.visibility = View.VISIBLE
            talktimeText.visibility = View.VISIBLE
        }

        data = item?.bonus
        if (data == null) {
            dataIcon.visibility = View.GONE
            dataText.visibility = View.GONE
        } else {
            dataText.setText(data)
            dataIcon.visibility = View.VISIBLE
            dataText.visibility = View.VISIBLE
        }

        // Every bind sets the background and both marker icons, so a recycled view that was
        // selected is reset when it is rebound as unselected.
        rootLayout.setBackground(if (isSelected) context.getDrawableCompat(R.drawable.n) else context.getDrawableCompat(R.drawable.o))
        selectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        unselectedIcon.visibility = if (isSelected) View.GONE else View.VISIBLE
    }

    fun getRootLayout(): ConstraintLayout {
        return this.rootLayout
    }

    fun getCardView(): CardView {
        return this.cardView
    }

    companion object {
        /**
         * Inflates with attachToRoot false so RecyclerView can add the view itself, while the
         * parent still supplies the layout params.
         */
        fun create(parent: ViewGroup, layout: Int): OfferViewHolder {
            val listItem: View = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)

            // Only rows inflated from R.layout.H get their minimum height cleared to 0. Other
            // layouts keep whatever minimum height they declare.
            if (layout == R.layout.H) {
                listItem.setMinimumHeight(0)
            }

            return OfferViewHolder(listItem)
        }
    }
}
