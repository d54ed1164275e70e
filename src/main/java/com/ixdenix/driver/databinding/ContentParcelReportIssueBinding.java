/*
 * Gives typed references into an existing view tree: layouts, six text views, and two children
 * kept as plain View. bind first casts the root to LinearLayout, then looks up fourteen children
 * in a fixed order. The first absent child ends the chain in a NullPointerException naming its ID;
 * otherwise every result goes to the private constructor. The root is stored twice, as rootView
 * behind getRoot and as the public rootLayout.
 */
package com.ixdenix.driver.databinding;


import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ContentParcelReportIssueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both parameters. rootLayout
     * and getRoot() therefore always return one instance.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayoutFirst;

    /**
     * The five RelativeLayouts are filled in lookup order as Fifth, First, Fourth, Sixth, Third.
     * bind's first RelativeLayout lands in relativeLayoutFifth and its fifth lands in
     * relativeLayoutThird.
     */
    @NonNull
    public final RelativeLayout relativeLayoutFifth;

    @NonNull
    public final RelativeLayout relativeLayoutFirst;

    @NonNull
    public final RelativeLayout relativeLayoutFourth;

    @NonNull
    public final RelativeLayout relativeLayoutSixth;

    @NonNull
    public final RelativeLayout relativeLayoutThird;

    /**
     * The text views follow the same pattern: textView through textView6 become textViewFifth,
     * textViewFirst, textViewFourth, textViewSecond, textViewSixth and textViewThird, in that
     * order.
     */
    @NonNull
    public final TextView textViewFifth;

    @NonNull
    public final TextView textViewFirst;

    @NonNull
    public final TextView textViewFourth;

    @NonNull
    public final TextView textViewSecond;

    @NonNull
    public final TextView textViewSixth;

    @NonNull
    public final TextView textViewThird;

    /**
     * Both of the last two fields are plain View, so bind's casts accept any widget at their IDs
     * and only absence stops those steps.
     */
    @NonNull
    public final View linearLayoutSecond;

    @NonNull
    public final View relativeLayoutSecond;

    /**
     * Parameters run in bind's lookup order after the two root slots. Many share a type, so a
     * swapped argument compiles yet stores the wrong widget in a field.
     */
    private ContentParcelReportIssueBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull LinearLayout linearLayout2,
        @NonNull LinearLayout linearLayout3,
        @NonNull RelativeLayout relativeLayout,
        @NonNull RelativeLayout relativeLayout2,
        @NonNull RelativeLayout relativeLayout3,
        @NonNull RelativeLayout relativeLayout4,
        @NonNull RelativeLayout relativeLayout5,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3,
        @NonNull TextView textView4,
        @NonNull TextView textView5,
        @NonNull TextView textView6
    , @NonNull View linearLayoutSecond, @NonNull View relativeLayoutSecond) {
        this.rootView = linearLayout;
        this.rootLayout = linearLayout2;
        this.linearLayoutFirst = linearLayout3;
        this.relativeLayoutFifth = relativeLayout;
        this.relativeLayoutFirst = relativeLayout2;
        this.relativeLayoutFourth = relativeLayout3;
        this.relativeLayoutSixth = relativeLayout4;
        this.relativeLayoutThird = relativeLayout5;
        this.textViewFifth = textView;
        this.textViewFirst = textView2;
        this.textViewFourth = textView3;
        this.textViewSecond = textView4;
        this.textViewSixth = textView5;
        this.textViewThird = textView6;
        this.linearLayoutSecond = linearLayoutSecond;
        this.relativeLayoutSecond = relativeLayoutSecond;
    }

    @NonNull
    public static ContentParcelReportIssueBinding bind(@NonNull View view) {
        // The root view is also exposed as its own field
        LinearLayout linearLayoutRoot = (LinearLayout) view;
        // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when children are also missing. From here on, i holds the ID of
        // the current lookup for the throw at the end.
        int i = 2131363783;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363783);
        if (linearLayout != null) {
            i = 2131363792;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363792);
            if (relativeLayout != null) {
                i = 2131363818;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363818);
                if (relativeLayout2 != null) {
                    i = 2131363819;
                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363819);
                    if (relativeLayout3 != null) {
                        i = 2131363820;
                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363820);
                        if (relativeLayout4 != null) {
                            i = 2131363852;
                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363852);
                            if (relativeLayout5 != null) {
                                i = 2131364367;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364367);
                                if (textView != null) {
                                    i = 2131364486;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364486);
                                    if (textView2 != null) {
                                        i = 2131364524;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364524);
                                        if (textView3 != null) {
                                            i = 2131364577;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364577);
                                            if (textView4 != null) {
                                                i = 2131364591;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364591);
                                                if (textView5 != null) {
                                                    i = 2131364647;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131364647);
                                                    if (textView6 != null) {
                                                        // The last two lookups use R class constants instead
                                                        // of literals. A null at either leaves i on that
                                                        // constant, so the message names it.
                                                        i = R.id.linearLayoutSecond;
                                                        View linearLayoutSecond = (View) ViewBindings.findChildViewById(view, R.id.linearLayoutSecond);
                                                        if (linearLayoutSecond != null) {
                                                            i = R.id.relativeLayoutSecond;
                                                            View relativeLayoutSecond = (View) ViewBindings.findChildViewById(view, R.id.relativeLayoutSecond);
                                                            if (relativeLayoutSecond != null) {
                                                                return new ContentParcelReportIssueBinding(linearLayoutRoot, linearLayoutRoot, linearLayout, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView, textView2, textView3, textView4, textView5, textView6, linearLayoutSecond, relativeLayoutSecond);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name for i is read through the
        // view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the cast root, the same object as rootLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
