/*
 * Wraps the views of the earning details home layout in one immutable holder, so callers reach
 * each child through a typed field instead of repeated id lookups. Callers either inflate the
 * layout, which builds the view tree and passes it to bind, or call bind directly on a tree they
 * already have. bind resolves the required children in a fixed order and stops at the first one
 * that is missing. Only when all are found does it hand them to the private constructor, so an
 * instance never has a null field. getRoot returns the same object that was passed to bind, cast
 * to RelativeLayout.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * ViewBinding class for activity_earning_details_home.xml
 */
public final class ActivityEarningDetailsHomeBinding implements ViewBinding {
    /**
     * Not looked up by id: it is the view given to bind after a cast, and it is exposed only
     * through getRoot.
     */
    private final RelativeLayout rootView;

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final android.view.View contentDivider;

    public final android.widget.LinearLayout summaryContainer;

    public final android.widget.LinearLayout detailsContainer;

    public final android.widget.RelativeLayout earningsCard;

    public final android.widget.RelativeLayout bonusCard;

    public final android.widget.TextView totalEarningsText;

    public final android.widget.FrameLayout fragmentContainer;

    public final android.widget.RelativeLayout tipsCard;

    public final android.widget.LinearLayout historyContainer;

    public final android.widget.TextView dateText;

    public final android.widget.TextView amountText;

    public final com.ixdenix.driver.utility.customview.CustomLoaderWidget loaderWidget;

    public final android.widget.ScrollView scrollView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Declared as plain View, unlike most children, so a caller needs a cast to use any
     * container-specific API; binding checks only that a view with this id exists, not its class.
     */
    public final View graphContainerLl;

    /**
     * Also typed as plain View, so any view class with the progressBar id passes bind without a
     * type check.
     */
    public final View progressBar;

    /**
     * Positional constructor reached only from bind. Several parameters share a type: three
     * LinearLayouts, three RelativeLayout cards besides the root, three TextViews and three plain
     * Views. A swapped pair in the call would still compile and silently wire the wrong view to a
     * field.
     */
    private ActivityEarningDetailsHomeBinding(
            RelativeLayout rootView,
            com.google.android.material.appbar.AppBarLayout appBar,
            android.view.View contentDivider,
            android.widget.LinearLayout summaryContainer,
            android.widget.LinearLayout detailsContainer,
            android.widget.RelativeLayout earningsCard,
            android.widget.RelativeLayout bonusCard,
            android.widget.TextView totalEarningsText,
            android.widget.FrameLayout fragmentContainer,
            android.widget.RelativeLayout tipsCard,
            android.widget.LinearLayout historyContainer,
            android.widget.TextView dateText,
            android.widget.TextView amountText,
            com.ixdenix.driver.utility.customview.CustomLoaderWidget loaderWidget,
            android.widget.ScrollView scrollView,
            androidx.appcompat.widget.Toolbar toolbar, View graphContainerLl, View progressBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentDivider = contentDivider;
        this.summaryContainer = summaryContainer;
        this.detailsContainer = detailsContainer;
        this.earningsCard = earningsCard;
        this.bonusCard = bonusCard;
        this.totalEarningsText = totalEarningsText;
        this.fragmentContainer = fragmentContainer;
        this.tipsCard = tipsCard;
        this.historyContainer = historyContainer;
        this.dateText = dateText;
        this.amountText = amountText;
        this.loaderWidget = loaderWidget;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.graphContainerLl = graphContainerLl;
        this.progressBar = progressBar;
    }

    /**
     * Returns the view bind received. When it comes from inflate, this is the freshly inflated
     * tree, already added to the parent if attachToParent was true.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from a layout resource.
     *
     * @param inflater The layout inflater
     * @return A new binding instance
     */
    public static ActivityEarningDetailsHomeBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params derived from a container
        // and stays detached for the caller to attach.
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
    public static ActivityEarningDetailsHomeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
        // still passed so LayoutInflater can build matching layout params for the root. The
        // returned view stays the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_earning_details_home, parent, false);
        // Attaching is done by hand instead. parent must be non-null whenever attachToParent is
        // true, or addView throws NullPointerException; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child still throws even though the root is
        // already inside the parent.
        return bind(root);
    }

    /**
     * Binds the views found under the given root view.
     *
     * @param rootView The root view of the layout
     * @return A new binding instance
     */
    public static ActivityEarningDetailsHomeBinding bind(View rootView) {

        // Holds the id of the lookup in progress. Because it is set before each search, it still
        // names the failed view when the labeled block is left early.
        int id;
        // Labeled block used as a forward jump: any break skips the constructor call and lands on
        // the error path below, so reaching the return means every lookup succeeded.
        missingId: {
            // Lookups run in this order and stop at the first miss. For example, if app_bar exists
            // but content_divider does not, id ends as R.id.content_divider, only that name
            // appears in the exception, and later ids are never searched.
            id = R.id.app_bar;
            // findChildViewById searches the descendants of rootView but not rootView itself. Its
            // generic result is cast to the local's type on assignment, so a view with this id of
            // the wrong class throws ClassCastException instead of the missing-id error.
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.content_divider;
            android.view.View contentDivider = ViewBindings.findChildViewById(rootView, id);
            if (contentDivider == null) {
                break missingId;
            }

            id = R.id.summary_container;
            android.widget.LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryContainer == null) {
                break missingId;
            }

            id = R.id.details_container;
            android.widget.LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.earnings_card;
            android.widget.RelativeLayout earningsCard = ViewBindings.findChildViewById(rootView, id);
            if (earningsCard == null) {
                break missingId;
            }

            id = R.id.bonus_card;
            android.widget.RelativeLayout bonusCard = ViewBindings.findChildViewById(rootView, id);
            if (bonusCard == null) {
                break missingId;
            }

            id = R.id.total_earnings_text;
            android.widget.TextView totalEarningsText = ViewBindings.findChildViewById(rootView, id);
            if (totalEarningsText == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tips_card;
            android.widget.RelativeLayout tipsCard = ViewBindings.findChildViewById(rootView, id);
            if (tipsCard == null) {
                break missingId;
            }

            id = R.id.history_container;
            android.widget.LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyContainer == null) {
                break missingId;
            }

            id = R.id.date_text;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            android.widget.TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.loader_widget;
            com.ixdenix.driver.utility.customview.CustomLoaderWidget loaderWidget = ViewBindings.findChildViewById(rootView, id);
            if (loaderWidget == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.graphContainerLl;
            View graphContainerLl = ViewBindings.findChildViewById(rootView, id);
            if (graphContainerLl == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast runs only after every child is found. A layout root that is not a
            // RelativeLayout throws ClassCastException here, not the missing-id error.
            return new ActivityEarningDetailsHomeBinding((RelativeLayout) rootView, appBar, contentDivider,
                    summaryContainer, detailsContainer, earningsCard, bonusCard, totalEarningsText, fragmentContainer,
                    tipsCard, historyContainer, dateText, amountText, loaderWidget, scrollView, toolbar, graphContainerLl, progressBar);
        }
        // Reached only through a break. Converts the numeric id into its full resource name so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent child as NullPointerException; callers never receive a partially
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
