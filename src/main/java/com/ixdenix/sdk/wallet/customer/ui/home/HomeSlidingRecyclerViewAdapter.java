/*
 * Lists Suggestion items in a RecyclerView, each row showing a title, a message and a divider, and
 * reports a tapped row's Suggestion to a listener. The adapter keeps its own list reference next
 * to the one given to the base class. Item count and binding both read its own reference, so
 * setSuggestions and clearSuggestions are what change the rows shown.
 */
package com.ixdenix.sdk.wallet.customer.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.db.Suggestion;
import com.ixdenix.sdk.wallet.customer.ui.other.BaseRecyclerViewAdapter;

import java.util.List;

public class HomeSlidingRecyclerViewAdapter extends
    BaseRecyclerViewAdapter<Suggestion, HomeSlidingRecyclerViewAdapter.SuggestionViewHolder> {

    /**
     * Raw list; every element is cast to Suggestion in bind.
     */
    private List suggestions;
    private HomeSlidingRecyclerClickListener clickListener;

    public HomeSlidingRecyclerViewAdapter(List suggestions,
                                          HomeSlidingRecyclerClickListener clickListener) {
        super(suggestions);
        this.suggestions = suggestions;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        // The holder looks up the item itself by position, using the adapter's current list.
        holder.bind(position);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_suggestion, parent, false);
        return new SuggestionViewHolder(view);
    }

    /**
     * Only this field is swapped; the list passed to the superclass constructor is not touched
     * here.
     */
    public void setSuggestions(List suggestions) {
        this.suggestions = suggestions;
        notifyDataSetChanged();
    }

    public void clearSuggestions(){
        // Clears the current list in place, so any other holder of the same list object sees it
        // empty too.
        this.suggestions.clear();
        notifyDataSetChanged();
    }

    public interface HomeSlidingRecyclerClickListener {
        void onSuggestionClick(Suggestion suggestion);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public View divider;

        public SuggestionViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.title);
            subtitleText = itemView.findViewById(R.id.message);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(int position) {

            // The list must hold only Suggestion objects, or this cast throws.
            final Suggestion suggestion = (Suggestion) suggestions.get(position);

            titleText.setText(suggestion.getTitle());
            subtitleText.setText(suggestion.getMessage());

            // A fresh listener is set on each bind, so a recycled row always reports the item it
            // now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onSuggestionClick(suggestion);
                    }
                }
            });

            // Only the last item hides its divider; recycled views get it back.
            if (position == getItemCount() - 1) {
                // With three items, only position 2 hides its divider.
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

        }
    }
}
