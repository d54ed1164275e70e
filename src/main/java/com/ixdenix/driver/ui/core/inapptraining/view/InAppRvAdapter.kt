/*
 * RecyclerView adapter that shows training audio items and forwards row taps to an
 * OnAudioPlayClickListener by adapter position. The click handler is attached once per holder at
 * creation time. The position is read when the tap happens, so a recycled row reports the item it
 * currently shows. updateDownloadState changes one item's isDownloaded flag and redraws only that
 * row.
 */
package com.ixdenix.driver.ui.core.inapptraining.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.inapptraining.OnAudioPlayClickListener
import com.ixdenix.driver.ui.core.inapptraining.model.InAppAudio

import java.util.ArrayList

class InAppRvAdapter(private val audios: ArrayList<InAppAudio>?) : RecyclerView.Adapter<InAppViewHolder>(){

    private var listener: OnAudioPlayClickListener? = null
    override fun onBindViewHolder(holder: InAppViewHolder, position: Int) {
        holder.bind(audios!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_in_app_traning, parent, false)
        val holder = InAppViewHolder(view)
        holder.itemView.setOnClickListener {
            notifyPlayClick(holder,it)
        }
        return holder
    }

    private fun notifyPlayClick(holder: InAppViewHolder, view: View){
        // adapterPosition is NO_POSITION when the row has been removed or a layout is pending, so
        // such taps are ignored.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        listener.let {listener->
            listener!!.onAudioPlayClick(position)
        }
    }

    override fun getItemCount(): Int {
        return audios?.size ?: 0
    }

    fun updateDownloadState(position: Int, isDownloaded: Boolean){
        // Negative positions are ignored; any other value must be a valid index into audios.
        if(position < 0) return
        audios!![position].isDownloaded = isDownloaded
        notifyItemChanged(position)
    }

    fun setOnAudioPlayClickListener(listener: OnAudioPlayClickListener?){
        this.listener = listener
    }

}
