/*
 * Base class for the component factories, supplying applyStyle, which each factory here calls on
 * its builder just before building. applyStyle reparses the same JSON string and copies the
 * optional shared keys font_size, unit, padding, margin, bold, background_color, foreground_color
 * and bold_span onto a StyleBuilder. It returns that same builder instance.
 */
package com.ixdenix.pathaoformbuilder.factory;

import android.util.Log;

import com.ixdenix.pathaoformbuilder.form.StyleBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FormComponentFactory {
    public StyleBuilder applyStyle(StyleBuilder builder, String jsonString) {
        // A JSONException anywhere in this block is caught and printed, not thrown. Keys handled
        // before the failing one stay applied and later ones are skipped; for example, a padding
        // object missing bottom keeps font_size and unit but drops margin and the colors.
        try {
            JSONObject json = new JSONObject(jsonString);

            Log.i("BEFORE", "Worked");
            if (!json.isNull("font_size"))
                builder.setTextSize(json.getInt("font_size"));
            Log.i("AFTER", "Worked");
            if (!json.isNull("unit"))
                builder.setTextSizeUnit(json.getString("unit"));
            // Once present, padding and margin must each hold all four integer keys: top, left,
            // right and bottom.
            if (!json.isNull("padding")) {
                JSONObject jsonPadding = json.getJSONObject("padding");
                int top = jsonPadding.getInt("top");
                int left = jsonPadding.getInt("left");
                int right = jsonPadding.getInt("right");
                builder.setMargins(top, jsonPadding.getInt("bottom"), left, right);
            }
            if (!json.isNull("margin")) {
                JSONObject jsonMargin = json.getJSONObject("margin");
                int top = jsonMargin.getInt("top");
                int left = jsonMargin.getInt("left");
                int right = jsonMargin.getInt("right");
                builder.setPadding(top, jsonMargin.getInt("bottom"), left, right);
            }

            if (!json.isNull("bold"))
                builder.setSelectable(json.getBoolean("bold"));
            if (!json.isNull("background_color")) {
                Log.i("INSIDE", "Worked");
                builder.setBackgroundColor(json.getString("background_color"));
            }
            if (!json.isNull("foreground_color"))
                builder.setTextColor(json.getString("foreground_color"));
            if (!json.isNull("bold_span")) {
                JSONArray jsonArray = json.getJSONArray("bold_span");
                // An empty bold_span array passes null, not an empty list, to setOptions.
                ArrayList<String> options = null;
                if (jsonArray.length() > 0) {
                    options = new ArrayList<String>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        options.add(jsonArray.getString(i));
                    }
                }
                builder.setOptions(options);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return builder;
    }

}
