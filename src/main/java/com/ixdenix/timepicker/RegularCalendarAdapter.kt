/*
 * A RecyclerView adapter that shows each CalendarItem as one text row. isSelected picks the text
 * color and isBold picks the font. The list is held by reference, so after the caller changes it,
 * a notify call on the adapter is needed to redraw.
 */
package com.ixdenix.timepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.common.CalendarItem
import com.ixdenix.datepicker.R

import java.util.ArrayList

class RegularCalendarAdapter(calendarItems: ArrayList<CalendarItem>) : RecyclerView.Adapter<RegularCalendarAdapter.RegularItemHolder>() {
    private val calendarItems: ArrayList<CalendarItem>

    init {
        this.calendarItems = calendarItems
    }

    override fun onBindViewHolder(holder: RegularItemHolder, position: Int) {
        // The position must be from 0 up to, but not including, calendarItems.size, which is the
        // count getItemCount reports.
        val item = calendarItems[position]

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.d, parent, false)
        return RegularItemHolder(view)
    }

    override fun getItemCount(): Int {
        return calendarItems.size
    }

    class RegularItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView
        /**
         * The context is captured once per holder and reused for each color and font lookup in
         * bind.
         */
        private val context: Context =
            itemView.context

        init {
            textView = itemView.findViewById(R.id.q)
        }

        /**
         * Color and font are both set in every branch, so a recycled holder never keeps the
         * styling of the item it showed before.
         */
        fun bind(item: CalendarItem) {
            textView.text = item.value

            if (item.isSelected) {
                textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.a
                    )
                )
            } else {
                textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.d
                    )
                )
            }

            if (item.isBold) {
                textView.typeface = ResourcesCompat.getFont(context, R.font.b)
            } else {
                textView.typeface = ResourcesCompat.getFont(context, R.font.a)
            }
        }
    }
}
