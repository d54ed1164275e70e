/*
 * RecyclerView adapter that shows one document per row, inflating the item layout and passing each
 * row's contents to DocumentTitleViewHolder.
 */
package com.ixdenix.driver.ui.core.document.vehicle.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.document.Document

/**
 * Keeps the caller's list itself, so when the activity clears that list and notifies, the rows
 * empty.
 */
class DocumentTitleAdapter(private val documentList: List<Document>) : RecyclerView.Adapter<DocumentTitleViewHolder>() {

    override fun onBindViewHolder(holder: DocumentTitleViewHolder, position: Int) {
        holder.bind(documentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentTitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pick_profile_service, parent, false)
        return DocumentTitleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return documentList.size
    }
}
