/*
 * Shows a list of FAQs in two kinds of row: a row whose entry has sub-FAQs shows an icon and a
 * title, and a leaf row shows a title plus details that expand or collapse with the entry's
 * isExpanded flag. Text is picked on every bind from CommonTasks.getLocale: the Bn fields for bn,
 * the Np fields for ne, and the plain fields for anything else. The adapter keeps the list it was
 * given, not a copy, so the owner changes rows by editing that list or an entry's flag and then
 * notifying the adapter.
 */
package com.ixdenix.driver.ui.core.faq.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.utility.CommonTasks

class DynamicFaqAdapter(faqList: ArrayList<Faq>) :
    RecyclerView.Adapter<DynamicFaqAdapter.MyViewHolder>() {
    private val faqs: ArrayList<Faq>
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val faq = faqs[position]
        // Parent rows hide the details and both arrows, since opening them is handled by the
        // owning screen's click listener rather than inside the row.
        if (faq.subFaqs.isNotEmpty()) {
            holder.icon.visibility = View.VISIBLE
            holder.subtitleView.visibility = View.GONE
            holder.collapseIcon.visibility = View.GONE
            holder.expandIcon.visibility = View.GONE

            val locale = CommonTasks.getLocale()
            if (locale.equals("bn")) {
                holder.titleView.setText(faq.titleBn)
            } else if (locale.equals("ne")) {
                holder.titleView.setText(faq.titleNp)

            } else {
                holder.titleView.setText(faq.title)
            }

        } else {
            holder.icon.visibility = View.GONE
            holder.subtitleView.visibility = View.VISIBLE

            val locale = CommonTasks.getLocale()
            if (locale.equals("bn")) {
                holder.titleView.setText(faq.titleBn)
                holder.subtitleView.text = faq.detailsBn

            } else if (locale.equals("ne")) {
                holder.titleView.setText(faq.titleNp)
                holder.subtitleView.text = faq.detailsNp

            } else {
                holder.titleView.setText(faq.title)
                holder.subtitleView.text = faq.details
            }


            // Expanded shows the details, the iv_expand_less icon and the divider; collapsed hides
            // them and shows iv_expand_more instead.
            if (faq.isExpanded) {
                holder.subtitleView.visibility = View.VISIBLE
                holder.expandIcon.visibility = View.VISIBLE
                holder.collapseIcon.visibility = View.GONE
                holder.divider.visibility = View.VISIBLE
            } else {
                holder.subtitleView.visibility = View.GONE
                holder.collapseIcon.visibility = View.VISIBLE
                holder.expandIcon.visibility = View.GONE
                holder.divider.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_faq, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return faqs.size
    }

    init {
        // Holds the caller's list itself, so getItemCount follows whatever the caller adds or
        // clears.
        faqs = faqList
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.text_title)
        val subtitleView: TextView = itemView.findViewById(R.id.text_details)
        val icon: ImageView = itemView.findViewById(R.id.img_faq_icon)
        val collapseIcon: ImageView = itemView.findViewById(R.id.iv_expand_more)
        val expandIcon: ImageView = itemView.findViewById(R.id.iv_expand_less)
        val divider: View = itemView.findViewById(R.id.divider)

    }
}
