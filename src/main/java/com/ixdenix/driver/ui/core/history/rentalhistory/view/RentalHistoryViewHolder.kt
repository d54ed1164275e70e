/*
 * Binds one rental history record into a reused trip-history list row, filling the generated view
 * binding on each bind call. Canceled records show a canceled tag in place of the fare, round-trip
 * records show a round-trip label, and every row gets the rental title and icon.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.TripHistorySingleItemBinding
import com.ixdenix.driver.ui.core.history.rentalhistory.model.RentalHistoryEntity
import com.ixdenix.driver.utility.formatAmount
import com.ixdenix.driver.utility.formatDateTime
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class RentalHistoryViewHolder(private val binding: TripHistorySingleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(rentalHistoryEntity: RentalHistoryEntity) {

        val context = itemView.context
        binding.apply {
            // GONE rather than INVISIBLE, so a one-way row leaves no blank gap where the label
            // would sit.
            tvTripHistoryRoundTrip.visibility = if (rentalHistoryEntity.isRoundTrip) View.VISIBLE else View.GONE
            // createdAt is multiplied by 1000 before formatting, so a stored 1700000000 reaches
            // formatDateTime as 1700000000000.
            textSecondary.text = rentalHistoryEntity.createdAt.times(1000).formatDateTime()

            // Only an exact, case-sensitive "CANCELED" hides the fare. Both branches set both
            // views because a recycled row may still show the previous record's state.
            if (rentalHistoryEntity.status == "CANCELED") {
                rideFareRl.hideView()
                canceledTagText.showView()
            } else {
                rideFareRl.showView()
                textTertiary.text = rentalHistoryEntity.fare.formatAmount()
                canceledTagText.hideView()
            }

            binding.textQuaternary.text = context.getString(R.string.str_rental_title)
            binding.iconFirst.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_rental
                )
            )
        }
    }
}
