/*
 * Draws a floating hint label that moves and resizes between a lowered and a raised position.
 * animateHintUp and animateHintDown each build two 167 ms linear animators, one on text size and
 * one on vertical translation, and play them together. Each reports its start and end through the
 * single listener held in listener. Sizes and offsets are read once from dimension resources at
 * construction, and applyStateColor picks the text color from a state code.
 */
package com.ixdenix.inputfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class HintView extends AppCompatTextView {

  /**
   * Resting translation of the lowered hint; the raised position is this value minus hintOffsetY.
   */
  private float hintTranslationY;
  private float hintOffsetY;
  /**
   * Both text sizes are kept after pxToDp, in the units then handed to the textSize property
   * setter.
   */
  private float smallTextSize;
  private float largeTextSize;
  /**
   * Shared by all four animators, so the size and position changes of one call end together.
   */
  private final int animationDuration = 167;
  /**
   * Null until setListener is called; every callback checks for null, so the animations also run
   * without a listener.
   */
  private HintsTranslationAnimationListener listener;

  public HintView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadDimensions();
  }

  public HintView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadDimensions();
  }

  private void loadDimensions() {
    // Resources return pixels; only the two text sizes are converted below, while the translation
    // values stay in pixels for TRANSLATION_Y.
    hintTranslationY = getContext().getResources().getDimension(R.dimen.b);
    hintOffsetY = getContext().getResources().getDimension(R.dimen.a);
    smallTextSize = getContext().getResources().getDimension(R.dimen.d);
    largeTextSize = getContext().getResources().getDimension(R.dimen.c);
    smallTextSize = pxToDp(smallTextSize);
    largeTextSize = pxToDp(largeTextSize);
  }

  /**
   * Moves the hint from its current getY() to hintTranslationY - hintOffsetY while the text size
   * goes from smallTextSize to largeTextSize.
   */
  public void animateHintUp() {
    ObjectAnimator hintSmaller = ObjectAnimator.ofFloat(this, "textSize", smallTextSize,
        largeTextSize);
    hintSmaller.setDuration(animationDuration);

    ObjectAnimator hintUp = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getY(),
        hintTranslationY - hintOffsetY).setDuration(animationDuration);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(hintSmaller, hintUp);
    animatorSet.setInterpolator(new LinearInterpolator());
    // The listener sits on the size animator only; both animators start together with the same
    // duration, so its start and end stand for the whole set.
    hintSmaller.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (listener != null) {
          listener.onHintRaiseStart();
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (listener != null) {
          listener.onHintRaiseEnd();
        }
      }
    });
    animatorSet.start();
  }

  /**
   * Moves the hint from its current getY() to hintTranslationY while the text size goes from
   * largeTextSize back to smallTextSize.
   */
  public void animateHintDown() {
    ObjectAnimator hintLarger = ObjectAnimator.ofFloat(this, "textSize", largeTextSize,
        smallTextSize);
    hintLarger.setDuration(animationDuration);

    ObjectAnimator hintDown = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getY(),
        hintTranslationY).setDuration(animationDuration);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(hintLarger, hintDown);
    animatorSet.setInterpolator(new LinearInterpolator());
    hintLarger.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (listener != null) {
          listener.onHintDropStart();
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (listener != null) {
          listener.onHintDropEnd();
        }
      }
    });
    animatorSet.start();
  }

  public void setListener(HintsTranslationAnimationListener listener) {
    this.listener = listener;
  }

  /**
   * Divides by display density, e.g. 48 px at density 2.0 gives 24; any exception while reaching
   * the resources yields 0.
   */
  public float pxToDp(float px) {
    try {
      return px / getContext().getResources().getDisplayMetrics().density;
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Codes 0 and 1 use the same color resource, 2 uses Color.RED, and any other code leaves the
   * current color unchanged; TextInputLayoutField passes its state constants here.
   */
  public void applyStateColor(int state) {
    switch (state) {
      case 0:
        setTextColor(ContextCompat.getColor(getContext(), R.color.c));
        break;
      case 1:
        setTextColor(ContextCompat.getColor(getContext(), R.color.c));
        break;
      case 2:
        setTextColor(Color.RED);
        break;
      default:
        break;
    }
  }

  /**
   * Package-private, so only code in this package can implement it; the raise pair comes from
   * animateHintUp and the drop pair from animateHintDown.
   */
  interface HintsTranslationAnimationListener {
    void onHintRaiseStart();

    void onHintRaiseEnd();

    void onHintDropStart();

    void onHintDropEnd();
  }
}
