/*
 * Builds a Label from a JSON object string. form_id is required, the optional text sets the label
 * text, and the optional enable flag is passed to setVisible. Shared style keys are then applied
 * and the label is built against the Context.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.formcomponents.Label;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelFormFactory extends FormComponentFactory {

    public FormComponent buildLabel(Context context, String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        String id = jsonObject.getString("form_id");
        Label.Builder builder = new Label.Builder(id);
        if (!jsonObject.isNull("text"))
            builder.setText(jsonObject.getString("text"));
        if (!jsonObject.isNull("enable"))
            builder.setVisible(jsonObject.getBoolean("enable"));
        applyStyle(builder, jsonString);
        return builder.build(context);
    }
}
