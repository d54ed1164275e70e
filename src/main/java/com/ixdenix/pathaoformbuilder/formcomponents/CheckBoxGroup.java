/*
 * Groups check boxes under an optional title in a flow layout and reports the labels of the ticked
 * ones. The Builder carries the title, orientation, choice components and validators. render
 * places each choice in the flow layout and records it in checkBoxes, which isValid, validate and
 * getValue then read, so they see no boxes until render has run. RequireSelectedValidator is the
 * only validator acted on, and it demands at least one ticked box.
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

import org.apmem.tools.layouts.FlowLayout;

public class CheckBoxGroup extends LinearLayout implements ValidatableFormComponent<ArrayList<String>> {

    Builder builder;

    FlowLayout flowLayout;
    TextView titleView;
    TextView errorView;

    LinearLayout optionsContainer;

    /**
     * Filled only by render. Before that it is empty, so with a require-selected rule isValid
     * returns false and getValue returns an empty list.
     */
    ArrayList<FormComponent> checkBoxes = new ArrayList<>();

    public CheckBoxGroup(Context context) {
        super(context);
        initView();
    }

    public CheckBoxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttributes(context, attrs);
    }

    public CheckBoxGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttributes(context, attrs);
    }

    private void initView() {
        // Inflates the group layout into this view; the title, flow layout, options container and
        // error view are its children, looked up right after.
        inflate(getContext(), R.layout.a, this);
        titleView = findViewById(R.id.j);
        flowLayout = findViewById(R.id.c);
        optionsContainer = findViewById(R.id.d);
        errorView = findViewById(R.id.i);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

    }


    public void hideError() {
        errorView.setVisibility(GONE);
    }

    @Override
    public boolean isValid() {
        // Validators of any other class are skipped, so they never make the group invalid.
        // Example: one RequireSelectedValidator and boxes A, B and C with none ticked gives false;
        // ticking B gives true.
        for (Validator validator : builder.validators) {
            if (validator instanceof RequireSelectedValidator) {
                int selectedCount = 0;
                for (FormComponent component : checkBoxes) {
                    // Every recorded component must be a CheckBox view, or this cast throws
                    // ClassCastException.
                    if (((CheckBox) component.getView()).isChecked()) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void validate(boolean flag) {
        // Counts ticks the same way isValid does, but when flag is false it changes nothing: it
        // neither hides nor shows the error.
        for (Validator validator : builder.validators) {
            if (validator instanceof RequireSelectedValidator) {
                int selectedCount = 0;
                for (FormComponent component : checkBoxes) {
                    if (((CheckBox) component.getView()).isChecked()) {
                        selectedCount++;
                    }
                }
                if (flag) {
                    if (selectedCount > 0) {
                        hideError();
                    } else {
                        // Shows the validator's own message in the error view.
                        showError(validator.getMessage());
                    }
                }
            }
        }
    }

    public void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(VISIBLE);
    }

    @Override
    public void render() {
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        }
        // The text size applies only to the title; each CheckBox sets its own size in its render.
        if (builder.textSizeUnit.equals("sp")) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, builder.textSize);
        }
        CommonUtils.setMarginsDp(this,
                builder.paddingLeft,
                builder.paddingTop,
                builder.paddingRight,
                builder.paddingBottom);
        CommonUtils.setPaddingDp(this,
                builder.marginLeft,
                builder.marginTop,
                builder.marginRight,
                builder.marginBottom);
        // Any value other than VERTICAL, including null, gives a horizontal flow.
        if (builder.orientation == Orientation.VERTICAL) {
            flowLayout.setOrientation(FlowLayout.VERTICAL);
        } else {
            flowLayout.setOrientation(FlowLayout.HORIZONTAL);
        }
        // A null or empty title hides the title view as GONE, so it takes no space.
        if (TextUtils.isEmpty(builder.title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(builder.title);
        }

        // Each choice must be a CheckBox. It is added to the flow layout, drawn, and then recorded
        // in checkBoxes in the order setChoices gave. A null choices list throws
        // NullPointerException here.
        for (FormComponent component : (List<FormComponent>) builder.options2) {
            CheckBox checkBox = (CheckBox) component;
            flowLayout.addView(checkBox);
            component.render();
            checkBoxes.add(component);
        }
    }

    @Override
    public String getFormId() {
        return builder.formId;
    }

    @Override
    public String getType() {
        return "checkbox_group";
    }

    @Override
    public ArrayList<String> getValue() {
        // Collects the text of each ticked box in order. Unticked boxes (empty value) are skipped,
        // and so are ticked boxes with empty text. Example: A and C ticked gives ["A", "C"].
        ArrayList<String> checkeds = new ArrayList<>();
        for (FormComponent component : checkBoxes) {
            if (!TextUtils.isEmpty((String) component.getValue())) {
                checkeds.add((String) component.getValue());
            }
        }
        return checkeds;
    }

    @Override
    public View getView() {
        return this;
    }


    public static class Builder extends StyleBuilder<Builder, CheckBoxGroup> {

        private String formId;
        private String title;
        private Orientation orientation = Orientation.HORIZONTAL;
        /**
         * Raw list of choice components, expected to be CheckBox instances; it is separate from
         * the inherited options field.
         */
        private List options2;
        private java.util.List<Validator> validators;

        public Builder(String formId) {
            this.formId = formId;
            // Starts empty, so a group with no validators is always valid.
            validators = new ArrayList<>();
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setChoices(java.util.List options) {
            this.options2 = options;
            return this;
        }

        public CheckBoxGroup build(Context context) {
            CheckBoxGroup view = new CheckBoxGroup(context);
            view.builder = this;
            return view;
        }

        public Builder addValidator(Validator validator) {
            this.validators.add(validator);
            return this;
        }

    }

}
