package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * ViewBinding class for activity_food_home.xml
 */
public final class ActivityFoodHomeBinding implements ViewBinding {
    /**
     * Root of the layout. The same object is also exposed as coordinatorRoot.
     */
    private final CoordinatorLayout rootView;

    public final com.ixdenix.driver.ui.foods.foodhome.view.DraggableFabWidget fabWidget;

    public final android.widget.FrameLayout fragmentContainer;

    public final RelativeLayout contentContainer;

    /**
     * Same instance as rootView, not a separate child. Changes made through either field affect
     * one view.
     */
    public final CoordinatorLayout coordinatorRoot;

    public final androidx.appcompat.widget.Toolbar toolbar;

    private ActivityFoodHomeBinding(
            CoordinatorLayout rootView,
            com.ixdenix.driver.ui.foods.foodhome.view.DraggableFabWidget fabWidget,
            android.widget.FrameLayout fragmentContainer,
            RelativeLayout contentContainer,
            CoordinatorLayout coordinatorRoot,
            androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.fabWidget = fabWidget;
        this.fragmentContainer = fragmentContainer;
        this.contentContainer = contentContainer;
        this.coordinatorRoot = coordinatorRoot;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from a layout resource.
     *
     * @param inflater The layout inflater
     * @return A new binding instance
     */
    public static ActivityFoodHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding from a layout resource.
     *
     * @param inflater The layout inflater
     * @param parent The parent view group
     * @param attachToParent Whether to attach to parent
     * @return A new binding instance
     */
    public static ActivityFoodHomeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for LayoutParams, so that the layout root
        // itself is what gets bound and returned.
        View root = inflater.inflate(R.layout.activity_food_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views found under the given root view.
     *
     * @param rootView The root view of the layout
     * @return A new binding instance
     */
    public static ActivityFoodHomeBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.fabWidget;
            com.ixdenix.driver.ui.foods.foodhome.view.DraggableFabWidget fabWidget = ViewBindings.findChildViewById(rootView, id);
            if (fabWidget == null) {
                break missingId;
            }

            // The field name does not follow the id: fragmentContainer is bound from
            // food_fragment_container.
            id = R.id.food_fragment_container;
            android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.content_container;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // Taken by cast, not by lookup, because findChildViewById never matches rootView
            // itself. It cannot trigger the missing-view path. A root of another type throws
            // ClassCastException here, before toolbar is checked.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityFoodHomeBinding((CoordinatorLayout) rootView, fabWidget, fragmentContainer,
                    contentContainer, coordinatorRoot, toolbar);
        }
        // Reached only from a null lookup, so id is one of fabWidget, food_fragment_container,
        // content_container or toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
