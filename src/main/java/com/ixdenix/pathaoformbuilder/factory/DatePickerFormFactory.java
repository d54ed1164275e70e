/*
 * Builds a DatePicker from a JSON description. The optional hint, the initial, minimum and maximum
 * dates, the format, and the enable and future-date flags are copied to the builder when present.
 * The date values are passed on as raw strings without parsing here. Regex and required entries in
 * validations then become validators, and shared style keys are applied last.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.formcomponents.DatePicker;
import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.validators.RegexValidator;
import com.ixdenix.pathaoformbuilder.validators.RequiredValidator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatePickerFormFactory extends FormComponentFactory {

    /**
     * Entries are walked in array order, so validators are added in the same order they appear in
     * the JSON. Names other than regex and required are skipped.
     */
    private void applyValidations(DatePicker.Builder builder, JSONArray validations) throws JSONException {
        JSONObject validation;

        for (int i = 0; i < validations.length(); i++) {
            validation = validations.getJSONObject(i);
            if (validation.getString("name").equals("regex")) {
                String pattern = validation.getString("exp");
                String errorMsg = validation.getString("error_msg");

                // The literal exp value default_email is a keyword that is swapped for
                // RegexValidator.EMAIL_PATTERN. Any other exp is used as a regular expression
                // exactly as given; for example, exp ^\d+$ yields a validator on that pattern.
                if (pattern.equals("default_email")) {
                    pattern = RegexValidator.EMAIL_PATTERN;
                }

                RegexValidator regexValidator = new RegexValidator(pattern, errorMsg);
                builder.addValidator(regexValidator);

            } else if (validation.getString("name").equals("required")) {
                String errorMsg = validation.getString("error_msg");
                RequiredValidator restrictPatternValidation = new RequiredValidator(errorMsg);
                builder.addValidator(restrictPatternValidation);
            }
        }
    }

    public FormComponent buildDatePicker(Context context, String jsonDescription) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonDescription);
        // form_id is mandatory: a missing key throws JSONException before any builder is created.
        String id = jsonObject.getString("form_id");
        DatePicker.Builder builder = new DatePicker.Builder(id);
        if (!jsonObject.isNull("hints"))
            builder.setHint(jsonObject.getString("hints"));
        if (!jsonObject.isNull("default_date"))
            builder.setInitialDate(jsonObject.getString("default_date"));
        if (!jsonObject.isNull("min_date"))
            builder.setMinDate(jsonObject.getString("min_date"));
        if (!jsonObject.isNull("max_date"))
            builder.setMaxDate(jsonObject.getString("max_date"));
        if (!jsonObject.isNull("format"))
            builder.setDateFormat(jsonObject.getString("format"));
        if (!jsonObject.isNull("enable"))
            builder.setEnabled2(jsonObject.getBoolean("enable"));
        if (!jsonObject.isNull("future_date_enable"))
            builder.setFutureDateEnabled(jsonObject.getBoolean("future_date_enable"));
        if (!jsonObject.isNull("validations"))
            applyValidations(builder, jsonObject.getJSONArray("validations"));

        applyStyle(builder, jsonDescription);
        return builder.build(context);
    }
}
