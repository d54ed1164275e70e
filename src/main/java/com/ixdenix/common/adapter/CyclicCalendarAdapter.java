package com.ixdenix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.common.CalendarItem;
import com.ixdenix.datepicker.R;

import java.util.ArrayList;

/**
 * Repeats the picker's items endlessly for an IxdenixRecyclerView wheel, styled as
 * RegularCalendarAdapter styles its rows: enabled rows in one colour, disabled in another, the
 * highlighted row in the bold font. Keeps the caller's list by reference.
 */
public class CyclicCalendarAdapter extends RecyclerView.Adapter<CyclicCalendarAdapter.CyclicItemHolder> {

    private final Context context;
    private final ArrayList<CalendarItem> items;

    public CyclicCalendarAdapter(Context context, ArrayList<CalendarItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public CyclicItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CyclicItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.d, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CyclicItemHolder holder, int position) {
        CalendarItem item = items.get(position % items.size());
        holder.textView.setText(item.getValue());
        holder.textView.setTextColor(ContextCompat.getColor(context,
                item.isSelected() ? R.color.a : R.color.d));
        holder.textView.setTypeface(ResourcesCompat.getFont(context,
                item.isBold() ? R.font.b : R.font.a));
    }

    static class CyclicItemHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        CyclicItemHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.q);
        }
    }
}
