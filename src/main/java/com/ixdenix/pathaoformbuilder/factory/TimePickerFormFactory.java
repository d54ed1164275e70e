/*
 * Builds a TimePicker from a JSON description. It copies the optional hint and enable flag to the
 * builder, turns regex and required entries in validations into validators, then applies shared
 * style keys before building. Unlike the date picker factory, it reads no initial value, bounds or
 * format.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.formcomponents.TimePicker;
import com.ixdenix.pathaoformbuilder.validators.RegexValidator;
import com.ixdenix.pathaoformbuilder.validators.RequiredValidator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimePickerFormFactory extends FormComponentFactory {

    private void applyValidations(TimePicker.Builder builder, JSONArray validations) throws JSONException {
        JSONObject validation;

        // Entries are processed in array order and unrecognized names are skipped, but every entry
        // must still carry a name string.
        for (int i = 0; i < validations.length(); i++) {
            validation = validations.getJSONObject(i);
            if (validation.getString("name").equals("regex")) {
                String pattern = validation.getString("exp");
                String errorMsg = validation.getString("error_msg");

                // default_email is replaced by EMAIL_PATTERN, and any other exp is used as given.
                // Unlike the input field factory, no trim mode is set here.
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

    public FormComponent buildTimePicker(Context context, String jsonDescription) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonDescription);
        String id = jsonObject.getString("form_id");
        TimePicker.Builder builder = new TimePicker.Builder(id);
        if (!jsonObject.isNull("hints"))
            builder.setHint(jsonObject.getString("hints"));
        if (!jsonObject.isNull("enable"))
            builder.setEnabled(jsonObject.getBoolean("enable"));
        if (!jsonObject.isNull("validations"))
            applyValidations(builder, jsonObject.getJSONArray("validations"));

        applyStyle(builder, jsonDescription);
        return builder.build(context);
    }
}
