/*
 * Builds an InputField from a JSON description. It copies the optional text, enable and editable
 * flags, hint and hint color, keyboard type, maximum character count and maximum line count onto
 * the builder. It then turns validations entries into validators and applies shared style keys
 * last. Three validation names are recognized (regex, required and restricted_pattern), and any
 * other name is ignored. A JSONException from a malformed key or entry is thrown out of
 * buildInputField, except inside applyStyle, which swallows its own.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.form.KeyboardType;
import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.formcomponents.InputField;
import com.ixdenix.pathaoformbuilder.validators.RegexValidator;
import com.ixdenix.pathaoformbuilder.validators.RequiredValidator;
import com.ixdenix.pathaoformbuilder.validators.RestrictedPatternValidator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputFieldFormFactory extends FormComponentFactory {
    private  void applyValidations(InputField.Builder builder, JSONArray validations) throws JSONException {
        JSONObject validation;
        // One validator is added per recognized entry, in entry order, so two required entries add
        // two RequiredValidators.
        for (int i = 0; i < validations.length(); i++) {
            validation = validations.getJSONObject(i);
            if (validation.getString("name").equals("regex")) {
                String pattern = validation.getString("exp");
                String errorMsg = validation.getString("error_msg");

                // default_email selects EMAIL_PATTERN and also sets trim mode 1 on the builder,
                // which the picker factories do not do. Any other exp is passed through as a
                // literal regular expression.
                if (pattern.equals("default_email")) {
                    pattern = RegexValidator.EMAIL_PATTERN;
                    builder.setTrimMode(1);
                }
                RegexValidator regexValidator = new RegexValidator(pattern, errorMsg);
                builder.addValidator(regexValidator);

            } else if (validation.getString("name").equals("required")) {
                String errorMsg = validation.getString("error_msg");
                RequiredValidator restrictPatternValidation = new RequiredValidator(errorMsg);
                builder.addValidator(restrictPatternValidation);

            } else if (validation.getString("name").equals("restricted_pattern")) {
                String errorMsg = validation.getString("error_msg");
                RestrictedPatternValidator restrictPatternValidation = new RestrictedPatternValidator(errorMsg);

                // restricted_data is optional. When it is absent, null or an empty array,
                // setRestrictedWords is never called and the validator is added with only its
                // error message. Each element is read with getString, so the word list keeps JSON
                // order.
                if (!validation.isNull("restricted_data")) {
                    JSONArray restrictedDataList = validation.getJSONArray("restricted_data");
                    if (restrictedDataList != null && restrictedDataList.length() > 0) {
                        List<String> restrictedData = new ArrayList<String>();
                        for (int j = 0; j < restrictedDataList.length(); j++) {
                            restrictedData.add(restrictedDataList.getString(j));
                        }
                        restrictPatternValidation.setRestrictedWords(restrictedData);
                    }
                }
                builder.addValidator(restrictPatternValidation);
            }
        }
    }

    public FormComponent buildInputField(Context context, String jsonDescription) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonDescription);
        String id = jsonObject.getString("form_id");
        InputField.Builder builder = new InputField.Builder(id);
        if (!jsonObject.isNull("text"))
            builder.setText(jsonObject.getString("text"));
        if (!jsonObject.isNull("enable"))
            builder.setEnabled(jsonObject.getBoolean("enable"));
        if (!jsonObject.isNull("hints"))
            builder.setHint(jsonObject.getString("hints"));
        if (!jsonObject.isNull("hints_color"))
            builder.setHintColor(jsonObject.getString("hints_color"));
        if (!jsonObject.isNull("editable"))
            builder.setEditable(jsonObject.getBoolean("editable"));
        if (!jsonObject.isNull("keyboard")) {
            // Only the exact string number selects KeyboardType.Number. Any other present value,
            // such as phone or email, falls back to TEXT.
            if (jsonObject.getString("keyboard").equals("number"))
                builder.setKeyboardType(KeyboardType.Number);
            else
                builder.setKeyboardType(KeyboardType.TEXT);
        }
        if (!jsonObject.isNull("max_character"))
            builder.setMaxLength(jsonObject.getInt("max_character"));
        if (!jsonObject.isNull("max_line"))
            builder.setMaxLines(jsonObject.getInt("max_line"));
        if (!jsonObject.isNull("validations"))
            applyValidations(builder, jsonObject.getJSONArray("validations"));
        applyStyle(builder, jsonDescription);
        return builder.build(context);
    }
}
