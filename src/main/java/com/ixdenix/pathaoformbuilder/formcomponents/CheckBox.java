/*
 * Single check box, configured by its Builder and drawn by render. Its value is its current text
 * when checked and an empty string otherwise; CheckBoxGroup relies on this to collect the selected
 * labels.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;

public class CheckBox extends AppCompatCheckBox implements FormComponent<String> {

    /**
     * Set only by Builder.build. It is null for a CheckBox made through a constructor, and then
     * render and getFormId throw NullPointerException.
     */
    Builder builder;

    public CheckBox(Context context) {
        super(context);
        initView();
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttributes(context, attrs);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initView() {

    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }


    @Override
    public void render() {
        if (!TextUtils.isEmpty(builder.label)) {
            setText(builder.label);
        }
        // Only ever checks the box. When checked is false, render leaves the current state alone,
        // so a tick the user made survives a later render.
        if (builder.checked) {
            setChecked(true);
        }
        if (builder.textSizeUnit.equals("sp")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, builder.textSize);
        }
        CommonUtils.setMarginsDp(this,
                builder.paddingLeft,
                builder.paddingTop,
                builder.paddingRight,
                builder.paddingBottom);
        CommonUtils.setPaddingDp(this,
                builder.marginLeft,
                builder.marginTop,
                builder.marginRight,
                builder.marginBottom);
    }

    @Override
    public String getFormId() {
        return builder.formId;
    }

    @Override
    public String getType() {
        return "checkbox";
    }

    @Override
    public String getValue() {
        // Reads the live widget, not the builder. Example: label "Tea" gives "Tea" when checked
        // and "" when unchecked.
        if (isChecked()) {
            return getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public View getView() {
        return this;
    }


    public static class Builder extends StyleBuilder<Builder, CheckBox> {

        private String formId;
        private String label;
        /**
         * Initial checked flag that render applies; defaults to false.
         */
        private boolean checked = false;


        public Builder(String formId) {
            this.formId = formId;
        }


        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        /**
         * The view keeps this builder by reference, so setter calls made after build change what
         * the next render draws.
         */
        public CheckBox build(Context context) {
            CheckBox view = new CheckBox(context);
            view.builder = this;
            return view;
        }
    }

}
