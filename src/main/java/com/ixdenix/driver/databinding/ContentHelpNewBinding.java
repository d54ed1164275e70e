/*
 * Gives typed references into an existing view tree: a layout, a nested binding, a relative
 * layout, a list, a text view and one child kept as plain View. bind looks up six children in
 * order and builds the nested binding from the second child as soon as that child is found. It
 * then either throws naming the first missing ID or hands every result to the private constructor.
 * getRoot returns the root passed in.
 */
package com.ixdenix.driver.databinding;


import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ContentHelpNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * A nested binding built by ItemRidesHistoryBinding.bind over a child of this root. The
     * widgets inside that child are reached through this field rather than looked up here.
     */
    @NonNull
    public final ItemRidesHistoryBinding itemRidesHistoryBinding;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Plain View, so the cast in bind accepts any widget found under that ID.
     */
    @NonNull
    public final View layoutHelp;

    private ContentHelpNewBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull LinearLayout linearLayout2,
        @NonNull ItemRidesHistoryBinding itemRidesHistoryBinding,
        @NonNull RelativeLayout relativeLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView textView
    , @NonNull View layoutHelp) {
        this.rootView = linearLayout;
        this.linearLayout = linearLayout2;
        this.itemRidesHistoryBinding = itemRidesHistoryBinding;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.layoutHelp = layoutHelp;
    }

    @NonNull
    public static ContentHelpNewBinding bind(@NonNull View view) {
        // i tracks the ID being looked up so the throw below can name the first absent child. The
        // root is cast only in the final return.
        int i = 2131362991;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362991);
        if (linearLayout != null) {
            i = 2131363010;
            View findChildViewById = ViewBindings.findChildViewById(view, 2131363010);
            if (findChildViewById != null) {
                // The nested bind runs right after its child is found and before the remaining
                // four lookups. It therefore runs even when a later lookup fails and this bind
                // throws.
                ItemRidesHistoryBinding bind = ItemRidesHistoryBinding.bind(findChildViewById);
                i = 2131363791;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363791);
                if (relativeLayout != null) {
                    i = 2131363906;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363906);
                    if (recyclerView != null) {
                        i = 2131364378;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                        if (textView != null) {
                            i = R.id.layoutHelp;
                            View layoutHelp = (View) ViewBindings.findChildViewById(view, R.id.layoutHelp);
                            if (layoutHelp != null) {
                                return new ContentHelpNewBinding((LinearLayout) view, linearLayout, bind, relativeLayout, recyclerView, textView, layoutHelp);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
