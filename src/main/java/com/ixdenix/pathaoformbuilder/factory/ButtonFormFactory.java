/*
 * Turns a JSON object string into a Button component. The optional text and enable keys are copied
 * to the builder only when present and not null, and then the shared style keys are applied before
 * the button is built against the given Context.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.content.Context;

import com.ixdenix.pathaoformbuilder.formcomponents.Button;
import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonFormFactory extends FormComponentFactory {

    public FormComponent buildButton(Context context, String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        // getString throws JSONException when form_id is missing, so every button description must
        // carry one.
        String id = jsonObject.getString("form_id");
        Button.Builder builder = new Button.Builder(id);
        if (!jsonObject.isNull("text"))
            builder.setValue(jsonObject.getString("text"));
        if (!jsonObject.isNull("enable"))
            builder.setVisible(jsonObject.getBoolean("enable"));

        applyStyle(builder, jsonString);
        return builder.build(context);
    }
}
