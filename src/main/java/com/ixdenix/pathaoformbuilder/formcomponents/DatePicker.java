/*
 * Date field that drives a picker widget from its Builder and validates the picked value.
 * Builder.build attaches itself to the view. render pushes the initial date, hint, future-date
 * switch, spacing and enabled state to the widget, and getValue reads the widget directly. The
 * state field records whether an error is on display: showError writes the message into the picker
 * and sets ERROR, and validate resets the picker when a validator passes while that state is set.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixdenix.datepicker.IxdenixDatePickerWidget;
import com.ixdenix.pathaoformbuilder.R;
import com.ixdenix.pathaoformbuilder.form.FormState;
import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;
import com.ixdenix.pathaoformbuilder.validators.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Date field wrapping IxdenixDatePickerWidget. Its value is whatever string the widget returns.
 */
public class DatePicker extends RelativeLayout implements ValidatableFormComponent<String> {

    Builder builder;
    IxdenixDatePickerWidget picker;

    /**
     * Starts as null, not NORMAL; only showError and reset change it, and validate reacts only to
     * ERROR.
     */
    FormState state;

    public DatePicker(Context context) {
        super(context);
        initView();
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttributes(context, attrs);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttributes(context, attrs);
    }

    private void initView() {
        inflate(getContext(), R.layout.b, this);
        picker = findViewById(R.id.b);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

    }

    /**
     * Calls the widget's clear and marks the field as having no error shown; validate calls it
     * after an error.
     */
    public void reset() {
        picker.clear();
        state = FormState.NORMAL;
    }

    /**
     * Every validator decides validity here, as in validate.
     */
    @Override
    public boolean isValid() {
        for (Validator validator : builder.validators) {
            // With no validators the field is valid; each validator sees the widget's current
            // value.
            if (!validator.validate(picker.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flag is ignored, so errors are shown whatever is passed. Validators run in order and
     * stop at the first failure, whose message is shown.
     */
    @Override
    public void validate(boolean flag) {
        for (Validator validator : builder.validators) {
            if (!validator.validate(picker.getValue())) {
                showError(validator.getMessage());
                return;
            } else {
                // Reached for each passing validator. If an earlier call left an error showing,
                // reset clears the picker and sets NORMAL before the later validators run.
                if (state == FormState.ERROR) {
                    reset();
                }
            }
        }
    }

    public void showError(String message) {
        // The message is written into the picker itself; this component has no separate error
        // view.
        picker.setText(message);
        state = FormState.ERROR;
    }

    @Override
    public void render() {
        // The date string is passed together with the builder's format, which is "dd/MM/yyyy"
        // unless setDateFormat changed it, so the two must match.
        if (!TextUtils.isEmpty(builder.initialDate)) {
            picker.setDate(builder.initialDate, builder.dateFormat);
        }
        // An unset hint is pushed as an empty string, replacing any hint the widget already had.
        if (!TextUtils.isEmpty(builder.hint)) {
            picker.setHint(builder.hint);
        } else {
            picker.setHint("");
        }
        // Defaults to true, so future dates are allowed unless the builder turns them off.
        picker.setFutureDateEnable(builder.futureDateEnabled);
        CommonUtils.setMarginsDp(
                this,
                builder.paddingLeft,
                builder.paddingTop,
                builder.paddingRight,
                builder.paddingBottom);
        CommonUtils.setPaddingDp(
                this,
                builder.marginLeft,
                builder.marginTop,
                builder.marginRight,
                builder.marginBottom
        );
        // Applies to this container and the picker, based on setEnabled2.
        setEnabled(builder.enabled);
        picker.setEnable(builder.enabled);
    }

    @Override
    public String getFormId() {
        return builder.formId;
    }

    @Override
    public String getType() {
        return "date_picker";
    }

    /**
     * Read from the widget each time, so it reflects the user's latest pick rather than
     * initialDate.
     */
    @Override
    public String getValue() {
        return picker.getValue();
    }

    @Override
    public View getView() {
        return this;
    }

    public static class Builder extends StyleBuilder<Builder, DatePicker> {

        private String formId;
        private String hint;
        private String initialDate;
        /**
         * Used only together with initialDate during render.
         */
        private String dateFormat = "dd/MM/yyyy";
        private String minDate;
        private String maxDate;
        private boolean enabled = true;
        private boolean futureDateEnabled = true;
        private List<Validator> validators;


        /**
         * Validators start empty, so isValid returns true until addValidator is called.
         */
        public Builder(String formId) {
            this.formId = formId;
            validators = new ArrayList<>();
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInitialDate(String initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(String minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(String maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setEnabled2(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
            return this;
        }

        public Builder setFutureDateEnabled(boolean enabled) {
            this.futureDateEnabled = enabled;
            return this;
        }


        /**
         * The view keeps this builder by reference, so setter calls made after build affect the
         * next render.
         */
        public DatePicker build(Context context) {
            DatePicker view = new DatePicker(context);
            view.builder = this;
            return view;
        }

        public Builder addValidator(Validator validator) {
            this.validators.add(validator);
            return this;
        }
    }
}
