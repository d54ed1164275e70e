/*
 * Builds a single RadioButton from a JSON object string, reading the required form_id and the
 * optional text, selected and color_tint keys before applying shared style keys.
 * RadioGroupFormFactory calls it for each element of a group's childs array, passing each child
 * serialized back to text.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.formcomponents.RadioButton;

import org.json.JSONException;
import org.json.JSONObject;

public class RadioButtonFormFactory extends FormComponentFactory {
    public FormComponent buildRadioButton(Context context, String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        String id = jsonObject.getString("form_id");
        RadioButton.Builder builder = new RadioButton.Builder(id);
        if (!jsonObject.isNull("text"))
            builder.setText(jsonObject.getString("text"));
        if (!jsonObject.isNull("selected"))
            builder.setChecked(jsonObject.getBoolean("selected"));
        if (!jsonObject.isNull("color_tint"))
            builder.setTooltip(jsonObject.getString("color_tint"));
        applyStyle(builder, jsonString);
        return builder.build(context);
    }
}
