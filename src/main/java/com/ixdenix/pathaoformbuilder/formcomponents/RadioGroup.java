/*
 * A group of radio buttons with an optional title and an error line, inflated from a layout and
 * configured by a nested Builder. render adds each RadioButton supplied by the builder to an inner
 * platform radio group, renders it and records it in buttons. Validation and getValue read that
 * list, so they see no buttons until render has run. Only RequireSelectedValidator instances take
 * part in validation, and they pass when at least one recorded button is checked. getValue returns
 * the text of the first checked button.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenix.pathaoformbuilder.R;
import com.ixdenix.pathaoformbuilder.form.Orientation;
import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;
import com.ixdenix.pathaoformbuilder.validators.RequireSelectedValidator;
import com.ixdenix.pathaoformbuilder.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class RadioGroup extends LinearLayout implements ValidatableFormComponent<String> {
    /**
     * Filled by render in builder order with the rendered RadioButtons; raw list, cast where read.
     */
    ArrayList buttons = new ArrayList();
    Builder builder;
    LinearLayout container;
    /**
     * The platform radio group that holds the buttons, so checking one unchecks the others.
     */
    android.widget.RadioGroup radioGroup;
    TextView title;
    TextView errorView;

    public RadioGroup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.e, this);
        title = findViewById(R.id.j);
        radioGroup = findViewById(R.id.f);
        container = findViewById(R.id.d);
        errorView = findViewById(R.id.i);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {

    }

    public void hideError() {
        errorView.setVisibility(GONE);
    }


    @Override
    public boolean isValid() {
        // Validators of any other type are ignored; with no RequireSelectedValidator the group is
        // always valid.
        for (Validator validator : (List<Validator>) Builder.getValidators(builder)) {
            if (validator instanceof RequireSelectedValidator) {
                int selectedCount = 0;
                for (FormComponent button : (ArrayList<FormComponent>) buttons) {
                    if (((RadioButton) button.getView()).isChecked()) {
                        selectedCount++;
                    }
                }
                // Fails when no recorded button is checked, which is also the case before render
                // has filled the list.
                if (selectedCount <= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void validate(boolean showError) {
        // Counts checked buttons for each RequireSelectedValidator; with showError false nothing
        // is shown or hidden.
        for (Validator validator : (List<Validator>) Builder.getValidators(builder)) {
            if (validator instanceof RequireSelectedValidator) {
                // alert of not selected
                int selectedCount = 0;
                for (FormComponent button : (ArrayList<FormComponent>) buttons) {
                    if (((RadioButton) button.getView()).isChecked()) {
                        selectedCount++;
                    }
                }
                if (showError) {
                    if (selectedCount <= 0) {
                        // The validator's message fills errorView and makes it visible.
                        showError(validator.getMessage());
                    } else {
                        // A selection hides the error line again.
                        hideError();
                    }
                }
            }
        }
    }

    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
    }

    @Override
    public void render() {
        if (!TextUtils.isEmpty(Builder.getTitle(builder))) {
            title.setText(Builder.getTitle(builder));
        }

        // text size
        if (builder.textSizeUnit.equals("sp")) {
            // The text size applies to the title only, not to the buttons.
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        } else {
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, builder.textSize);
        }

        CommonUtils.setMarginsDp(this, builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        CommonUtils.setPaddingDp(this, builder.marginLeft, builder.marginTop, builder.marginRight, builder.marginBottom);

        // set orientation
        if (Builder.getOrientation(builder) == Orientation.VERTICAL) {
            // VERTICAL stacks the buttons; HORIZONTAL, the builder default, and any other value
            // lay them in a row.
            radioGroup.setOrientation(VERTICAL);
        } else {
            radioGroup.setOrientation(HORIZONTAL);
        }

       // A null or empty title hides the title view so it takes no space.
       if (TextUtils.isEmpty(Builder.getTitle(builder))) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(Builder.getTitle(builder));
        }

        // add buttons
        for (FormComponent f : (List<FormComponent>) Builder.getButtons(builder)) {
            // The cast requires every builder entry to be a RadioButton; any other component
            // throws ClassCastException.
            RadioButton rb = (RadioButton) f;
            radioGroup.addView(rb);
            f.render();
            // Recording the button here is what makes it visible to isValid, validate and
            // getValue.
            buttons.add(f);
        }
    }

    @Override
    public String getFormId() {
        return Builder.getFormId(builder);
    }

    @Override
    public String getType() {
        return "radio_group";
    }

    @Override
    public String getValue() {
        // Returns the first non-empty value in order. With "Yes" unchecked and "No" checked, "Yes"
        // gives "" and is skipped, so "No" is returned; with none checked the result is "".
        for (FormComponent button : (ArrayList<FormComponent>) buttons) {
            if (!TextUtils.isEmpty((CharSequence) button.getValue())) {
                return (String) button.getValue();
            }
        }
        return "";
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttributes(context, attrs);
    }

    public RadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttributes(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * must be instance of not other form component except {@link RadioButton}
     */
    public static class Builder extends StyleBuilder<Builder, RadioGroup> {
        /**
         * Must be set before render, which iterates it; entries are expected to be RadioButton
         * instances.
         */
        private List buttons;
        private Orientation orientation = Orientation.HORIZONTAL;
        private String title;
        private String formId;
        /**
         * Raw list of Validator; only RequireSelectedValidator entries have any effect on the
         * group.
         */
        private List validators;

        public Builder(String formId) {
            this.formId = formId;
            validators = new ArrayList<Validator>();
        }

        public Builder setButtons(List buttons) {
            this.buttons = buttons;
            return this;
        }

        public Builder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addValidator(Validator validator) {
            validators.add(validator);
            return this;
        }

        public RadioGroup build(Context context) {
            final RadioGroup radioGroup = new RadioGroup(context);
            radioGroup.builder = this;
            return radioGroup;
        }

        static Orientation getOrientation(Builder builder) {
            return builder.orientation;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static List getButtons(Builder builder) {
            return builder.buttons;
        }

        static List getValidators(Builder builder) {
            return builder.validators;
        }

        static String getFormId(Builder builder) {
            return builder.formId;
        }
    }
}
