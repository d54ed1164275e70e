/*
 * A radio button form component configured by a nested Builder: build attaches the builder, and
 * render applies text, initial check, text size, tint and spacing. getValue returns the button's
 * text only while it is checked, and an empty string otherwise. RadioGroup relies on this to find
 * the selected answer.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;

public class RadioButton extends AppCompatRadioButton implements FormComponent<String> {

    /**
     * Set only by Builder.build; render and getFormId read it.
     */
    Builder builder;

    public RadioButton(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    private void initAttributes(Context context, AttributeSet attributeSet) {

    }

    @Override
    public void render() {
        if (!TextUtils.isEmpty(Builder.getText(builder))) {
            setText(Builder.getText(builder));
        }

        // render only ever checks the button; a false builder flag leaves any existing checked
        // state as it is.
        if(Builder.isChecked(builder)){
            setChecked(true);
        }

        // text size
        if (builder.textSizeUnit.equals("sp")) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, builder.textSize);
        }

        // When a tooltip colour is set, it tints the button while enabled, and disabled buttons
        // are grey. Color.parseColor throws for an unparsable string.
        if(!TextUtils.isEmpty(builder.tooltip)) {
            int[] colors = new int[] {
                    Color.GRAY,
                    Color.parseColor(builder.tooltip)
            };

            // ColorStateList uses the first state set that matches. A disabled button matches the
            // negated enabled entry and gets Color.GRAY; an enabled one gets the parsed colour.
            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_enabled}, // disabled
                    new int[] {  android.R.attr.state_enabled} // enabled
            };
            ColorStateList myList = new ColorStateList(states, colors);

            setButtonTintList(myList);
        }

        CommonUtils.setMarginsDp(this, builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        CommonUtils.setPaddingDp(this, builder.marginLeft, builder.marginTop, builder.marginRight, builder.marginBottom);
    }

    @Override
    public String getFormId() {
        return Builder.getFormId(builder);
    }

    @Override
    public String getType() {
        return "radio";
    }

    @Override
    public String getValue() {
        // E.g. a checked button labelled "Yes" gives "Yes" and unchecked gives "", so a non-empty
        // value marks a checked button unless its text is empty.
        if(isChecked()){
            return getText().toString();
        }
        return "";
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttributes(context, attrs);
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttributes(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }


    public static class Builder extends StyleBuilder<Builder, RadioButton> {
        private String text;
        private String formId;
        /**
         * Defaults to false, so a button starts unchecked unless setChecked(true) is called.
         */
        private boolean checked = false;

        public Builder(String formId) {
            this.formId = formId;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public RadioButton build(Context context) {
            final RadioButton radioButton = new RadioButton(context);
            radioButton.builder = this;
            return radioButton;
        }

        static String getText(Builder builder) {
            return builder.text;
        }

        static String getFormId(Builder builder) {
            return builder.formId;
        }

        static boolean isChecked(Builder builder) {
            return builder.checked;
        }
    }
}
