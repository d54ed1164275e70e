/*
 * Holds typed references to the views of one ConstraintLayout-rooted layout and builds them from
 * an already inflated root through the static bind method. bind casts the root, then looks up each
 * child by id in a fixed order inside a labeled block. The first lookup that returns null breaks
 * out of the block, and the code after it throws with that view's resource name. Only when every
 * lookup succeeds does bind reach the private constructor, which stores the views in final fields,
 * so a built instance never holds a null reference. getRoot hands back the same root that bind
 * received.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.DashBorderView;

/**
 * Implements ViewBinding so callers can reach the root through getRoot like any other binding. It
 * has no inflate method, so the caller must inflate the layout and pass its root to bind.
 */
public final class LayoutCollapsedRentalLocationTimelineBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it holds the same object as contentLayout, because
     * bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Not looked up by id: bind assigns the root itself here, so contentLayout and getRoot() are
     * the same view and a change through one shows through the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound to the view whose id is second_dash_border, not to an id named after this field.
     */
    @NonNull
    public final DashBorderView dashBorder;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Looked up by the plain guideline id, which LayoutRentalLocationTimelineBinding also uses for
     * its own guideline.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    /**
     * The seven text fields from primaryText to statusText use the same ids that
     * LayoutRentalLocationTimelineBinding binds, in that order, as labelText1 to labelText7.
     */
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView statusText;

    /**
     * The four ripple images and the two additional-text views are looked up last, so a missing
     * one is reported only when every earlier view was found.
     */
    @NonNull
    public final ImageView ivRentalPickupRipple;

    @NonNull
    public final ImageView ivRentalPickupRippleDot;

    @NonNull
    public final ImageView ivRentalDestinationRipple;

    @NonNull
    public final ImageView ivRentalDestinationRippleDot;

    @NonNull
    public final TextView tvRentalPickupAdditional;

    @NonNull
    public final TextView tvRentalDestinationAdditional;

    /**
     * Private, so instances come only from bind after every view has passed its null check; it
     * only copies references and does no lookups. Parameter order differs from field declaration
     * order, so adding a view means matching the signature and the return call in bind argument by
     * argument.
     */
    private LayoutCollapsedRentalLocationTimelineBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView firstIcon,
            @NonNull View firstDivider,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull View secondDivider,
            @NonNull ImageView fourthIcon,
            @NonNull Guideline guideline,
            @NonNull DashBorderView dashBorder,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView timeText,
            @NonNull TextView addressText,
            @NonNull TextView durationText,
            @NonNull TextView distanceText,
            @NonNull TextView statusText,
            @NonNull ImageView ivRentalPickupRipple,
            @NonNull ImageView ivRentalPickupRippleDot,
            @NonNull ImageView ivRentalDestinationRipple,
            @NonNull ImageView ivRentalDestinationRippleDot,
            @NonNull TextView tvRentalPickupAdditional,
            @NonNull TextView tvRentalDestinationAdditional
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.firstDivider = firstDivider;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.secondDivider = secondDivider;
        this.fourthIcon = fourthIcon;
        this.guideline = guideline;
        this.dashBorder = dashBorder;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.durationText = durationText;
        this.distanceText = distanceText;
        this.statusText = statusText;
        this.ivRentalPickupRipple = ivRentalPickupRipple;
        this.ivRentalPickupRippleDot = ivRentalPickupRippleDot;
        this.ivRentalDestinationRipple = ivRentalDestinationRipple;
        this.ivRentalDestinationRippleDot = ivRentalDestinationRippleDot;
        this.tvRentalPickupAdditional = tvRentalPickupAdditional;
        this.tvRentalDestinationAdditional = tvRentalDestinationAdditional;
    }

    /**
     * Returns the exact view passed to bind, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Expects the root of this layout and never inflates anything. Each lookup result is assigned
     * to a variable of the expected type, so a view found under the right id but of another class
     * fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static LayoutCollapsedRentalLocationTimelineBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all children exist.
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        // id keeps the last looked-up view so a missing one can be reported by name
        int id;
        // Every break out of this block skips the return and lands on the throw below; the block
        // can never just finish, because it ends in a return.
        missingId:
        {
            // Lookups run in this fixed order, so if both first_icon and guideline are missing,
            // only first_icon is named in the error.
            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(view, id);
            if (firstIcon == null) break missingId;

            id = R.id.first_divider;
            View firstDivider = ViewBindings.findChildViewById(view, id);
            if (firstDivider == null) break missingId;

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(view, id);
            if (secondIcon == null) break missingId;

            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(view, id);
            if (thirdIcon == null) break missingId;

            id = R.id.second_divider;
            View secondDivider = ViewBindings.findChildViewById(view, id);
            if (secondDivider == null) break missingId;

            id = R.id.fourth_icon;
            ImageView fourthIcon = ViewBindings.findChildViewById(view, id);
            if (fourthIcon == null) break missingId;

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) break missingId;

            id = R.id.second_dash_border;
            DashBorderView dashBorder = ViewBindings.findChildViewById(view, id);
            if (dashBorder == null) break missingId;

            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText == null) break missingId;

            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(view, id);
            if (secondaryText == null) break missingId;

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) break missingId;

            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(view, id);
            if (addressText == null) break missingId;

            id = R.id.durationText;
            TextView durationText = ViewBindings.findChildViewById(view, id);
            if (durationText == null) break missingId;

            id = R.id.distanceText;
            TextView distanceText = ViewBindings.findChildViewById(view, id);
            if (distanceText == null) break missingId;

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break missingId;

            // The root view also serves as the content layout
            ConstraintLayout contentLayout = rootLayout;

            id = R.id.ivRentalPickupRipple;
            ImageView ivRentalPickupRipple = ViewBindings.findChildViewById(view, id);
            if (ivRentalPickupRipple == null) break missingId;

            id = R.id.ivRentalPickupRippleDot;
            ImageView ivRentalPickupRippleDot = ViewBindings.findChildViewById(view, id);
            if (ivRentalPickupRippleDot == null) break missingId;

            id = R.id.ivRentalDestinationRipple;
            ImageView ivRentalDestinationRipple = ViewBindings.findChildViewById(view, id);
            if (ivRentalDestinationRipple == null) break missingId;

            id = R.id.ivRentalDestinationRippleDot;
            ImageView ivRentalDestinationRippleDot = ViewBindings.findChildViewById(view, id);
            if (ivRentalDestinationRippleDot == null) break missingId;

            id = R.id.tvRentalPickupAdditional;
            TextView tvRentalPickupAdditional = ViewBindings.findChildViewById(view, id);
            if (tvRentalPickupAdditional == null) break missingId;

            id = R.id.tvRentalDestinationAdditional;
            TextView tvRentalDestinationAdditional = ViewBindings.findChildViewById(view, id);
            if (tvRentalDestinationAdditional == null) break missingId;

            // Reached only when all twenty-one lookups succeeded; the root is passed twice, as
            // rootLayout and as contentLayout.
            return new LayoutCollapsedRentalLocationTimelineBinding(
                    rootLayout,
                    contentLayout,
                    firstIcon,
                    firstDivider,
                    secondIcon,
                    thirdIcon,
                    secondDivider,
                    fourthIcon,
                    guideline,
                    dashBorder,
                    primaryText,
                    secondaryText,
                    timeText,
                    addressText,
                    durationText,
                    distanceText,
                    statusText,
                    ivRentalPickupRipple,
                    ivRentalPickupRippleDot,
                    ivRentalDestinationRipple,
                    ivRentalDestinationRippleDot,
                    tvRentalPickupAdditional,
                    tvRentalDestinationAdditional
            );
        }
        // getResourceName turns the stored int into the full package:type/entry name; for example,
        // with only statusText missing, the message ends in id/statusText.
        String missingId = view.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind are not forced to catch it; it
        // surfaces when bind runs on a layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
