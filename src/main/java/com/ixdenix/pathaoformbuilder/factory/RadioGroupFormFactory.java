/*
 * Builds a RadioGroup from a JSON description. Each element of its childs array becomes a
 * RadioButton through RadioButtonFormFactory, and each min_selection entry of its validations
 * array becomes a RequireSelectedValidator. The order is title and orientation, then buttons, then
 * validators, then shared style keys, and finally build against the Context. A JSONException from
 * any child or validation entry propagates out, so one malformed button aborts the whole group.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.form.Orientation;
import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.formcomponents.RadioGroup;
import com.ixdenix.pathaoformbuilder.validators.RequireSelectedValidator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioGroupFormFactory extends FormComponentFactory {
    /**
     * Each child is serialized back to a string because buildRadioButton takes JSON text. The list
     * keeps array order and is passed in one setButtons call, so an empty childs array yields an
     * empty list.
     */
    private void addRadioButtons(Context context, RadioGroup.Builder builder, JSONArray choices) throws JSONException {
        RadioButtonFormFactory factory = new RadioButtonFormFactory();
        List<FormComponent> radioButtonList = new ArrayList<FormComponent>();
        for (int i = 0; i < choices.length(); i++) {
            JSONObject choice = choices.getJSONObject(i);
            String choiceString = choice.toString();
            FormComponent radioButton = factory.buildRadioButton(context, choiceString);
            radioButtonList.add(radioButton);
        }
        builder.setButtons(radioButtonList);
    }

    private void applyValidations(RadioGroup.Builder builder, JSONArray validations) throws JSONException {
        JSONObject validation;

        for (int i = 0; i < validations.length(); i++) {
            validation = validations.getJSONObject(i);

            // Entries with any other name are skipped silently, but getString still throws if an
            // entry has no name key.
            if (validation.getString("name").equals("min_selection")) {
                // the count must be present, but its value is not applied
                validation.getInt("count");
                String errorMsg = validation.getString("error_msg");
                RequireSelectedValidator spinnerValidator = new RequireSelectedValidator(errorMsg);
                builder.addValidator(spinnerValidator);
            }
        }
    }

    public FormComponent buildRadioGroup(Context context, String jsonDescription) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonDescription);
        String id = jsonObject.getString("form_id");
        RadioGroup.Builder builder = new RadioGroup.Builder(id);

        if (!jsonObject.isNull("title"))
            builder.setTitle(jsonObject.getString("title"));

        if (!jsonObject.isNull("orientation")) {
            // Any value other than exactly vertical, including a typo or different case, selects
            // HORIZONTAL. An absent or null orientation leaves it unset here.
            if (jsonObject.getString("orientation").equals("vertical")) {
                builder.setOrientation(Orientation.VERTICAL);
            } else {
                builder.setOrientation(Orientation.HORIZONTAL);
            }
        }
        if (!jsonObject.isNull("childs"))
            addRadioButtons(context, builder, jsonObject.getJSONArray("childs"));
        if (!jsonObject.isNull("validations"))
            applyValidations(builder, jsonObject.getJSONArray("validations"));
        applyStyle(builder, jsonDescription);
        return builder.build(context);
    }
}
