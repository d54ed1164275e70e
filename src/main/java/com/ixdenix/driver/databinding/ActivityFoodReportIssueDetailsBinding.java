package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * ViewBinding class for activity_food_report_issue_details.xml
 */
public final class ActivityFoodReportIssueDetailsBinding implements ViewBinding {
    /**
     * Root of the layout. Unlike the other detail screens, no app bar is bound here; only the
     * content include and the toolbar are required.
     */
    private final CoordinatorLayout rootView;

    /**
     * Wraps the included content layout. Its views are reached through this nested binding.
     */
    public final ContentFoodReportIssueDetailsBinding contentBinding;

    public final androidx.appcompat.widget.Toolbar toolbar;

    private ActivityFoodReportIssueDetailsBinding(
            CoordinatorLayout rootView,
            ContentFoodReportIssueDetailsBinding contentBinding,
            androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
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
    public static ActivityFoodReportIssueDetailsBinding inflate(LayoutInflater inflater) {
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
    public static ActivityFoodReportIssueDetailsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent supplying only LayoutParams. Attaching happens below, so
        // the returned binding wraps the layout root.
        View root = inflater.inflate(R.layout.activity_food_report_issue_details, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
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
    public static ActivityFoodReportIssueDetailsBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.content_food_report_issue_details;
            // The include is found by the id on its include tag, which replaces the id of the
            // included layout's root.
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // id is not updated for the nested bind, so a failure inside
            // ContentFoodReportIssueDetailsBinding.bind is not reported through this method's
            // missingId message.
            ContentFoodReportIssueDetailsBinding binding_contentBinding = ContentFoodReportIssueDetailsBinding.bind(contentBinding);

            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast comes after both lookups. A non-CoordinatorLayout root fails here with
            // ClassCastException, and only when both ids were found.
            return new ActivityFoodReportIssueDetailsBinding((CoordinatorLayout) rootView, binding_contentBinding,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
