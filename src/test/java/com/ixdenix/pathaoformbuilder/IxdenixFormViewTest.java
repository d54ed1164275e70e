package com.ixdenix.pathaoformbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ixdenix.pathaoformbuilder.exceptions.InvalidJsonConfiguration;
import com.ixdenix.pathaoformbuilder.form.IxdenixFormView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxdenixFormViewTest {

    private static String config(boolean firstSelected) {
        return "[{\"type\":\"radio_group\",\"form_id\":\"vehicle\",\"title\":\"Vehicle\","
                + "\"childs\":[{\"form_id\":\"bike\",\"text\":\"Bike\",\"selected\":" + firstSelected + "},"
                + "{\"form_id\":\"car\",\"text\":\"Car\"}],"
                + "\"validations\":[{\"name\":\"min_selection\",\"count\":1,\"error_msg\":\"Pick one\"}]},"
                + "{\"type\":\"label\",\"form_id\":\"note\",\"text\":\"Hello\"},"
                + "{\"type\":\"unknown\",\"form_id\":\"skipped\"}]";
    }

    private static IxdenixFormView form(String json) throws InvalidJsonConfiguration {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IxdenixFormView form = new IxdenixFormView(activity, null);
        form.loadConfiguration(json);
        return form;
    }

    @Test
    public void aFormBuiltFromItsFieldsValidatesAndReturnsItsState() throws Exception {
        IxdenixFormView valid = form(config(true));
        // The unknown type adds no component.
        assertEquals(2, valid.getFormSize());
        assertTrue(valid.isValid());
        JSONArray data = valid.getFormData();
        JSONObject vehicle = data.getJSONObject(0);
        assertEquals("vehicle", vehicle.getString("form_id"));
        assertEquals("Bike", vehicle.getString("form_value"));
        assertEquals("Hello", data.getJSONObject(1).getString("form_value"));

        assertFalse(form(config(false)).isValid());
    }

    @Test
    public void aDisabledDateThatMissesItsPatternIsInvalidAndOpensNoPicker() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IxdenixFormView form = new IxdenixFormView(activity, null);
        form.loadConfiguration("[{\"type\":\"date_picker\",\"form_id\":\"day\",\"enable\":false,\"default_date\":\"2026-01-10\","
                + "\"validations\":[{\"name\":\"regex\",\"exp\":\"\\\\d{2}/\\\\d{2}/\\\\d{4}\",\"error_msg\":\"Pick a day\"}]}]");
        assertFalse(form.isValid());

        form.getComponent(0).getView().findViewById(com.ixdenix.datepicker.R.id.i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aCheckBoxGivenAsSelectedShowsCheckedAndIsSent() throws Exception {
        IxdenixFormView form = form("[{\"type\":\"checkbox_group\",\"form_id\":\"drinks\","
                + "\"childs\":[{\"form_id\":\"tea\",\"text\":\"Tea\",\"selected\":true},"
                + "{\"form_id\":\"milk\",\"text\":\"Milk\"}]}]");
        assertEquals("[Tea]", form.getFormData().getJSONObject(0).get("form_value").toString());
    }

    @Test(expected = InvalidJsonConfiguration.class)
    public void aFieldWithoutItsIdIsRejected() throws Exception {
        form("[{\"type\":\"radio_group\"}]");
    }
}
