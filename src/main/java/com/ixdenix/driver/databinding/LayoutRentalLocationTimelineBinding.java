/*
 * Binds the views of a ConstraintLayout-rooted timeline layout: eight icons, four dividers, three
 * dash borders, two Groups, a guideline, fourteen label texts and the ivRental and tvRental
 * pickup, destination and return views. bind casts the root first, then looks up forty-five
 * children by id in a fixed order inside a labeled block. The first null breaks out to code that
 * throws with that id's resource name. When every lookup succeeds, the root is passed both as
 * rootLayout and as contentLayout to the private constructor, which stores all views in final
 * fields.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.DashBorderView;

/**
 * Shares its first icons, dividers, text ids and pickup and destination views with
 * LayoutCollapsedRentalLocationTimelineBinding, and adds more icons, dash borders, two Groups and
 * the return views. It has no inflate method.
 */
public final class LayoutRentalLocationTimelineBinding implements ViewBinding {
    /**
     * Holds the same object as contentLayout, since bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The three dash borders map to the ids dash_border, second_dash_border and third_dash_border;
     * firstDashBorder's id has no ordinal prefix.
     */
    @NonNull
    public final DashBorderView firstDashBorder;
    @NonNull
    public final DashBorderView secondDashBorder;
    @NonNull
    public final DashBorderView thirdDashBorder;

    @NonNull
    public final View firstDivider;

    /**
     * The eight icons and four dividers are declared out of sequence, but bind looks them up in
     * the order first_icon, first_divider, second_icon, third_icon, second_divider, fourth_icon,
     * fifth_icon, third_divider, sixth_icon, seventh_icon, fourth_divider, eighth_icon.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView sixthIcon;

    @NonNull
    public final ImageView seventhIcon;

    /**
     * A ConstraintLayout Group, which applies visibility set on it to the views it references, so
     * toggling it affects more than itself; bind requires it alongside rentalReturnTimelineGroup.
     */
    @NonNull
    public final Group group;

    /**
     * Bound to the same guideline id that the collapsed binding uses.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView eighthIcon;

    /**
     * labelText1 to labelText7 are bound to the ids primaryText, secondaryText, timeText,
     * address_text, durationText, distanceText and statusText, in that order; only labelText8 to
     * labelText14 use ids named like their fields.
     */
    @NonNull
    public final TextView labelText1;

    @NonNull
    public final TextView labelText2;

    @NonNull
    public final TextView labelText3;

    @NonNull
    public final TextView labelText4;

    @NonNull
    public final TextView labelText5;

    @NonNull
    public final TextView labelText6;

    @NonNull
    public final TextView labelText7;

    @NonNull
    public final TextView labelText8;

    @NonNull
    public final TextView labelText9;

    @NonNull
    public final TextView labelText10;

    @NonNull
    public final TextView labelText11;

    @NonNull
    public final TextView labelText12;

    @NonNull
    public final TextView labelText13;

    @NonNull
    public final TextView labelText14;

    /**
     * Shares its id with the same-named field in the collapsed binding, as do the other five
     * ivRental and tvRental pickup and destination views.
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
     * The four return ripple images have no counterpart in the collapsed binding, and bind
     * requires each of them.
     */
    @NonNull
    public final ImageView ivRentalReturnPickupRipple;

    @NonNull
    public final ImageView ivRentalReturnPickupRippleDot;

    @NonNull
    public final ImageView ivRentalReturnDestinationRipple;

    @NonNull
    public final ImageView ivRentalReturnDestinationRippleDot;

    /**
     * Another ConstraintLayout Group, looked up after the four return ripple images and before the
     * three return texts.
     */
    @NonNull
    public final Group rentalReturnTimelineGroup;

    @NonNull
    public final TextView tvRentalReturnPickupAdditional;

    @NonNull
    public final TextView tvRentalReturnPickupDateTime;

    @NonNull
    public final TextView tvRentalReturnDestinationAdditional;

    /**
     * Private, so instances exist only after bind has found all forty-five views. Parameter order
     * matches the return call in bind and differs from field declaration order; for example,
     * fifthIcon is declared before fourthIcon among the fields but comes after it here.
     */
    private LayoutRentalLocationTimelineBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView firstIcon,
            @NonNull View firstDivider,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull View secondDivider,
            @NonNull ImageView fourthIcon,
            @NonNull ImageView fifthIcon,
            @NonNull View thirdDivider,
            @NonNull ImageView sixthIcon,
            @NonNull ImageView seventhIcon,
            @NonNull View fourthDivider,
            @NonNull ImageView eighthIcon,
            @NonNull DashBorderView firstDashBorder,
            @NonNull Guideline guideline,
            @NonNull DashBorderView secondDashBorder,
            @NonNull DashBorderView thirdDashBorder,
            @NonNull Group group,
            @NonNull TextView labelText1,
            @NonNull TextView labelText2,
            @NonNull TextView labelText3,
            @NonNull TextView labelText4,
            @NonNull TextView labelText5,
            @NonNull TextView labelText6,
            @NonNull TextView labelText7,
            @NonNull TextView labelText8,
            @NonNull TextView labelText9,
            @NonNull TextView labelText10,
            @NonNull TextView labelText11,
            @NonNull TextView labelText12,
            @NonNull TextView labelText13,
            @NonNull TextView labelText14,
            @NonNull ImageView ivRentalPickupRipple,
            @NonNull ImageView ivRentalPickupRippleDot,
            @NonNull ImageView ivRentalDestinationRipple,
            @NonNull ImageView ivRentalDestinationRippleDot,
            @NonNull TextView tvRentalPickupAdditional,
            @NonNull TextView tvRentalDestinationAdditional,
            @NonNull ImageView ivRentalReturnPickupRipple,
            @NonNull ImageView ivRentalReturnPickupRippleDot,
            @NonNull ImageView ivRentalReturnDestinationRipple,
            @NonNull ImageView ivRentalReturnDestinationRippleDot,
            @NonNull Group rentalReturnTimelineGroup,
            @NonNull TextView tvRentalReturnPickupAdditional,
            @NonNull TextView tvRentalReturnPickupDateTime,
            @NonNull TextView tvRentalReturnDestinationAdditional
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.firstDivider = firstDivider;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.secondDivider = secondDivider;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.thirdDivider = thirdDivider;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.fourthDivider = fourthDivider;
        this.eighthIcon = eighthIcon;
        this.firstDashBorder = firstDashBorder;
        this.guideline = guideline;
        this.secondDashBorder = secondDashBorder;
        this.thirdDashBorder = thirdDashBorder;
        this.group = group;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.ivRentalPickupRipple = ivRentalPickupRipple;
        this.ivRentalPickupRippleDot = ivRentalPickupRippleDot;
        this.ivRentalDestinationRipple = ivRentalDestinationRipple;
        this.ivRentalDestinationRippleDot = ivRentalDestinationRippleDot;
        this.tvRentalPickupAdditional = tvRentalPickupAdditional;
        this.tvRentalDestinationAdditional = tvRentalDestinationAdditional;
        this.ivRentalReturnPickupRipple = ivRentalReturnPickupRipple;
        this.ivRentalReturnPickupRippleDot = ivRentalReturnPickupRippleDot;
        this.ivRentalReturnDestinationRipple = ivRentalReturnDestinationRipple;
        this.ivRentalReturnDestinationRippleDot = ivRentalReturnDestinationRippleDot;
        this.rentalReturnTimelineGroup = rentalReturnTimelineGroup;
        this.tvRentalReturnPickupAdditional = tvRentalReturnPickupAdditional;
        this.tvRentalReturnPickupDateTime = tvRentalReturnPickupDateTime;
        this.tvRentalReturnDestinationAdditional = tvRentalReturnDestinationAdditional;
    }

    /**
     * Returns the same view that contentLayout holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Reads the tree and never inflates it. The view passed must be this layout's root, since
     * lookups search only its descendants and the root itself is never matched by id.
     */
    @NonNull
    public static LayoutRentalLocationTimelineBinding bind(@NonNull View view) {
        // Cast first, before any lookup, so a root of another class throws ClassCastException even
        // if every child exists; the cast value is reused for both rootLayout and contentLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        // id keeps the last looked-up view so a missing one can be reported by name
        int id;
        // Every break skips the return below and reaches the throw; the block cannot finish
        // normally, because it ends by returning.
        missingId:
        {
            // Lookups follow the icon and divider order, so with both third_icon and
            // fourth_divider missing, the message names third_icon.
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

            id = R.id.fifth_icon;
            ImageView fifthIcon = ViewBindings.findChildViewById(view, id);
            if (fifthIcon == null) break missingId;

            id = R.id.third_divider;
            View thirdDivider = ViewBindings.findChildViewById(view, id);
            if (thirdDivider == null) break missingId;

            id = R.id.sixth_icon;
            ImageView sixthIcon = ViewBindings.findChildViewById(view, id);
            if (sixthIcon == null) break missingId;

            id = R.id.seventh_icon;
            ImageView seventhIcon = ViewBindings.findChildViewById(view, id);
            if (seventhIcon == null) break missingId;

            id = R.id.fourth_divider;
            View fourthDivider = ViewBindings.findChildViewById(view, id);
            if (fourthDivider == null) break missingId;

            id = R.id.eighth_icon;
            ImageView eighthIcon = ViewBindings.findChildViewById(view, id);
            if (eighthIcon == null) break missingId;

            // The first dash border's id is dash_border, while the collapsed binding uses
            // second_dash_border for its only border.
            id = R.id.dash_border;
            DashBorderView firstDashBorder = ViewBindings.findChildViewById(view, id);
            if (firstDashBorder == null) break missingId;

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) break missingId;

            id = R.id.second_dash_border;
            DashBorderView secondDashBorder = ViewBindings.findChildViewById(view, id);
            if (secondDashBorder == null) break missingId;

            id = R.id.third_dash_border;
            DashBorderView thirdDashBorder = ViewBindings.findChildViewById(view, id);
            if (thirdDashBorder == null) break missingId;

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(view, id);
            if (group == null) break missingId;

            // From here labelText1 to labelText7 take the shared text ids, so a missing
            // primaryText is reported under that id, not under labelText1.
            id = R.id.primaryText;
            TextView labelText1 = ViewBindings.findChildViewById(view, id);
            if (labelText1 == null) break missingId;

            id = R.id.secondaryText;
            TextView labelText2 = ViewBindings.findChildViewById(view, id);
            if (labelText2 == null) break missingId;

            id = R.id.timeText;
            TextView labelText3 = ViewBindings.findChildViewById(view, id);
            if (labelText3 == null) break missingId;

            id = R.id.address_text;
            TextView labelText4 = ViewBindings.findChildViewById(view, id);
            if (labelText4 == null) break missingId;

            id = R.id.durationText;
            TextView labelText5 = ViewBindings.findChildViewById(view, id);
            if (labelText5 == null) break missingId;

            id = R.id.distanceText;
            TextView labelText6 = ViewBindings.findChildViewById(view, id);
            if (labelText6 == null) break missingId;

            id = R.id.statusText;
            TextView labelText7 = ViewBindings.findChildViewById(view, id);
            if (labelText7 == null) break missingId;

            id = R.id.labelText8;
            TextView labelText8 = ViewBindings.findChildViewById(view, id);
            if (labelText8 == null) break missingId;

            id = R.id.labelText9;
            TextView labelText9 = ViewBindings.findChildViewById(view, id);
            if (labelText9 == null) break missingId;

            id = R.id.labelText10;
            TextView labelText10 = ViewBindings.findChildViewById(view, id);
            if (labelText10 == null) break missingId;

            id = R.id.labelText11;
            TextView labelText11 = ViewBindings.findChildViewById(view, id);
            if (labelText11 == null) break missingId;

            id = R.id.labelText12;
            TextView labelText12 = ViewBindings.findChildViewById(view, id);
            if (labelText12 == null) break missingId;

            id = R.id.labelText13;
            TextView labelText13 = ViewBindings.findChildViewById(view, id);
            if (labelText13 == null) break missingId;

            id = R.id.labelText14;
            TextView labelText14 = ViewBindings.findChildViewById(view, id);
            if (labelText14 == null) break missingId;

            // The root view also serves as the content layout
            ConstraintLayout contentLayout = rootLayout;

            // The six pickup and destination views come next, then the return views; a missing
            // return view is reported only when everything looked up before it exists.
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

            // The return section needs four ripple images, its Group and three texts, and all
            // eight must exist in the layout, since every lookup here is required.
            id = R.id.ivRentalReturnPickupRipple;
            ImageView ivRentalReturnPickupRipple = ViewBindings.findChildViewById(view, id);
            if (ivRentalReturnPickupRipple == null) break missingId;

            id = R.id.ivRentalReturnPickupRippleDot;
            ImageView ivRentalReturnPickupRippleDot = ViewBindings.findChildViewById(view, id);
            if (ivRentalReturnPickupRippleDot == null) break missingId;

            id = R.id.ivRentalReturnDestinationRipple;
            ImageView ivRentalReturnDestinationRipple = ViewBindings.findChildViewById(view, id);
            if (ivRentalReturnDestinationRipple == null) break missingId;

            id = R.id.ivRentalReturnDestinationRippleDot;
            ImageView ivRentalReturnDestinationRippleDot = ViewBindings.findChildViewById(view, id);
            if (ivRentalReturnDestinationRippleDot == null) break missingId;

            id = R.id.rentalReturnTimelineGroup;
            Group rentalReturnTimelineGroup = ViewBindings.findChildViewById(view, id);
            if (rentalReturnTimelineGroup == null) break missingId;

            id = R.id.tvRentalReturnPickupAdditional;
            TextView tvRentalReturnPickupAdditional = ViewBindings.findChildViewById(view, id);
            if (tvRentalReturnPickupAdditional == null) break missingId;

            id = R.id.tvRentalReturnPickupDateTime;
            TextView tvRentalReturnPickupDateTime = ViewBindings.findChildViewById(view, id);
            if (tvRentalReturnPickupDateTime == null) break missingId;

            id = R.id.tvRentalReturnDestinationAdditional;
            TextView tvRentalReturnDestinationAdditional = ViewBindings.findChildViewById(view, id);
            if (tvRentalReturnDestinationAdditional == null) break missingId;

            // Reached only after all forty-five lookups returned non-null; the root appears twice,
            // as rootLayout and as contentLayout.
            return new LayoutRentalLocationTimelineBinding(
                    rootLayout,
                    contentLayout,
                    firstIcon,
                    firstDivider,
                    secondIcon,
                    thirdIcon,
                    secondDivider,
                    fourthIcon,
                    fifthIcon,
                    thirdDivider,
                    sixthIcon,
                    seventhIcon,
                    fourthDivider,
                    eighthIcon,
                    firstDashBorder,
                    guideline,
                    secondDashBorder,
                    thirdDashBorder,
                    group,
                    labelText1,
                    labelText2,
                    labelText3,
                    labelText4,
                    labelText5,
                    labelText6,
                    labelText7,
                    labelText8,
                    labelText9,
                    labelText10,
                    labelText11,
                    labelText12,
                    labelText13,
                    labelText14,
                    ivRentalPickupRipple,
                    ivRentalPickupRippleDot,
                    ivRentalDestinationRipple,
                    ivRentalDestinationRippleDot,
                    tvRentalPickupAdditional,
                    tvRentalDestinationAdditional,
                    ivRentalReturnPickupRipple,
                    ivRentalReturnPickupRippleDot,
                    ivRentalReturnDestinationRipple,
                    ivRentalReturnDestinationRippleDot,
                    rentalReturnTimelineGroup,
                    tvRentalReturnPickupAdditional,
                    tvRentalReturnPickupDateTime,
                    tvRentalReturnDestinationAdditional
            );
        }
        // getResourceName maps the last tried id to its package:type/entry form; with only
        // tvRentalReturnPickupDateTime missing, the message ends in
        // id/tvRentalReturnPickupDateTime.
        String missingId = view.getResources().getResourceName(id);
        // Unchecked, so callers of bind are not forced to handle it; it reports a layout that
        // lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
