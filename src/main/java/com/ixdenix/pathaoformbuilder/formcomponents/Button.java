/*
 * Form button whose label, text size, colors, spacing and click callback come from its Builder.
 * Builder.build creates the view and attaches itself to it, and render copies those settings onto
 * the widget, so render must come after build. getValue returns the configured label, reported
 * with the type "button".
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.ixdenix.pathaoformbuilder.form.Action;
import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;

public class Button extends AppCompatButton implements FormComponent<String> {

    Builder builder;

    /**
     * A Button made directly has no builder, so render or the getters would then throw
     * NullPointerException.
     */
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void render() {
        if (!TextUtils.isEmpty(builder.value)) {
            setText(builder.value);
        }
        // Only the exact string "sp" selects scaled pixels; any other unit string is applied as
        // dp.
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
        if (!TextUtils.isEmpty(builder.backgroundColor)) {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot read,
            // such as "#12"; the text color is parsed the same way.
            setBackgroundColor(Color.parseColor(builder.backgroundColor));
        }
        if (!TextUtils.isEmpty(builder.textColor)) {
            setTextColor(Color.parseColor(builder.textColor));
        }
        if (builder.onClickListener != null) {
            // Wraps the no-argument callback in Android's listener, which reads
            // builder.onClickListener at tap time. If the callback is null when render runs, no
            // listener is installed.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.onClickListener.onClick();
                }
            });
        }
    }

    @Override
    public String getFormId() {
        return builder.formId;
    }

    @Override
    public String getType() {
        return "button";
    }

    @Override
    public String getValue() {
        // Returns the configured label, not anything the user entered.
        return builder.value;
    }

    @Override
    public View getView() {
        return this;
    }


    public static class Builder extends StyleBuilder<Builder, Button> {

        private String formId;
        private String value;
        private boolean visible = true;
        private Action.OnClickListener onClickListener;

        public Builder(String formId) {
            this.formId = formId;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Button build(Context context) {
            Button view = new Button(context);
            view.builder = this;
            return view;
        }
    }

}
