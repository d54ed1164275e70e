/*
 * Gives typed, final references into an existing view tree: four buttons, five text inputs, six
 * linear layouts, seven radio buttons and five text views. bind looks up these twenty-seven
 * children in a fixed order beneath the given root. It tracks the ID in progress, so the first
 * absent child ends in a NullPointerException naming that ID. When all are found, bind casts the
 * root to LinearLayout and passes everything to the private constructor, which maps each result to
 * a field. getRoot returns that root, and no field is ever reassigned.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Every child field has a concrete widget type and none is a plain View, so each cast in bind
 * checks the widget's class.
 */
public final class ContentParcelReportIssueDetailsBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot. No other field refers to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Buttons are filled in lookup order: button to button4 become buttonFirst to buttonFourth.
     */
    @NonNull
    public final Button buttonFirst;

    @NonNull
    public final Button buttonFourth;

    @NonNull
    public final Button buttonSecond;

    @NonNull
    public final Button buttonThird;

    /**
     * Six LinearLayout fields. bind's locals linearLayout through linearLayout6 reach the
     * constructor as linearLayout2 through linearLayout7 and become linearLayoutFirst through
     * linearLayoutSixth, because parameter linearLayout is the root.
     */
    @NonNull
    public final LinearLayout linearLayoutFifth;

    @NonNull
    public final LinearLayout linearLayoutFirst;

    @NonNull
    public final LinearLayout linearLayoutFourth;

    /**
     * A LinearLayout here, checked by a LinearLayout cast in bind, so a different widget class at
     * that ID fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout linearLayoutSecond;

    @NonNull
    public final LinearLayout linearLayoutSixth;

    @NonNull
    public final LinearLayout linearLayoutThird;

    /**
     * Seven radio buttons, all looked up as one run after the layouts. radioButton to radioButton7
     * become radioButtonFirst to radioButtonSeventh.
     */
    @NonNull
    public final RadioButton radioButtonFifth;

    @NonNull
    public final RadioButton radioButtonFirst;

    @NonNull
    public final RadioButton radioButtonFourth;

    @NonNull
    public final RadioButton radioButtonSecond;

    @NonNull
    public final RadioButton radioButtonSeventh;

    @NonNull
    public final RadioButton radioButtonSixth;

    @NonNull
    public final RadioButton radioButtonThird;

    /**
     * TextInputEditText fields, found right after the buttons. textInputEditText to
     * textInputEditText5 map to textInputFirst to textInputFifth.
     */
    @NonNull
    public final TextInputEditText textInputFifth;

    @NonNull
    public final TextInputEditText textInputFirst;

    @NonNull
    public final TextInputEditText textInputFourth;

    @NonNull
    public final TextInputEditText textInputSecond;

    @NonNull
    public final TextInputEditText textInputThird;

    /**
     * Text views come last in bind. textView to textView5 map to textViewFirst to textViewFifth,
     * while the fields stay declared in name order.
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
    public final TextView textViewThird;

    /**
     * Private, so bind is the only caller and every child argument has already passed its null
     * check. Parameter order mirrors lookup order. Since many parameters share a type, swapping
     * two still compiles but stores widgets in the wrong fields.
     */
    private ContentParcelReportIssueDetailsBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull Button button,
        @NonNull Button button2,
        @NonNull Button button3,
        @NonNull Button button4,
        @NonNull TextInputEditText textInputEditText,
        @NonNull TextInputEditText textInputEditText2,
        @NonNull TextInputEditText textInputEditText3,
        @NonNull TextInputEditText textInputEditText4,
        @NonNull TextInputEditText textInputEditText5,
        @NonNull LinearLayout linearLayout2,
        @NonNull LinearLayout linearLayout3,
        @NonNull LinearLayout linearLayout4,
        @NonNull LinearLayout linearLayout5,
        @NonNull LinearLayout linearLayout6,
        @NonNull LinearLayout linearLayout7,
        @NonNull RadioButton radioButton,
        @NonNull RadioButton radioButton2,
        @NonNull RadioButton radioButton3,
        @NonNull RadioButton radioButton4,
        @NonNull RadioButton radioButton5,
        @NonNull RadioButton radioButton6,
        @NonNull RadioButton radioButton7,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3,
        @NonNull TextView textView4,
        @NonNull TextView textView5
    ) {
        // Assignments follow parameter order, and each field is set exactly once.
        this.rootView = linearLayout;
        this.buttonFirst = button;
        this.buttonSecond = button2;
        this.buttonThird = button3;
        this.buttonFourth = button4;
        this.textInputFirst = textInputEditText;
        this.textInputSecond = textInputEditText2;
        this.textInputThird = textInputEditText3;
        this.textInputFourth = textInputEditText4;
        this.textInputFifth = textInputEditText5;
        this.linearLayoutFirst = linearLayout2;
        this.linearLayoutSecond = linearLayout3;
        this.linearLayoutThird = linearLayout4;
        this.linearLayoutFourth = linearLayout5;
        this.linearLayoutFifth = linearLayout6;
        this.linearLayoutSixth = linearLayout7;
        this.radioButtonFirst = radioButton;
        this.radioButtonSecond = radioButton2;
        this.radioButtonThird = radioButton3;
        this.radioButtonFourth = radioButton4;
        this.radioButtonFifth = radioButton5;
        this.radioButtonSixth = radioButton6;
        this.radioButtonSeventh = radioButton7;
        this.textViewFirst = textView;
        this.textViewSecond = textView2;
        this.textViewThird = textView3;
        this.textViewFourth = textView4;
        this.textViewFifth = textView5;
    }

    /**
     * Does no inflation; it only finds children under view. Each result is cast before its null
     * check. A widget of the wrong class therefore throws ClassCastException at that step, while
     * an absent one sends control to the throw below.
     */
    @NonNull
    public static ContentParcelReportIssueDetailsBinding bind(@NonNull View view) {
        // i tracks the ID of the lookup in progress. Example: if all four buttons and the first
        // text input are found but the second text input's lookup returns null, i still holds that
        // input's ID, every remaining if is skipped, and the throw names it.
        int i = 2131362084;
        // ViewBindings.findChildViewById searches beneath view, not view itself, and returns null
        // if nothing carries the ID.
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362084);
        if (button != null) {
            i = 2131362085;
            Button button2 = (Button) ViewBindings.findChildViewById(view, 2131362085);
            if (button2 != null) {
                i = 2131362087;
                Button button3 = (Button) ViewBindings.findChildViewById(view, 2131362087);
                if (button3 != null) {
                    i = 2131362091;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, 2131362091);
                    if (button4 != null) {
                        i = 2131362545;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362545);
                        if (textInputEditText != null) {
                            i = 2131362573;
                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362573);
                            if (textInputEditText2 != null) {
                                i = 2131362579;
                                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362579);
                                if (textInputEditText3 != null) {
                                    i = 2131362595;
                                    TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362595);
                                    if (textInputEditText4 != null) {
                                        i = 2131362596;
                                        TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362596);
                                        if (textInputEditText5 != null) {
                                            // The six LinearLayout lookups follow the text inputs;
                                            // the first of them becomes linearLayoutFirst.
                                            i = 2131363043;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363043);
                                            if (linearLayout != null) {
                                                i = 2131363048;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363048);
                                                if (linearLayout2 != null) {
                                                    i = 2131363063;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363063);
                                                    if (linearLayout3 != null) {
                                                        i = 2131363069;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363069);
                                                        if (linearLayout4 != null) {
                                                            i = 2131363103;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363103);
                                                            if (linearLayout5 != null) {
                                                                i = 2131363119;
                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363119);
                                                                if (linearLayout6 != null) {
                                                                    // Radio buttons are checked as a single run of
                                                                    // seven, and a missing one anywhere in the run
                                                                    // reports its own ID.
                                                                    i = 2131363597;
                                                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363597);
                                                                    if (radioButton != null) {
                                                                        i = 2131363598;
                                                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363598);
                                                                        if (radioButton2 != null) {
                                                                            i = 2131363605;
                                                                            RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, 2131363605);
                                                                            if (radioButton3 != null) {
                                                                                i = 2131363607;
                                                                                RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, 2131363607);
                                                                                if (radioButton4 != null) {
                                                                                    i = 2131363608;
                                                                                    RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, 2131363608);
                                                                                    if (radioButton5 != null) {
                                                                                        i = 2131363609;
                                                                                        RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(view, 2131363609);
                                                                                        if (radioButton6 != null) {
                                                                                            i = 2131363617;
                                                                                            RadioButton radioButton7 = (RadioButton) ViewBindings.findChildViewById(view, 2131363617);
                                                                                            if (radioButton7 != null) {
                                                                                                // The five text views come last. Only once the fifth
                                                                                                // is found does the chain reach the constructor.
                                                                                                i = 2131364367;
                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364367);
                                                                                                if (textView != null) {
                                                                                                    i = 2131364435;
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364435);
                                                                                                    if (textView2 != null) {
                                                                                                        i = 2131364485;
                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364485);
                                                                                                        if (textView3 != null) {
                                                                                                            i = 2131364550;
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364550);
                                                                                                            if (textView4 != null) {
                                                                                                                i = 2131364638;
                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364638);
                                                                                                                if (textView5 != null) {
                                                                                                                    // The root is cast to LinearLayout only here, after
                                                                                                                    // all twenty-seven lookups succeed. A root of
                                                                                                                    // another class therefore throws ClassCastException
                                                                                                                    // only when no child is missing.
                                                                                                                    return new ContentParcelReportIssueDetailsBinding((LinearLayout) view, button, button2, button3, button4, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, textView, textView2, textView3, textView4, textView5);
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
        // Reached when any lookup returned null. The message joins a fixed prefix with the
        // resource name for i, read from the view's Resources. NullPointerException is used even
        // though view itself is not null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root given to bind, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
