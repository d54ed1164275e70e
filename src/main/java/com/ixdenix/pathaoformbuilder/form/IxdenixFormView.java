/*
 * Builds an Android form from a JSON array of component descriptions and keeps the resulting
 * components in order. loadConfiguration picks a factory for each entry by its "type" string and
 * adds each built component to the list. renderComponents then attaches each view to the inflated
 * container and draws it. The components list is the shared state behind validation, data export
 * and size. isValid and setErrorsVisible act only on components that implement
 * ValidatableFormComponent, while getFormData turns every component into an id, value and type
 * record.
 */
package com.ixdenix.pathaoformbuilder.form;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixdenix.pathaoformbuilder.R;
import com.ixdenix.pathaoformbuilder.exceptions.InvalidJsonConfiguration;
import com.ixdenix.pathaoformbuilder.factory.ButtonFormFactory;
import com.ixdenix.pathaoformbuilder.factory.CheckBoxGroupFormFactory;
import com.ixdenix.pathaoformbuilder.factory.DatePickerFormFactory;
import com.ixdenix.pathaoformbuilder.factory.InputFieldFormFactory;
import com.ixdenix.pathaoformbuilder.factory.LabelFormFactory;
import com.ixdenix.pathaoformbuilder.factory.RadioGroupFormFactory;
import com.ixdenix.pathaoformbuilder.factory.TimePickerFormFactory;
import com.ixdenix.pathaoformbuilder.formcomponents.FormComponent;
import com.ixdenix.pathaoformbuilder.formcomponents.ValidatableFormComponent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IxdenixFormView extends LinearLayout implements IxdenixForm {

    LinearLayout container;
    /**
     * Kept in insertion order; getComponent, getFormData and renderComponents all walk it in that
     * order.
     */
    ArrayList<FormComponent> components = new ArrayList<>();

    public IxdenixFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews runs first so that container exists before any component is loaded into it.
        initViews();
        initAttributes(context, attrs);
    }

    public IxdenixFormView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAttributes(context, attrs);
    }

    private void initViews() {
        // Inflates the layout with this view as its parent, so its children attach here; container
        // can be found only after this call.
        View.inflate(getContext(), R.layout.d, this);
        container = findViewById(R.id.a);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

    }

    /**
     * Only records the component; it appears on screen after renderComponents runs.
     */
    public void addComponent(FormComponent component) {
        this.components.add(component);
    }

    public FormComponent getComponent(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getFormSize() - 1.
        return components.get(index);
    }

    /**
     * Stops at the first validatable component that fails. Components without validation count as
     * valid, so an empty form returns true. Shows no errors; setErrorsVisible does that.
     */
    public boolean isValid() {
        for (FormComponent component : components) {
            if (component instanceof ValidatableFormComponent) {
                if (!((ValidatableFormComponent) component).isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void renderComponents() {
        for (FormComponent component : components) {
            // Attaches and then renders each component in list order, so the order on screen
            // matches the order in which components were added.
            container.addView(component.getView());
            component.render();
        }
    }

    public void loadConfiguration(String formJsonConfig)
            throws InvalidJsonConfiguration {
        try {
            // A null or empty string is rejected before parsing. This exception is not caught by
            // the JSONException handler below, so it reaches the caller unchanged.
            if (TextUtils.isEmpty(formJsonConfig)) throw new InvalidJsonConfiguration("Empty Configuration");
            // The top level must be a JSON array; an object or malformed text raises
            // JSONException, which is rewrapped below.
            JSONArray config = new JSONArray(formJsonConfig);
            for (int i = 0; i < config.length(); i++) {
                JSONObject jsonObject = config.getJSONObject(i);
                // getString throws JSONException when "type" is missing. A type that matches none
                // of the seven strings below adds nothing and is skipped without error.
                String type = jsonObject.getString("type");
                if (type.equals("date_picker")) {
                    // Each factory gets the entry re-serialized as a string, plus the container's
                    // context. Example: an entry with "type":"label" reaches only
                    // LabelFormFactory.
                    addComponent(new DatePickerFormFactory().buildDatePicker(container.getContext(), jsonObject.toString()));
                }
                if (type.equals("time_picker")) {
                    addComponent(new TimePickerFormFactory().buildTimePicker(container.getContext(), jsonObject.toString()));
                }
                if (type.equals("input_field")) {
                    addComponent(new InputFieldFormFactory().buildInputField(container.getContext(), jsonObject.toString()));
                }
                if (type.equals("radio_group")) {
                    addComponent(new RadioGroupFormFactory().buildRadioGroup(container.getContext(), jsonObject.toString()));
                }
                if (type.equals("checkbox_group")) {
                    addComponent(new CheckBoxGroupFormFactory().buildCheckBoxGroup(container.getContext(), jsonObject.toString()));
                }
                if (type.equals("button")) {
                    addComponent(new ButtonFormFactory().buildButton(container.getContext(), jsonObject.toString()));
                }
                if (type.equals("label")) {
                    addComponent(new LabelFormFactory().buildLabel(container.getContext(), jsonObject.toString()));
                }
            }
            // Runs once, after every entry is built. If a parse error happens part way through,
            // the earlier components stay in the list but this call renders none of them.
            renderComponents();
        } catch (JSONException e) {
            throw new InvalidJsonConfiguration(e.getLocalizedMessage());
        }
    }

    /**
     * Produces one object per component in list order. Example: a date picker with id dob yields
     * {"form_id":"dob","form_value":<picker value>,"form_type":"date_picker"}.
     */
    public JSONArray getFormData() throws InvalidJsonConfiguration {
        try {
            JSONArray array = new JSONArray();
            for (FormComponent component : components) {
                JSONObject obj = new JSONObject();
                obj.put("form_id", component.getFormId());
                obj.put("form_value", component.getValue());
                obj.put("form_type", component.getType());
                array.put(obj);
            }
            return array;
        } catch (JSONException e) {
            throw new InvalidJsonConfiguration(e.getLocalizedMessage());
        }
    }

    public int getFormSize() {
        return components.size();
    }

    /**
     * Passes the flag to each validatable component's validate, and each component decides what
     * the flag does; CheckBoxGroup, for example, shows or hides its error only when the flag is
     * true.
     */
    public void setErrorsVisible(boolean visible) {
        for (FormComponent component : components) {
            if (component instanceof ValidatableFormComponent) {
                ((ValidatableFormComponent) component).validate(visible);
            }
        }
    }
}
