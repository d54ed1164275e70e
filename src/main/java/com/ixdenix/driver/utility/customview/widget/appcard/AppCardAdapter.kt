package com.ixdenix.driver.utility.customview.widget.appcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.onscreencard.Card
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.dpToPxInt

class AppCardAdapter(
    private val cards: ArrayList<Card>,
    private val itemClickLister: ItemClickListener<String?>
) : RecyclerView.Adapter<AppCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppCardViewHolder {
        return AppCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_card_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AppCardViewHolder, position: Int) {
        // Only the first card gets a 12dp start margin, which offsets the leading edge of the row.
        // A recycled view bound elsewhere gets back the layout's margin, the same as its end one.
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            marginStart = if (position == 0) holder.itemView.context.dpToPxInt(12) else marginEnd
        }

        // A single card stretches to the full parent width instead of using its layout width.
        if (itemCount == 1) {
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val card = cards[position]
        // The click passes card.link, which may be null. The listener decides how to handle a
        // missing link.
        holder.itemView.setOnClickListener { itemClickLister.onItemClick(card.link) }
        holder.bind(card)
    }

    override fun getItemCount(): Int = cards.size
}
