/*
 * A form field whose text is set from a 12-hour time dialog, configured by a nested Builder. After
 * build attaches the builder, render sets the hint. When the builder is enabled, render also makes
 * a tap on the container open a TimePickerDialog that starts at the current time. The chosen time
 * is written into the field as text such as "01:30 pm". Validators read that text, and a FormState
 * value records whether an error is showing so that a later passing check can clear it.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdenix.inputfield.TextInputLayoutField;
import com.ixdenix.pathaoformbuilder.R;
import com.ixdenix.pathaoformbuilder.form.FormState;
import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;
import com.ixdenix.pathaoformbuilder.validators.Validator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePicker extends RelativeLayout implements ValidatableFormComponent<String>, View.OnClickListener {
    TextInputLayoutField inputLayout;
    Builder builder;
    /**
     * NORMAL after init and reset, ERROR while showError's message is visible.
     */
    FormState state;
    LinearLayout container;
    int trimMode = 1;

    public TimePicker(Context context) {
        super(context);
        init();
    }

    /**
     * Only render calls this, and only for an enabled builder, so a disabled picker never opens
     * the dialog from the container.
     */
    private void bindClick() {
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });
    }

    private void init() {
        View.inflate(getContext(), R.layout.f, this);
        inputLayout = findViewById(R.id.h);
        container = findViewById(R.id.e);
        state = FormState.NORMAL;
        trimMode = CommonUtils.dpToPx(trimMode, getContext());

    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
    }


    public void reset() {
        inputLayout.refreshState();
        state = FormState.NORMAL;
    }


    /**
     * Every validator decides validity here, as in validate.
     */
    @Override
    public boolean isValid() {
        for (Validator validator : (List<Validator>) Builder.getValidators(builder)) {
            // Stops at the first failing validator and checks the text untrimmed; unlike validate,
            // it never changes the error state.
            if (!validator.validate(inputLayout.getText().toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the validators whatever showError is, in order, and stops at the first failure, whose
     * message is shown.
     */
    @Override
    public void validate(boolean showError) {
        for (Validator validator : (List<Validator>) Builder.getValidators(builder)) {
            if (!validator.validate(inputLayout.getText().toString())) {
                showError(validator.getMessage());
                return;
            } else {
                // A passing validator clears a showing error before later ones run, so if a later
                // one fails, its message replaces the cleared one.
                if (state == FormState.ERROR) {
                    reset();
                }
            }
        }
    }

    @Override
    public void render() {
        // A null or empty hint clears any hint the layout had.
        if (!TextUtils.isEmpty(Builder.getHint(builder))) {
            inputLayout.setHints(Builder.getHint(builder));
        } else {
            inputLayout.setHints("");
        }
        CommonUtils.setMarginsDp(this, builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        CommonUtils.setPaddingDp(this, builder.marginLeft, builder.marginTop, builder.marginRight, builder.marginBottom);

        // Enabled pickers get the container click that opens the dialog; disabled ones are only
        // marked disabled and get no listener.
        if(Builder.isEnabled(builder)){
            this.setEnabled(true);
            bindClick();
        }else{
            this.setEnabled(false);
        }
        // The text field does not take focus on touch, so the time comes from the dialog, not the
        // keyboard.
        inputLayout.getEditText().setFocusableInTouchMode(false);

    }

    @Override
    public String getFormId() {
        return Builder.getFormId(builder);
    }

    @Override
    public String getType() {
        return "time_picker";
    }

    public void showError(String error) {
        inputLayout.showError(error);
        state = FormState.ERROR;
    }

    public void showTimePicker() {
        // The dialog opens at the current hour and minute, read in the 0 to 23 form the dialog
        // constructor takes.
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The false flag passed after the minute asks for a 12-hour dialog, matching the am/pm
        // text written back.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker timePicker, int selectedHour, int selectedMinute) {

                // Converts the dialog's 0 to 23 hour to 12-hour text: 0:05 becomes "12:05 am",
                // 12:00 becomes "12:00 pm" and 13:30 becomes "01:30 pm".
                int hour = selectedHour % 12;
                inputLayout.setText(String.format("%02d:%02d %s", hour == 0 ? 12 : hour, selectedMinute, selectedHour < 12 ? "am" : "pm"));

            }
        }, hour, minute, false);
        timePickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Checks the builder's enabled flag, so the dialog opens only for an enabled picker.
        if(Builder.isEnabled(builder)){
            showTimePicker();
        }
    }

    @Override
    public String getValue() {
        // Returns the text as the dialog wrote it, e.g. "07:45 am", untrimmed.
        return inputLayout.getText().toString();
    }


    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttributes(context, attrs);
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttributes(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }


    public static class Builder extends StyleBuilder<TimePicker.Builder, TimePicker> {

        private String hint;
        private boolean enabled = true; // default to true
        private String formId;
        /**
         * Raw list of Validator, run in insertion order by isValid and validate.
         */
        private List validators;

        public Builder(String formId) {
            this.formId = formId;
            validators = new ArrayList<>();
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }


        public Builder addValidator(Validator validator) {
            validators.add(validator);
            return this;
        }

        public TimePicker build(Context context) {
            final TimePicker navbar = new TimePicker(context);
            navbar.builder = this;
            return navbar;
        }

        static String getHint(Builder builder) {
            return builder.hint;
        }

        static String getFormId(Builder builder) {
            return builder.formId;
        }

        static List getValidators(Builder builder) {
            return builder.validators;
        }

        static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }
    }


}
