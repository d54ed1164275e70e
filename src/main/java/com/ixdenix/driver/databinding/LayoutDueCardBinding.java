/*
 * Binds the views of a LinearLayout-rooted card layout, either by inflating the layout first or
 * from an existing root. inflate builds the view tree and hands its root to bind. bind fetches
 * eleven children by id in order, stops at the first null and throws with that id's resource name.
 * Otherwise it passes the root, cast to LinearLayout, and the found views to the private
 * constructor.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class LayoutDueCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout firstContainer;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout secondContainer;

    /**
     * Typed as plain View, so only View members are reachable without a cast; the same holds for
     * ivRightArrow.
     */
    @NonNull
    public final View dueCardRl;

    @NonNull
    public final TextView dueDesTv;

    @NonNull
    public final View ivRightArrow;

    /**
     * Takes the root and the eleven found views. Argument order here differs from lookup order in
     * bind, so a new view must be added at matching positions in both the signature and the return
     * call.
     */
    private LayoutDueCardBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout firstContainer,
            @NonNull ImageView iconOne, @NonNull ImageView iconThree, @NonNull ImageView iconTwo,
            @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView subtitleText,
            @NonNull RelativeLayout secondContainer, @NonNull View dueCardRl, @NonNull TextView dueDesTv, @NonNull View ivRightArrow) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.secondContainer = secondContainer;
        this.dueCardRl = dueCardRl;
        this.dueDesTv = dueDesTv;
        this.ivRightArrow = ivRightArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so inflate returns the layout's own root instead of parent
     * and bind works on that root. parent is still passed so the root gets layout params from it.
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * before binding.
     */
    @NonNull
    public static LayoutDueCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_due_card, parent, false);
        if (attachToParent) {
            // addView with no index attaches the root as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout happens only in the final return, after all lookups, so a missing
     * child is reported before a wrong root type would be.
     */
    @NonNull
    public static LayoutDueCardBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // first_container is fetched after icon_one and title_text, so if it is missing along
            // with one of those, the earlier view is the one named in the error.
            id = R.id.first_container;
            RelativeLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.second_container;
            RelativeLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = R.id.icon_three;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.dueCardRl;
            View dueCardRl = ViewBindings.findChildViewById(rootView, id);
            if (dueCardRl == null) {
                break missingId;
            }

            id = R.id.dueDesTv;
            TextView dueDesTv = ViewBindings.findChildViewById(rootView, id);
            if (dueDesTv == null) {
                break missingId;
            }

            id = R.id.ivRightArrow;
            View ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            return new LayoutDueCardBinding((LinearLayout) rootView, firstContainer, iconOne, iconThree, iconTwo,
                    titleText, amountText, subtitleText, secondContainer, dueCardRl, dueDesTv, ivRightArrow);
        }
        // For example, if only ivRightArrow is absent, id still holds its value from the last
        // assignment and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
