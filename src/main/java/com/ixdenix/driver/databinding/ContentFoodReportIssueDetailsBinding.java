/*
 * Gives typed, final references into a view tree that already exists: buttons, radio buttons, text
 * inputs, a plain EditText, labels, a list and layout containers. Callers reach each widget
 * through a field instead of looking it up again. The static bind method is the only way to get an
 * instance. It looks up 29 children under the given root in a fixed order and throws at the first
 * one that is absent; otherwise it hands every result to the private constructor, which stores
 * them. getRoot then returns the root that bind received.
 */
package com.ixdenix.driver.databinding;


import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.driver.R;

/**
 * Implements ViewBinding so code that handles bindings generically can call getRoot. Every field
 * is final and set once in the constructor, and nothing changes them afterwards.
 */
public final class ContentFoodReportIssueDetailsBinding implements ViewBinding {
    /**
     * Root passed to bind. It is private and reached only through getRoot, which returns it typed
     * as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Buttons are declared in name order but filled in lookup order: the first button bind finds
     * becomes buttonFirst, then buttonSecond, buttonThird and buttonFourth.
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
     * A plain EditText, unlike the five TextInputEditText fields. bind casts its lookup to
     * EditText, and TextInputEditText is a subclass of EditText, so either widget class passes
     * that cast.
     */
    @NonNull
    public final EditText editText;

    /**
     * Holds the first LinearLayout that bind finds. bind's local linearLayout arrives as
     * constructor parameter linearLayout2, because parameter linearLayout is taken by the root.
     */
    @NonNull
    public final LinearLayout linearLayoutFirst;

    /**
     * radioButtonFirst is looked up before every other child in bind. The other seven radio
     * buttons come much later as one run, with radioButton2 to radioButton8 becoming
     * radioButtonSecond to radioButtonEighth.
     */
    @NonNull
    public final RadioButton radioButtonEighth;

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
     * bind only locates this list; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as LinearLayout and filled from the second LinearLayout lookup. The cast in bind makes
     * any other layout class at that ID fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout relativeLayoutSecond;

    /**
     * Five TextInputEditText fields, filled in the order First, Second, Third, Fourth, Fifth. The
     * first two are found before the plain EditText and the last three after it.
     */
    @NonNull
    public final TextInputEditText textInputFifth;

    @NonNull
    public final TextInputEditText textInputFirst;

    @NonNull
    public final TextInputEditText textInputFourth;

    @NonNull
    public final TextInputEditText textInputSecond;

    /**
     * The two TextInputLayout fields are looked up far apart. The first comes right after the text
     * inputs; the second comes only after all eight radio buttons.
     */
    @NonNull
    public final TextInputLayout textInputLayoutFirst;

    @NonNull
    public final TextInputLayout textInputLayoutSecond;

    @NonNull
    public final TextInputEditText textInputThird;

    /**
     * Text views are filled in lookup order, textView to textView5 becoming textViewFirst to
     * textViewFifth, even though the fields are declared in name order.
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
     * Typed as plain View, so the cast in bind accepts any widget at that ID. It is the last child
     * checked and the only one located through an R.id constant rather than a numeric literal.
     */
    @NonNull
    public final View linearLayoutSecond;

    /**
     * Private, so only bind can build an instance, and only after every lookup has succeeded.
     * Parameters arrive in the same order as the lookups in bind. Many share a type, so swapping
     * two arguments of one type still compiles but wires a field to the wrong widget.
     */
    private ContentFoodReportIssueDetailsBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull RadioButton radioButton,
        @NonNull Button button,
        @NonNull Button button2,
        @NonNull Button button3,
        @NonNull Button button4,
        @NonNull RecyclerView recyclerView,
        @NonNull TextInputEditText textInputEditText,
        @NonNull TextInputEditText textInputEditText2,
        @NonNull EditText editText,
        @NonNull TextInputEditText textInputEditText3,
        @NonNull TextInputEditText textInputEditText4,
        @NonNull TextInputEditText textInputEditText5,
        @NonNull TextInputLayout textInputLayout,
        @NonNull LinearLayout linearLayout2,
        @NonNull LinearLayout linearLayout3,
        @NonNull RadioButton radioButton2,
        @NonNull RadioButton radioButton3,
        @NonNull RadioButton radioButton4,
        @NonNull RadioButton radioButton5,
        @NonNull RadioButton radioButton6,
        @NonNull RadioButton radioButton7,
        @NonNull RadioButton radioButton8,
        @NonNull TextInputLayout textInputLayout2,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3,
        @NonNull TextView textView4,
        @NonNull TextView textView5
    , @NonNull View linearLayoutSecond) {
        // Assignments follow parameter order, not field declaration order. Each parameter is
        // stored in exactly one field.
        this.rootView = linearLayout;
        this.radioButtonFirst = radioButton;
        this.buttonFirst = button;
        this.buttonSecond = button2;
        this.buttonThird = button3;
        this.buttonFourth = button4;
        this.recyclerView = recyclerView;
        this.textInputFirst = textInputEditText;
        this.textInputSecond = textInputEditText2;
        this.editText = editText;
        this.textInputThird = textInputEditText3;
        this.textInputFourth = textInputEditText4;
        this.textInputFifth = textInputEditText5;
        this.textInputLayoutFirst = textInputLayout;
        this.linearLayoutFirst = linearLayout2;
        this.relativeLayoutSecond = linearLayout3;
        this.radioButtonSecond = radioButton2;
        this.radioButtonThird = radioButton3;
        this.radioButtonFourth = radioButton4;
        this.radioButtonFifth = radioButton5;
        this.radioButtonSixth = radioButton6;
        this.radioButtonSeventh = radioButton7;
        this.radioButtonEighth = radioButton8;
        this.textInputLayoutSecond = textInputLayout2;
        this.textViewFirst = textView;
        this.textViewSecond = textView2;
        this.textViewThird = textView3;
        this.textViewFourth = textView4;
        this.textViewFifth = textView5;
        this.linearLayoutSecond = linearLayoutSecond;
    }

    /**
     * Works on a view tree the caller already has and inflates nothing. Each step casts the lookup
     * result before its null check. A widget of the wrong class therefore throws
     * ClassCastException at that step, while an absent widget just ends the chain at the throw.
     */
    @NonNull
    public static ContentFoodReportIssueDetailsBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress; when a lookup returns null, every
        // enclosing if falls through to the throw, which reads i. Example: if the radio button and
        // first button are found but the second button's lookup returns null, i still holds the
        // second button's ID and the message names that resource.
        int i = 2131361799;
        // ViewBindings.findChildViewById searches beneath view, not view itself, and returns null
        // when nothing carries the ID.
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131361799);
        if (radioButton != null) {
            i = 2131362027;
            Button button = (Button) ViewBindings.findChildViewById(view, 2131362027);
            if (button != null) {
                i = 2131362084;
                Button button2 = (Button) ViewBindings.findChildViewById(view, 2131362084);
                if (button2 != null) {
                    i = 2131362090;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, 2131362090);
                    if (button3 != null) {
                        i = 2131362092;
                        Button button4 = (Button) ViewBindings.findChildViewById(view, 2131362092);
                        if (button4 != null) {
                            i = 2131362172;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362172);
                            if (recyclerView != null) {
                                i = 2131362545;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362545);
                                if (textInputEditText != null) {
                                    i = 2131362549;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362549);
                                    if (textInputEditText2 != null) {
                                        i = 2131362557;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362557);
                                        if (editText != null) {
                                            i = 2131362560;
                                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362560);
                                            if (textInputEditText3 != null) {
                                                i = 2131362561;
                                                TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362561);
                                                if (textInputEditText4 != null) {
                                                    i = 2131362579;
                                                    TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362579);
                                                    if (textInputEditText5 != null) {
                                                        i = 2131362592;
                                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362592);
                                                        if (textInputLayout != null) {
                                                            i = 2131363048;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363048);
                                                            if (linearLayout != null) {
                                                                i = 2131363119;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363119);
                                                                if (linearLayout2 != null) {
                                                                    i = 2131363595;
                                                                    // Seven radio buttons follow here as one unbroken
                                                                    // run. A null at any of them reports that radio
                                                                    // button's own ID, even though the first radio
                                                                    // button was already found at the top.
                                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363595);
                                                                    if (radioButton2 != null) {
                                                                        i = 2131363596;
                                                                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, 2131363596);
                                                                        if (radioButton3 != null) {
                                                                            i = 2131363597;
                                                                            RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, 2131363597);
                                                                            if (radioButton4 != null) {
                                                                                i = 2131363598;
                                                                                RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, 2131363598);
                                                                                if (radioButton5 != null) {
                                                                                    i = 2131363599;
                                                                                    RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(view, 2131363599);
                                                                                    if (radioButton6 != null) {
                                                                                        i = 2131363600;
                                                                                        RadioButton radioButton7 = (RadioButton) ViewBindings.findChildViewById(view, 2131363600);
                                                                                        if (radioButton7 != null) {
                                                                                            i = 2131363602;
                                                                                            RadioButton radioButton8 = (RadioButton) ViewBindings.findChildViewById(view, 2131363602);
                                                                                            if (radioButton8 != null) {
                                                                                                i = 2131364241;
                                                                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, 2131364241);
                                                                                                if (textInputLayout2 != null) {
                                                                                                    i = 2131364367;
                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364367);
                                                                                                    if (textView != null) {
                                                                                                        i = 2131364529;
                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364529);
                                                                                                        if (textView2 != null) {
                                                                                                            i = 2131364578;
                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364578);
                                                                                                            if (textView3 != null) {
                                                                                                                i = 2131364786;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364786);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = 2131364888;
                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364888);
                                                                                                                    if (textView5 != null) {
                                                                                                                        // The ID comes from the R class instead of a
                                                                                                                        // literal. The cast to View always succeeds, so only
                                                                                                                        // absence can stop this last step.
                                                                                                                        i = R.id.linearLayoutSecond;
                                                                                                                        View linearLayoutSecond = (View) ViewBindings.findChildViewById(view, R.id.linearLayoutSecond);
                                                                                                                        if (linearLayoutSecond != null) {
                                                                                                                            // The root is cast only here, after all 29 lookups
                                                                                                                            // succeed. A root that is not a LinearLayout
                                                                                                                            // therefore shows up as ClassCastException only when
                                                                                                                            // no child is missing.
                                                                                                                            return new ContentFoodReportIssueDetailsBinding((LinearLayout) view, radioButton, button, button2, button3, button4, recyclerView, textInputEditText, textInputEditText2, editText, textInputEditText3, textInputEditText4, textInputEditText5, textInputLayout, linearLayout, linearLayout2, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, textInputLayout2, textView, textView2, textView3, textView4, textView5, linearLayoutSecond);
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
            }
        }
        // Reached only when some lookup returned null. The message joins a fixed prefix with the
        // resource name for i, read through the view's Resources. NullPointerException is thrown
        // even though view itself was not null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same root object bind received, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
