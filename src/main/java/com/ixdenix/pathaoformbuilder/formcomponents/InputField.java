/*
 * A text-entry form component that wraps an inflated TextInputLayoutField and takes all its
 * settings from a nested Builder. Builder.build creates the view and attaches the builder. render
 * must then run to apply text, hint, length and line limits, enablement and keyboard type to the
 * field. Every other method reads the builder, so it must be attached first. isValid and validate
 * run the builder's validators in order against the current text, which is trimmed only when trim
 * mode is 1. A FormState value tracks whether an error is showing, so that a passing check can
 * clear it.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixdenix.inputfield.TextInputLayoutField;
import com.ixdenix.pathaoformbuilder.R;
import com.ixdenix.pathaoformbuilder.form.FormState;
import com.ixdenix.pathaoformbuilder.form.KeyboardType;
import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;
import com.ixdenix.pathaoformbuilder.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class InputField extends RelativeLayout implements ValidatableFormComponent<String> {

    /**
     * Set only by Builder.build; the XML constructors leave it null, yet render, validation and
     * getFormId all read it.
     */
    Builder builder;
    /**
     * NORMAL after init, SELECTED once render applies preset text, and ERROR while showError's
     * message is visible; validation resets only from ERROR.
     */
    FormState state;
    private TextInputLayoutField inputLayout;
    int trimMode = 1;

    public InputField(Context context) {
        super(context);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.c, this);
        state = FormState.NORMAL;
        inputLayout = findViewById(R.id.g);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
    }

    /**
     * Shows the counter and caps it at maxLength; render calls this only when the builder length
     * is positive.
     */
    public void setMaxLength(int maxLength) {
        inputLayout.showCounter();
        inputLayout.setCounterMaxLength(maxLength);
    }

    /**
     * Returns the state to NORMAL and has the layout refresh itself for it; validation calls this
     * whenever a check passes while the state is ERROR.
     */
    public void reset() {
        state = FormState.NORMAL;
        inputLayout.refreshState();
    }

    @Override
    public boolean isValid() {
        // Returns false at the first failing validator, and true when there are no validators.
        // Each passing validator also clears a showing error, so an error can be cleared even when
        // a later validator then fails.
        for (Validator validator : Builder.getValidators(builder)) {
            // Trim mode defaults to 0 in Builder, so text is trimmed only after setTrimMode(1);
            // e.g. "  ab " is checked as "ab" in mode 1 and as typed otherwise.
            if (!validator.validate(Builder.getTrimMode(builder) == 1 ? inputLayout.getText().toString().trim() : inputLayout.getText().toString())) {
                return false;
            } else {
                if (state == FormState.ERROR) {
                    reset();
                }
            }
        }
        return true;
    }

    @Override
    public void validate(boolean showError) {
        // Acts on the first failing validator only. With showError false, a failure clears any
        // visible error instead of showing one, so a silent pass leaves no stale message.
        for (Validator validator : Builder.getValidators(builder)) {
            if (!validator.validate(Builder.getTrimMode(builder) == 1 ? inputLayout.getText().toString().trim() : inputLayout.getText().toString())) {
                if (showError) {
                    showError(validator.getMessage());
                } else {
                    if (state == FormState.ERROR) {
                        reset();
                    }
                }
                // Stopping here keeps later validators from replacing the first failure's message.
                break;
            } else {
                if (state == FormState.ERROR) {
                    reset();
                }
            }
        }
    }


    @Override
    public void render() {

        // Preset text also moves the state to SELECTED; a null or empty text leaves the field as
        // inflated.
        if (!TextUtils.isEmpty(Builder.getText(builder))) {
            inputLayout.setText(Builder.getText(builder));
            state = FormState.SELECTED;
        }

        if (!TextUtils.isEmpty(Builder.getHint(builder))) {
            inputLayout.setHints(Builder.getHint(builder));
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // hintColor must be a valid colour string.
        if (!TextUtils.isEmpty(builder.hintColor)) {
            inputLayout.getEditText().setHintTextColor(Color.parseColor(builder.hintColor));
        }

        // 0, the builder default, means no counter; any positive value shows the counter with that
        // cap.
        if (Builder.getMaxLength(builder) > 0) {
            setMaxLength(Builder.getMaxLength(builder));
        }

        CommonUtils.setMarginsDp(this, builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        CommonUtils.setPaddingDp(this, builder.marginLeft, builder.marginTop, builder.marginRight, builder.marginBottom);

        // A field that is not editable and one that is not enabled are treated the same: both the
        // EditText and the layout are disabled.
        if (!Builder.isEditable(builder)) {
            inputLayout.getEditText().setEnabled(false);
            inputLayout.setEnabled(false);
        }
        if (!Builder.isEnabled(builder)) {
            inputLayout.getEditText().setEnabled(false);
            inputLayout.setEnabled(false);
        }
        // Only Number changes the input type; TEXT and every other keyboard type keep the layout's
        // default.
        switch (Builder.getKeyboardType(builder)) {
            case Number:
                inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

        // -1, the builder default, leaves the line limit unset.
        if (Builder.getMaxLines(builder) != -1) {
            inputLayout.setMaxLines(Builder.getMaxLines(builder));
        }
    }

    @Override
    public String getFormId() {
        return Builder.getFormId(builder);
    }

    @Override
    public String getType() {
        return "input_field";
    }

    public void showError(String error) {
        state = FormState.ERROR;
        inputLayout.showError(error);
    }

    @Override
    public String getValue() {
        // Returned untrimmed whatever the trim mode, unlike the text the validators see.
        return inputLayout.getText().toString();
    }


    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttributes(context, attrs);
    }

    public InputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttributes(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Holds every setting for one InputField. Most setters return the builder for chaining, and
     * the static getters give the outer class read access.
     */
    public static class Builder extends StyleBuilder<InputField.Builder, InputField> {

        private String text;
        private String hint;
        private String hintColor;
        private boolean enabled = true; // default to true
        private boolean editable = true; // default true
        private KeyboardType keyboardType = KeyboardType.TEXT; // default text
        private int maxLength = 0; // default no limit
        private int maxLines = -1; // default no limit
        private String formId;
        /**
         * Run in insertion order by isValid and validate.
         */
        private List<Validator> validators;
        /**
         * 1 makes validation trim the text; 0, the default, and any other value leave it as typed.
         */
        private int trimMode = 0;

        public Builder(String formId) {
            this.formId = formId;
            validators = new ArrayList<>();
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setHintColor(String hintColor) {
            this.hintColor = hintColor;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder setKeyboardType(KeyboardType keyboardType) {
            this.keyboardType = keyboardType;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder addValidator(Validator validator) {
            validators.add(validator);
            return this;
        }

        public InputField build(Context context) {
            // The new view keeps a reference to this builder, not a copy, so setter calls made
            // afterwards show up on the view's next render.
            final InputField inputField = new InputField(context);
            inputField.builder = this;
            return inputField;
        }

        static KeyboardType getKeyboardType(Builder builder) {
            return builder.keyboardType;
        }

        static boolean isEditable(Builder builder) {
            return builder.editable;
        }

        static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        static int getMaxLength(Builder builder) {
            return builder.maxLength;
        }

        static int getMaxLines(Builder builder) {
            return builder.maxLines;
        }

        static String getText(Builder builder) {
            return builder.text;
        }

        static String getHint(Builder builder) {
            return builder.hint;
        }

        static String getFormId(Builder builder) {
            return builder.formId;
        }

        static List<Validator> getValidators(Builder builder) {
            return builder.validators;
        }

        /**
         * Unlike the other setters it returns nothing, so it cannot be chained.
         */
        public void setTrimMode(int trimMode) {
            this.trimMode = trimMode;
        }

        static int getTrimMode(Builder builder) {
            return builder.trimMode;
        }
    }

}
