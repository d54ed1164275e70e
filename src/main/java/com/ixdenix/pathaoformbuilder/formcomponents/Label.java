/*
 * A text form component whose Builder holds the text, form id and click listener; build attaches
 * the builder, and render applies text, size, spacing, colours and click handling. After the text
 * is set, render can bold each word listed in the builder's options by finding it in the displayed
 * text. getValue reports the builder's text rather than what is on screen.
 */
package com.ixdenix.pathaoformbuilder.formcomponents;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdenix.pathaoformbuilder.form.Action;
import com.ixdenix.pathaoformbuilder.form.StyleBuilder;
import com.ixdenix.pathaoformbuilder.utils.CommonUtils;

import java.util.Arrays;

public class Label extends AppCompatTextView implements FormComponent<String> {

    /**
     * Set only by Builder.build; render and the getters read it.
     */
    Builder builder;

    public Label(Context context) {
        super(context);
    }

    @Override
    public void render() {

        if (!TextUtils.isEmpty(Builder.getText(builder))) {
            setText(Builder.getText(builder));
        }

        // text size
        if (builder.textSizeUnit.equals("sp")) {
            // Only the exact unit "sp" gets scaled pixels; any other unit string falls to dp in
            // the else branch.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, builder.textSize);
        }

        CommonUtils.setMarginsDp(this, builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
        CommonUtils.setPaddingDp(this, builder.marginLeft, builder.marginTop, builder.marginRight, builder.marginBottom);

        if (!TextUtils.isEmpty(builder.backgroundColor)) {
            setBackgroundColor(Color.parseColor(builder.backgroundColor));
        }

        if (!TextUtils.isEmpty(builder.textColor)) {
            setTextColor(Color.parseColor(builder.textColor));
        }

        // The Action listener takes no arguments, so the clicked view is not passed on; the
        // listener is looked up again at click time.
        if(Builder.getClickListener(builder) != null){
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Builder.getClickListener(builder).onClick();
                }
            });
        }

        // Bolding works on whatever text the view holds at this point, which is the builder text
        // when one was set.
        if(builder.options != null && builder.options.size() > 0){
            Log.i("Span", Arrays.toString(builder.options.toArray()));
            String text = getText().toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            for(int i=0; i <builder.options.size(); i++){
                // Each option must be a String or this cast throws ClassCastException.
                String word = (String) builder.options.get(i);
                // Only the first occurrence is bolded. In "Pay now, now" the option "now" gives
                // index 4 and a span from 4 to 7; an option that is not found gives -1 and is
                // skipped.
                int startIndex = text.indexOf(word);
                Log.i("Span", "startIndex: " + startIndex);
                if(startIndex != -1){
                    spannableStringBuilder.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            startIndex,
                            startIndex+word.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );
                }
            }
            // Replaces the plain text with the styled copy; with no options the text stays
            // unstyled.
            setText(spannableStringBuilder);
        }
    }

    @Override
    public String getFormId() {
        return Builder.getFormId(builder);
    }

    @Override
    public String getType() {
        return "label";
    }

    public Label(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getValue() {
        return Builder.getText(builder);
    }

    @Override
    public View getView() {
        return this;
    }

    public static class Builder extends StyleBuilder<Builder, Label> {
        private String text;
        private String formId;
        private boolean visible = true;
        private Action.OnClickListener clickListener;

        public Builder(String formId) {
            this.formId = formId;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Label build(Context context) {
            final Label label = new Label(context);
            label.builder = this;
            return label;
        }

        static String getText(Builder builder) {
            return builder.text;
        }

        static String getFormId(Builder builder) {
            return builder.formId;
        }

        static Action.OnClickListener getClickListener(Builder builder) {
            return builder.clickListener;
        }
    }
}
