/*
 * Builds a single CheckBox from a JSON object string. It reads the required form_id, uses the
 * optional text as the label and the optional selected flag as the initial checked state, then
 * applies the shared style keys. The build method is package-private and is reached through the
 * checkbox group factory.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.formcomponents.CheckBox;
import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckBoxFormFactory extends FormComponentFactory {

    FormComponent buildCheckBox(Context context, String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        String id = jsonObject.getString("form_id");
        CheckBox.Builder builder = new CheckBox.Builder(id);
        if (!jsonObject.isNull("text"))
            builder.setLabel(jsonObject.getString("text"));
        if (!jsonObject.isNull("selected"))
            builder.setChecked(jsonObject.getBoolean("selected"));
        applyStyle(builder, jsonString);
        return builder.build(context);
    }
}
