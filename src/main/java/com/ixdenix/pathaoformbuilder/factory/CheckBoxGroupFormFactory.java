/*
 * Builds a CheckBoxGroup from a JSON description. Each element of its childs array becomes a
 * CheckBox through CheckBoxFormFactory, and each min_selection entry of its validations array
 * becomes a RequireSelectedValidator. The order is title and orientation, then children, then
 * validators, then shared style keys, and finally build against the Context. A JSONException from
 * any child or validation entry propagates out, so one malformed child aborts the whole group.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.form.Orientation;
import com.ixdenix.pathaoformbuilder.formcomponents.CheckBoxGroup;
import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.validators.RequireSelectedValidator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckBoxGroupFormFactory extends FormComponentFactory {

    /**
     * Each child is serialized back to a string because buildCheckBox takes JSON text. The list
     * keeps array order and is handed over in one setChoices call, so an empty childs array yields
     * an empty list.
     */
    private void addCheckBoxes(Context context, CheckBoxGroup.Builder builder, JSONArray choices) throws JSONException {
        CheckBoxFormFactory factory = new CheckBoxFormFactory();
        List<FormComponent> checkBoxList = new ArrayList<FormComponent>();
        for (int i = 0; i < choices.length(); i++) {
            JSONObject choice = choices.getJSONObject(i);
            String choiceString = choice.toString();
            FormComponent checkBox = factory.buildCheckBox(context, choiceString);
            checkBoxList.add(checkBox);
        }
        builder.setChoices(checkBoxList);
    }

    private void applyValidations(CheckBoxGroup.Builder builder, JSONArray validations) throws JSONException {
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

    public FormComponent buildCheckBoxGroup(Context context, String jsonDescription) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonDescription);
        String id = jsonObject.getString("form_id");
        CheckBoxGroup.Builder builder = new CheckBoxGroup.Builder(id);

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
            addCheckBoxes(context, builder, jsonObject.getJSONArray("childs"));
        if (!jsonObject.isNull("validations"))
            applyValidations(builder, jsonObject.getJSONArray("validations"));

        applyStyle(builder, jsonDescription);
        return builder.build(context);

    }
}
