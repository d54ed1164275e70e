/*
 * Binds the item_counter_offer_suggestion layout, whose root is itself its only view, a TextView.
 * inflate creates that view detached and passes it to bind, which wraps the one view as both the
 * root and text.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixdenix.driver.R;

public final class ItemCounterOfferSuggestionBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    private ItemCounterOfferSuggestionBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static ItemCounterOfferSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_counter_offer_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException with the message rootView, and a root that is
     * not a TextView fails the cast instead.
     */
    public static ItemCounterOfferSuggestionBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new ItemCounterOfferSuggestionBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
