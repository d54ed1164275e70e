/*
 * Binds the item_dynamic_breakdown_receipt layout, rooted at a LinearLayout, to typed references
 * for eight required children: a nested layout, title and subtitle texts, a divider, two border
 * views, and a receipt title and value pair. inflate creates the view tree detached and then calls
 * bind. bind looks up each child by ID in a fixed order and either returns a complete binding or
 * throws, naming the first missing ID. Once construction succeeds, no field is null.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ItemDynamicBreakdownReceiptBinding implements ViewBinding {
    public final LinearLayout layout;
    private final LinearLayout root;
    /**
     * divider, llDoubleBorder and vSingleBorder are held as plain View, so bind accepts any view
     * type found under those IDs without a cast.
     */
    public final View divider;
    public final TextView subtitle;
    public final TextView title;

    public final View llDoubleBorder;

    public final TextView tvReceiptTitle;

    public final TextView tvReceiptValue;

    public final View vSingleBorder;

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, the detached root is added to parent by hand after inflation,
     * so parent must be non-null in that case.
     */
    @NonNull
    public static ItemDynamicBreakdownReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dynamic_breakdown_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicBreakdownReceiptBinding bind(@NonNull View rootView) {
        // id always holds the ID searched for last. Each lookup sets id, either just before or
        // just after the search but always before the null check, so a break leaves it pointing at
        // the child that was absent.
        int id;
        missingId:
        {
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
            id = R.id.layout;
            if (layout != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    id = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
                    if (subtitle != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                        if (divider != null) {
                            id = R.id.llDoubleBorder;
                            View llDoubleBorder = ViewBindings.findChildViewById(rootView, R.id.llDoubleBorder);
                            // From here the code uses early breaks instead of nesting, but the
                            // outcome is the same: the first absent child ends the search, with id
                            // naming it.
                            if (llDoubleBorder == null) {
                                break missingId;
                            }
                            id = R.id.tvReceiptTitle;
                            TextView tvReceiptTitle = ViewBindings.findChildViewById(rootView, R.id.tvReceiptTitle);
                            if (tvReceiptTitle == null) {
                                break missingId;
                            }
                            id = R.id.tvReceiptValue;
                            TextView tvReceiptValue = ViewBindings.findChildViewById(rootView, R.id.tvReceiptValue);
                            if (tvReceiptValue == null) {
                                break missingId;
                            }
                            id = R.id.vSingleBorder;
                            View vSingleBorder = ViewBindings.findChildViewById(rootView, R.id.vSingleBorder);
                            if (vSingleBorder == null) {
                                break missingId;
                            }
                            // Reached only when all eight lookups returned non-null. The root
                            // itself is cast to LinearLayout here, so a root of another type
                            // throws ClassCastException at this point.
                            ItemDynamicBreakdownReceiptBinding itemDynamicBreakdownReceiptBinding = new ItemDynamicBreakdownReceiptBinding((LinearLayout) rootView, layout, title, subtitle, divider, llDoubleBorder, tvReceiptTitle, tvReceiptValue, vSingleBorder);
                            return itemDynamicBreakdownReceiptBinding;
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if tvReceiptValue is missing, id is R.id.tvReceiptValue, and
        // getResourceName turns it into a string of the form package:id/tvReceiptValue, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemDynamicBreakdownReceiptBinding(LinearLayout rootView, LinearLayout layout, TextView title,
                                               TextView subtitle, View divider, View llDoubleBorder,
                                               TextView tvReceiptTitle, TextView tvReceiptValue, View vSingleBorder) {
        this.root = rootView;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.llDoubleBorder = llDoubleBorder;
        this.tvReceiptTitle = tvReceiptTitle;
        this.tvReceiptValue = tvReceiptValue;
        this.vSingleBorder = vSingleBorder;
    }
}
