package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * ViewBinding class for activity_faq_details.xml
 */
public final class ActivityFaqDetailsBinding implements ViewBinding {
    /**
     * Root of the layout. The cast to CoordinatorLayout happens only after all three lookups
     * succeed.
     */
    private final CoordinatorLayout rootView;

    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * Wraps the included layout. Its views are reached through this nested binding, not through
     * fields on this class.
     */
    public final ContentFaqDetialsActivityBinding contentBinding;

    public final androidx.appcompat.widget.Toolbar toolbar;

    private ActivityFaqDetailsBinding(
            CoordinatorLayout rootView,
            com.google.android.material.appbar.AppBarLayout appBar,
            ContentFaqDetialsActivityBinding contentBinding,
            androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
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
    public static ActivityFaqDetailsBinding inflate(LayoutInflater inflater) {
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
    public static ActivityFaqDetailsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_faq_details, parent, false);
        if (attachToParent) {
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
    public static ActivityFaqDetailsBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.faq_app_bar;
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.content_faq_details;
            // The include is found by the id on its include tag, which replaces the id of the
            // included layout's root.
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // id is not changed for this nested bind, so a failure inside
            // ContentFaqDetialsActivityBinding.bind does not reach the missingId path of this
            // method.
            ContentFaqDetialsActivityBinding binding_contentBinding = ContentFaqDetialsActivityBinding.bind(contentBinding);

            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityFaqDetailsBinding((CoordinatorLayout) rootView, appBar, binding_contentBinding,
                    toolbar);
        }
        // id still names the first lookup that came back null: faq_app_bar, content_faq_details or
        // toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
