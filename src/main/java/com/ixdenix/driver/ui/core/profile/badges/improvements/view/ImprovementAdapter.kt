/*
 * A RecyclerView adapter that shows a fixed list of improvements. Each row is inflated from
 * improvement_row and filled by an ImprovementViewHolder. The adapter keeps the list it was given
 * and reads it directly for both counts and binding.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.profile.compliments.ImprovementEntity

class ImprovementAdapter(private val improvements: ArrayList<ImprovementEntity>) :
    RecyclerView.Adapter<ImprovementViewHolder>() {

    override fun onBindViewHolder(holder: ImprovementViewHolder, position: Int) {
        // The position indexes straight into the list held by the adapter, so that list must not
        // shrink without the adapter being notified.
        holder.bind(improvements[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImprovementViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.improvement_row, parent, false)

        return ImprovementViewHolder(view)
    }

    override fun getItemCount(): Int = improvements.size
}
