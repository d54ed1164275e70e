/*
 * Builds an outlined text field whose hint label floats up when the field is opened. The
 * constructor inflates the layout, wires listeners, hides the EditText and then applies XML
 * attributes. A container click raises the hint, whose raise-start callback shows and focuses the
 * EditText, and then asks for the soft keyboard. Losing focus with no text drops the hint, whose
 * drop-start callback hides the EditText again. The state field drives the outline, counter and
 * hint colors through applyState, and the error state set by showError lasts until refreshState
 * resets it.
 */
package com.ixdenix.inputfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextInputLayoutField extends LinearLayout implements TextInputLayoutFieldProtocol {

  /**
   * Kept so refreshState can bring it back after showError has put an error message on the same
   * line.
   */
  private String assistiveText = "";
  private ImageView rightIcon;
  private ImageView leftIcon;
  private HintView hintView;
  private TextView assistiveTextView;
  private TextView counterView;
  private EditText editText;
  private boolean counterEnabled;
  /**
   * One of STATE_NORMAL, STATE_FOCUSED or STATE_ERROR; the same value is the color code given to
   * HintView.
   */
  private int state = STATE_NORMAL;
  /**
   * Set only by setDrawableRight; tells refreshState whether the right icon may stay visible after
   * an error.
   */
  private boolean hasRightDrawable;
  /**
   * 0 means the counter shows a bare length with no limit.
   */
  private int maxLength = 0;

  public TextInputLayoutField(Context context, AttributeSet attrs) {
    super(context, attrs);

    initViews();
    readAttributes(context, attrs);
  }

  public TextInputLayoutField(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews();
    readAttributes(context, attrs);
  }

  /**
   * Runs before readAttributes, so every attribute handler can rely on the child views being
   * found. The post defers the focus check until after the constructor, by which time
   * readAttributes has set selectedOnAppear.
   */
  private void initViews() {
    View.inflate(getContext(), R.layout.a, this);
    setOrientation(VERTICAL);

    container = findViewById(R.id.d);
    editText = findViewById(R.id.a);
    hintView = findViewById(R.id.f);
    assistiveTextView = findViewById(R.id.e);
    counterView = findViewById(R.id.g);
    rightIcon = findViewById(R.id.b);
    leftIcon = findViewById(R.id.c);

    attachListeners();

    // Starts with the EditText invisible and unfocused, matching the lowered hint.
    hideEditText();
    applyState();

    container.post(this::clearFocusIfNotSelected);
  }

  /**
   * Handles only attributes present in the XML, in the order getIndex reports them, so side
   * effects such as setText raising the hint follow that order rather than the order of the checks
   * here.
   */
  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.a);
    for (int i = 0; i < typedArray.getIndexCount(); i++) {
      int typedIndex = typedArray.getIndex(i);
      if (typedIndex == R.styleable.j) {
        hintView.setText(typedArray.getString(R.styleable.j));
      }
      if (typedIndex == R.styleable.o) {
        setText(typedArray.getString(R.styleable.o));
      }
      if (typedIndex == R.styleable.c) {
        assistiveText = typedArray.getString(R.styleable.c);
        showAssistiveText(assistiveText);
      }
      // Setting a maximum also installs the watcher that refreshes the counter on typing; without
      // this attribute the counter text is never updated as the user types.
      if (typedIndex == R.styleable.e) {
        maxLength = typedArray.getInt(R.styleable.e, 0);
        setCounterMaxLength(maxLength);
        addCounterWatcher();
      }
      if (typedIndex == R.styleable.d) {
        counterEnabled = typedArray.getBoolean(R.styleable.d, false);
        if (counterEnabled) {
          showCounter();
        }
      }
      if (typedIndex == R.styleable.m) {
        setMaxLines(typedArray.getInt(R.styleable.m, 0));
      }
      if (typedIndex == R.styleable.h) {
        setDrawableRight(typedArray.getDrawable(R.styleable.h));
      }
      if (typedIndex == R.styleable.g) {
        setDrawableLeft(typedArray.getDrawable(R.styleable.g));
      }
      if (typedIndex == R.styleable.b) {
        setInputType(typedArray.getInt(R.styleable.b, InputType.TYPE_CLASS_TEXT));
      }
      if (typedIndex == R.styleable.l) {
        setEnabled(typedArray.getBoolean(R.styleable.l, true));
      }
      if (typedIndex == R.styleable.f) {
        setCursorVisible(typedArray.getBoolean(R.styleable.f, true));
      }
      if (typedIndex == R.styleable.i) {
        errorIconVisible = typedArray.getBoolean(R.styleable.i, true);
      }
      if (typedIndex == R.styleable.k) {
        hintColorEnabled = typedArray.getBoolean(R.styleable.k, true);
      }
      if (typedIndex == R.styleable.n) {
        selectedOnAppear = typedArray.getBoolean(R.styleable.n, false);
        // setSelectedOnAppear is called only for true, since false is already the default.
        if (selectedOnAppear) {
          setSelectedOnAppear(selectedOnAppear);
        }
      }
    }
    typedArray.recycle();
  }

  private void attachListeners() {
    container.setOnClickListener(this::onContainerClick);

    editText.setOnFocusChangeListener(this::onEditFocusChanged);

    // Only the start callbacks act: the EditText appears as the hint begins rising and is hidden
    // as the hint begins falling.
    hintView.setListener(new HintView.HintsTranslationAnimationListener() {
      @Override
      public void onHintRaiseStart() {
        showEditTextAndFocus();
      }

      @Override
      public void onHintRaiseEnd() {

      }

      @Override
      public void onHintDropStart() {
        hideEditText();
      }

      @Override
      public void onHintDropEnd() {

      }
    });
  }

  /**
   * With text present the hint is not animated again and only focus moves to the end of the text.
   */
  private void onContainerClick(View v) {

    if (!enabled) {
      return;
    }

    if (hasText()) {
      focusEditTextAtEnd();
      return;
    }

    // hasFocus is true when the container or any child, including the EditText, holds focus, which
    // stops a second raise while the field is active.
    if (!v.hasFocus()) {
      hintView.animateHintUp();
      scheduleShowKeyboard();
    }
  }

  /**
   * Focus changes never overwrite an error state; only refreshState or another showError changes
   * it. The hint drop on blur still happens in every state.
   */
  private void onEditFocusChanged(View v, boolean hasFocus) {
    if (state != STATE_ERROR) {
      state = hasFocus ? STATE_FOCUSED : STATE_NORMAL;
      applyState();
    }
    if (!hasFocus) {
      restoreHintIfEmpty();
    }
  }

  private void restoreHintIfEmpty() {
    if (!hasText()) {
      hintView.animateHintDown();

    }
  }

  private void hideEditText() {
    editText.setVisibility(INVISIBLE);
    editText.clearFocus();
  }

  private void showEditTextAndFocus() {
    editText.setVisibility(VISIBLE);
    focusEditTextAtEnd();
  }

  private void showAssistiveText(String text) {
    assistiveTextView.setVisibility(VISIBLE);
    assistiveTextView.setText(text);
    assistiveTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.c));
  }

  /**
   * The 250 ms delay outlasts the 167 ms hint animation; the no-argument Handler posts to the
   * looper of the calling thread.
   */
  private void scheduleShowKeyboard() {
    new Handler().postDelayed(this::showSoftKeyboard, 250);
  }

  /**
   * Placing the selection at the text length puts the cursor after the last character, e.g. index
   * 5 for "hello".
   */
  private void focusEditTextAtEnd() {
    editText.requestFocus();
    editText.setSelection(editText.getText().length());
  }

  private void addCounterWatcher() {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        updateCounter();
      }
    });
  }

  /**
   * Shows "12/40" for 12 characters with maxLength 40, or just "12" when maxLength is 0.
   */
  private void updateCounter() {
    final int length = this.editText.getText().toString().length();
    counterView.setText(maxLength > 0 ? (length + "/" + maxLength) : String.valueOf(length));
  }

  /**
   * The hint color is skipped only when the state is error and hintColorEnabled is false, so the
   * hint then keeps its previous color.
   */
  private void applyState() {
    if (hintColorEnabled || this.state != STATE_ERROR) {
      hintView.applyStateColor(this.state);
    }
    switch (this.state) {
      case STATE_NORMAL:
        applyStateColors(R.color.b, R.color.c);
        break;
      case STATE_FOCUSED:
        applyStateColors(R.color.a, R.color.c);
        break;
      case STATE_ERROR: {
        final int errorColor = R.color.d;
        applyStateColors(errorColor, errorColor);
      }
      break;
    }
  }

  private void applyStateColors(int strokeColorResource, int textColorResource) {
    // This is a stroke width of 1 dp in pixels, not a color.
    int color = dpToPx(1);
    // The container background must be a GradientDrawable, or this cast throws ClassCastException.
    GradientDrawable drawable = (GradientDrawable) container.getBackground();
    drawable.setStroke(color, ContextCompat.getColor(getContext(), strokeColorResource));
    counterView.setTextColor(ContextCompat.getColor(getContext(), textColorResource));
  }

  /**
   * Rounds to nearest by adding 0.5 before truncating, e.g. 1 dp at density 2.75 gives 3.25 and so
   * 3 px; any exception yields 0.
   */
  private int dpToPx(float dp) {
    try {
      return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5);
    } catch (Exception e) {
      return 0;
    }
  }

  private void showSoftKeyboard() {
    try {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
          Context.INPUT_METHOD_SERVICE);
      // Any failure here, such as a missing input method service, is printed and otherwise
      // ignored.
      imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void clearFocusIfNotSelected() {
    if (!selectedOnAppear) {
      clearEditFocus();
    }
  }

  private boolean hasText() {
    final String text = editText.getText().toString();
    return !TextUtils.isEmpty(text);
  }

  /**
   * HintView.applyStateColor receives these codes directly, so its cases must use the same values.
   */
  private static final int STATE_NORMAL = 0;
  private static final int STATE_FOCUSED = 1;
  private static final int STATE_ERROR = 2;

  /**
   * Stored by setEnabled and read by the container click and appear-focus handlers.
   */
  private boolean enabled = true;
  private RelativeLayout container;
  private boolean selectedOnAppear = false;
  private boolean errorIconVisible = true;
  private boolean hintColorEnabled = true;

  private void clearEditFocus() {
    editText.clearFocus();
  }

  /**
   * Clears any error: the state is recomputed from the EditText focus alone, and the assistive
   * line is restored or hidden.
   */
  public void refreshState() {
    if (hasAssistiveText()) {
      showAssistiveText(assistiveText);
    } else {
      assistiveTextView.setVisibility(GONE);
    }
    if (!hasRightDrawable) {
      rightIcon.setVisibility(GONE);
    }
    state = editText.hasFocus() ? STATE_FOCUSED : STATE_NORMAL;
    applyState();
  }

  private boolean hasAssistiveText() {
    return !TextUtils.isEmpty(assistiveText);
  }

  public void showCounter() {
    counterEnabled = true;
    counterView.setVisibility(VISIBLE);
  }

  /**
   * The right icon is shown here even when no drawable was set; refreshState hides it again unless
   * setDrawableRight was used.
   */
  public void showError(String error) {
    assistiveTextView.setTextColor(Color.RED);
    assistiveTextView.setVisibility(VISIBLE);
    assistiveTextView.setText(error);
    if (errorIconVisible) {
      rightIcon.setVisibility(VISIBLE);
    }
    state = STATE_ERROR;
    applyState();
  }

  public ImageView getDrawableLeft() {
    return leftIcon;
  }

  public ImageView getDrawableRight() {
    return rightIcon;
  }

  public EditText getEditText() {
    return editText;
  }

  /**
   * Returns the text of the assistive or error line, not of the floating hint; setHints writes the
   * hint instead.
   */
  public CharSequence getHints() {
    return assistiveTextView.getText();
  }

  public Editable getText() {
    return editText.getText();
  }

  public void setAssistiveText(String assistiveText) {
    this.assistiveText = assistiveText;
    showAssistiveText(assistiveText);
  }

  /**
   * Replaces any existing input filters with a single length filter, then refreshes the counter at
   * once.
   */
  public void setCounterMaxLength(int maxLength) {
    this.maxLength = maxLength;
    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    updateCounter();
  }

  public void setCursorVisible(boolean visible) {
    editText.setCursorVisible(visible);
  }

  public void setDrawableLeft(Drawable icon) {
    leftIcon.setVisibility(View.VISIBLE);
    leftIcon.setImageDrawable(icon);
  }

  public void setDrawableRight(Drawable icon) {
    rightIcon.setVisibility(VISIBLE);
    rightIcon.setImageDrawable(icon);
    hasRightDrawable = true;
  }

  /**
   * Disabling turns off touch focus on the EditText and makes container clicks and the appear
   * focus do nothing.
   */
  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    editText.setFocusableInTouchMode(enabled);
  }

  public void setHints(String hint) {
    hintView.setText(hint);
  }

  public void setInputType(int inputType) {
    editText.setInputType(inputType);
  }

  /**
   * 0 leaves the EditText as it is, matching the attribute default; 1 switches it to single-line
   * mode.
   */
  public void setMaxLines(int maxLines) {
    if (maxLines == 0) {
      return;
    }
    if (maxLines == 1) {
      editText.setSingleLine();
    } else {
      editText.setMaxLines(maxLines);
    }
  }

  /**
   * The layout listener removes itself first, so it runs only once, on the first layout pass after
   * this call.
   */
  public void setSelectedOnAppear(boolean selected) {
    selectedOnAppear = selected;
    if (!selectedOnAppear) {
      return;
    }
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!enabled) {
          return;
        }
        focusEditTextAtEnd();
        hintView.animateHintUp();
        scheduleShowKeyboard();
      }
    });
  }

  /**
   * The hint is raised only from the normal state; in the focused or error state the text is set
   * without animating the hint.
   */
  public void setText(String text) {
    if (state == STATE_NORMAL) {
      hintView.animateHintUp();
    }
    editText.setText(text);
  }
}
