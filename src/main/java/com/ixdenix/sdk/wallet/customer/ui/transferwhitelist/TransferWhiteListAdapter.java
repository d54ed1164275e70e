/*
 * Supplies the receiver rows for the transfer screen's spinner, using one row builder for both the
 * closed spinner and its drop-down list. Entries with a blank user id, such as the placeholder the
 * activity puts first, get a bold label-only header row, and the others get a label plus phone
 * row.
 */
package com.ixdenix.sdk.wallet.customer.ui.transferwhitelist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.db.PayReceiver;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.util.List;

public class TransferWhiteListAdapter extends ArrayAdapter<PayReceiver> {
    /**
     * Kept for inflating the row layouts in getItemView.
     */
    private Context context;

    public TransferWhiteListAdapter(@NonNull Context context, int layoutId, int textViewId, @NonNull List<PayReceiver> objects) {
        // ArrayAdapter keeps this list object, so the placeholder the activity inserted before
        // creating the adapter appears at position 0.
        super(context, layoutId, textViewId, objects);
        this.context = context;
    }

    @Override public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override @NonNull public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * Inflates a new row on every call instead of reusing convertView, choosing the layout from
     * whether the item has a user id.
     */
    private View getItemView(int position, @Nullable View convertView, ViewGroup parent) {
        PayReceiver item = getItem(position);
        View rowItem;
        // Entries without a user id (the placeholder) get the label-only row
        if (TextUtil.isBlank(item.getUserId())) {
            rowItem = LayoutInflater.from(context).inflate(R.layout.item_receiver_header, parent, false);
            TextView labelTextView = rowItem.findViewById(R.id.row_label_text);
            labelTextView.setText(item.getLabel());
            labelTextView.setTypeface(null, Typeface.BOLD);
        } else {
            rowItem = LayoutInflater.from(context).inflate(R.layout.item_receiver, parent, false);
            TextView labelTextView = rowItem.findViewById(R.id.row_label_text);
            labelTextView.setText(item.getLabel());
            labelTextView.setTypeface(null, Typeface.BOLD);
            TextView phoneNumberTextView = rowItem.findViewById(R.id.row_phone_text);
            phoneNumberTextView.setText(item.getPhone());
        }
        return rowItem;
    }
}
