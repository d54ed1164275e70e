/*
 * Shows a list of selection entries in an Android list widget and reports taps to an
 * ItemClickListener. getView reuses a recycled row when one is given, keeping its
 * SignupDataSelectionViewHolder in the view's tag. It then binds the entry at that position and
 * sets a fresh click listener, so a reused row reports the entry it now shows.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.model.DataSelectionEntity
import com.ixdenix.driver.utility.ItemClickListener

class SignupDataSelectionAdapter internal constructor(private val list: ArrayList<out Any>, private val itemClickListener : ItemClickListener<DataSelectionEntity>) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        // Reuse the recycled row and its holder when one is available
        var view = convertView
        val viewHolder: SignupDataSelectionViewHolder
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.signup_data_selection_item,parent,false)
            viewHolder = SignupDataSelectionViewHolder(view)
            view?.tag = viewHolder
        } else {
            viewHolder = view.tag as SignupDataSelectionViewHolder
        }
        // Every element must be a DataSelectionEntity; the cast throws for any other type when
        // that row is drawn.
        val dataSelectionEntity = list[position] as DataSelectionEntity
        viewHolder.bind(dataSelectionEntity)

       viewHolder.itemView.setOnClickListener {

            itemClickListener.onItemClick(dataSelectionEntity)
        }
        return view
    }
}
