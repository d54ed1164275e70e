/*
 * Builds the footer row shown while another page loads. The loader widget is looked up once, when
 * the holder is created, and setLoading shows or hides it each time the adapter binds the row with
 * its loadingFooter flag. create inflates item_progress_loader without attaching it, since the
 * RecyclerView attaches it.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.customview.CustomLoaderWidget

class LoadingStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val loader: CustomLoaderWidget = itemView.findViewById(R.id.loader)
    fun setLoading(isLaodingEnable: Boolean) {
        // GONE rather than INVISIBLE, so a hidden loader takes no space in the row.
        loader.visibility = if (isLaodingEnable) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup): LoadingStateViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_progress_loader, parent, false)
            return LoadingStateViewHolder(
                itemView
            )
        }
    }
}
