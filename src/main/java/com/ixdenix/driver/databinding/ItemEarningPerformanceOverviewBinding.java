/*
 * Binds the item_earning_performance_overview layout, whose root is a RelativeLayout, to its
 * primary and secondary text views. inflate creates the tree detached and passes it to bind, which
 * requires both text views and throws, naming whichever is missing first.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ItemEarningPerformanceOverviewBinding implements ViewBinding {
    private final RelativeLayout root;
    public final TextView primaryText;
    public final TextView secondaryText;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation, so parent must be
     * non-null in that case.
     */
    @NonNull
    public static ItemEarningPerformanceOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_earning_performance_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEarningPerformanceOverviewBinding bind(@NonNull View rootView) {
        // primary_text is checked before secondary_text, so if both are absent the exception names
        // primary_text. If only secondary_text is absent, id has moved on to R.id.secondary_text,
        // and that name is reported.
        int id;
        missingId:
        {
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.primary_text);
            id = R.id.primary_text;
            if (primaryText != null) {
                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondary_text);
                id = R.id.secondary_text;
                if (secondaryText != null) {
                    // The root is cast to RelativeLayout only after both children have been found.
                    ItemEarningPerformanceOverviewBinding itemEarningPerformanceOverviewBinding = new ItemEarningPerformanceOverviewBinding((RelativeLayout) rootView, primaryText, secondaryText);
                    return itemEarningPerformanceOverviewBinding;
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemEarningPerformanceOverviewBinding(RelativeLayout rootView, TextView primaryText, TextView secondaryText) {
        this.root = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
