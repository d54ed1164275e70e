/*
 * Binds one Document to a row: a title, a description shown only for documents that are not
 * required, an action icon shown only when the document can be updated, and a compliance badge.
 */
package com.ixdenix.driver.ui.core.document.vehicle.view

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.document.Document

class DocumentTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.txt_title)
    private val desc = itemView.findViewById<TextView>(R.id.txt_desc)
    private val badge = itemView.findViewById<DocumentStatusView>(R.id.txt_badge)
    private val action = itemView.findViewById<ImageView>(R.id.img_action)

    fun bind(model: Document) {
        title.text = model.name
        desc.visibility = if (model.required) GONE else VISIBLE
        action.visibility = if (!model.canUpdate) GONE else VISIBLE
        // The badge shows only when showComplianceStatus is set; its text and colour are filled
        // only if the selected option has compliance data, and the colour also needs a non-null
        // colorCode.
        badge.visibility = if (model.showComplianceStatus) {
            VISIBLE.also {
                model.getSelectedOption()?.compliance?.let { compliance ->
                    badge.text = compliance.status
                    compliance.colorCode?.apply {
                        badge.applyStatus(this, statusToDrawable(compliance.id))
                    }
                }
            }
        } else GONE
    }

    @DrawableRes
    private fun statusToDrawable(status: Int): Int {
        return when (status) {
            0 -> R.drawable.ic_status_submitted // submitted
            1 -> R.drawable.ic_status_verified // verified
            2 -> R.drawable.ic_status_processing // processing
            3 -> R.drawable.ic_status_not_uploaded // not uploaded
            else -> R.drawable.ic_status_resubmit // re_submission
        }
    }
}
