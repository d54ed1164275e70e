/*
 * RecyclerView adapter that shows each Title's text in a row inflated from a layout.
 */
package com.ixdenix.lib.uikit.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.lib.uikit.R;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference. Every element must be a Title, or onBindViewHolder
     * throws ClassCastException, and later changes to the list need the adapter to be notified.
     */
    private ArrayList items;

    public ListAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Title item = (Title) items.get(position);
        holder.titleView.setText(item.getText());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused each time the holder is
            // rebound.
            titleView = itemView.findViewById(R.id.E);
        }
    }
}
