/*
 * A compound address input that inflates a layout with a text field, an icon, clear, locate and
 * confirm buttons, a trailing icon and a progress bar, then applies XML attributes to those views.
 * Typing is debounced through a Handler, so the registered AddressFieldClickListener receives
 * queryAddress with the field's text once typing pauses. Taps on the three buttons are routed to
 * its clearText, locate and confirm callbacks. Both constructors must run initViews before
 * applyAttributes, because the attributes are written onto the inflated children.
 */
package com.ixdenix.lib.uikit.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixdenix.lib.uikit.R;
import com.ixdenix.lib.uikit.utils.AddressFieldClickListener;

public class AddressEditText extends RelativeLayout implements View.OnClickListener {
    EditText editText;
    ImageView icon;
    ImageView clearButton, trailingIcon;
    Button confirmButton;
    ProgressBar progressBar;
    ImageView locateButton;
    Context context;
    boolean focused = false, inEditingMode = false;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view; searchRunnable is both posted and cancelled through it.
     */
    Handler handler = new Handler();
    AddressFieldClickListener clickListener;
    /**
     * Reads the text when it runs, not when it is posted, so it reports the field's latest
     * content; without a listener it does nothing.
     */
    Runnable searchRunnable = () -> {
        if(clickListener!=null){
            clickListener.queryAddress(editText.getText().toString());
        }
    };

    public AddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyAttributes(context, attrs);
    }


    private void initViews() {
        inflate(getContext(), R.layout.g, this);
        editText = (EditText) findViewById(R.id.u);
        icon = (ImageView) findViewById(R.id.i);
        clearButton = (ImageView) findViewById(R.id.l);
        locateButton = (ImageView) findViewById(R.id.j);
        confirmButton = (Button) findViewById(R.id.c);
        trailingIcon = (ImageView) findViewById(R.id.o);
        progressBar = (ProgressBar) findViewById(R.id.s);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        setupTextWatcher();
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.X1);

        // Only attributes actually set in XML or a style appear in this index list, so unset ones
        // leave the layout's defaults alone.
        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attrType = a.getIndex(i);
            if (attrType == R.styleable.a2) {
                editText.setHint(a.getString(R.styleable.a2));
            }
            if (attrType == R.styleable.b2) {
                icon.setBackground(a.getDrawable(R.styleable.b2));
            }

            if(attrType == R.styleable.Z1){
                boolean enabled = a.getBoolean(R.styleable.Z1, false);
                if(enabled){
                    trailingIcon.setVisibility(VISIBLE);
                    // Y1 is read directly rather than through the index loop; if it is unset,
                    // getDrawable returns null and the trailing icon is shown with no background.
                    trailingIcon.setBackground(a.getDrawable(R.styleable.Y1));
                }
            }


        }
        // TypedArray instances are pooled by the framework, so the array must not be touched after
        // recycle.
        a.recycle();
    }

    public void setClickListener(AddressFieldClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Debounces typing: the query is reported 700 ms after the last change.
    public void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change cancels any pending query, and afterTextChanged reposts it, so only
                // the last change in a burst survives: edits at 0 ms and 300 ms yield a single
                // query at 1000 ms.
                if (handler != null) {
                    handler.removeCallbacks(searchRunnable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Programmatic setText calls, including clearing, also pass through this watcher
                // and schedule a query.
                handler.postDelayed(searchRunnable, 700);
            }
        });
    }


    public EditText getEditText() {
        return editText;
    }

    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    public boolean isFocused() {
        // Returns this class's own flag rather than the view's real focus state.
        return focused;
    }

    @Override
    public void onClick(View view) {
        // Without a listener every click is ignored, including the clear button, which then leaves
        // the text in place.
        if(clickListener != null) {
            int id = view.getId();
            if (id == R.id.l) {
                // Clearing through setText fires the text watcher, so a query with an empty string
                // follows 700 ms after clearText.
                editText.setText("");
                clickListener.clearText();
            } else if (id == R.id.j) {
                clickListener.locate();
            } else if (id == R.id.c) {
                clickListener.confirm();
            }
        }

    }

    public void setHints(String hint) {
        editText.setHint(hint);
    }

    public void setInEditingMode(boolean inEditingMode) {
        this.inEditingMode = inEditingMode;
    }

    public void setText(String text){
        this.editText.setText(text);
    }

    public AddressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        applyAttributes(context, attrs);
    }
}
