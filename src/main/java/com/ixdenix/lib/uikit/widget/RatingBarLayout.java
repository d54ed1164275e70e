/*
 * A horizontal row of equally weighted star images whose count, drawables, initial rate and fill
 * mode come from XML attributes. The constructor reads the attributes, builds one ImageView child
 * per star, then applies the initial rate, so the children and drawable lists exist before any
 * later setRate call. A click on a star goes through setRate, which updates selection and
 * drawables and notifies the listener, then through animateStars. Both index stars with
 * getChildAt, so they rely on the stars being the layout's first totalRate children.
 */
package com.ixdenix.lib.uikit.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixdenix.lib.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class RatingBarLayout extends LinearLayout {


  private OnRateChangeListener rateChangeListener;


  /**
   * currentRate is a 1-based star position, with 0 meaning no star is selected. totalRate is the
   * star count and also the layout's weight sum.
   */
  private int currentRate = 0, totalRate;

  private Drawable selectedDrawable, unselectedDrawable;
  /**
   * Per-position drawable lists of totalRate entries each, holding either one array item per star
   * or the same single drawable repeated.
   */
  private ArrayList selectedDrawables = new ArrayList(),
      unselectedDrawables = new ArrayList();

  /**
   * enableAnimation starts false and is only changed through its setter. viewOnly and fillToRate
   * are overwritten from attributes, and fillToRate defaults to true there.
   */
  private boolean enableAnimation, viewOnly, fillToRate = false;

  public RatingBarLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RatingBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs, defStyleAttr);
  }

  private void buildStars() {
    setWeightSum(totalRate);

    for (int i = 0; i < totalRate; i++) {
      ImageView imageView = new ImageView(getContext());
      applyUnselectedDrawable(imageView, i);
      LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
      layoutParams.weight = 1;
      // Ids start at 1 so a clicked star's id equals the rate it stands for, e.g. the third star
      // has id 3 and sets rate 3.
      imageView.setId(i + 1);
      imageView.setLayoutParams(layoutParams);

      imageView.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          if (viewOnly) {
            return;
          }
          setRate(v.getId());
          animateStars(v.getId());
        }
      });
      addView(imageView);
    }
  }

  /**
   * Reads one drawable per star from the first totalRate items of the array, in star order.
   */
  private void loadDrawables(ArrayList container, TypedArray typedArray) {
    for (int i = 0; i < totalRate; i++) {
      container.add(typedArray.getDrawable(i));
    }
  }

  private void fillDrawables(ArrayList container, Drawable drawable) {
    for (int i = 0; i < totalRate; i++) {
      container.add(drawable);
    }
  }

  private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.c2);
    selectedDrawable = typedArray.getDrawable(R.styleable.h2);
    int unselectedRateDrawablesRes =
        typedArray.getResourceId(R.styleable.j2, 0);
    int selectedRateDrawablesRes =
        typedArray.getResourceId(R.styleable.g2, 0);

    unselectedDrawable = typedArray.getDrawable(R.styleable.i2);
    totalRate = typedArray.getInteger(R.styleable.d2, 0);

    int initialRate = typedArray.getInteger(R.styleable.e2, 0);

    fillToRate = typedArray.getBoolean(R.styleable.f2, true);

    viewOnly = typedArray.getBoolean(R.styleable.k2, false);

    if (unselectedRateDrawablesRes != 0) {
      TypedArray unselectRatedDr = getResources().obtainTypedArray(unselectedRateDrawablesRes);
      loadDrawables(unselectedDrawables, unselectRatedDr);
      unselectRatedDr.recycle();
    } else {
      fillDrawables(unselectedDrawables, unselectedDrawable);
    }

    if (selectedRateDrawablesRes != 0) {
      TypedArray selectedRatedDr = getResources().obtainTypedArray(selectedRateDrawablesRes);
      loadDrawables(selectedDrawables, selectedRatedDr);
      selectedRatedDr.recycle();
    } else {
      fillDrawables(selectedDrawables, selectedDrawable);
    }

    typedArray.recycle();
    // Stars are built and the initial rate applied inside the constructor, before a listener can
    // be set, so the initial rate never reaches a listener. An initial rate of 0 equals
    // currentRate, so setRate skips it and the unselected drawables from buildStars stay.
    buildStars();
    setRate(initialRate);
  }

  private void applySelectedDrawable(ImageView imageView, int position) {
    imageView.setImageDrawable((Drawable) selectedDrawables.get(position));
  }

  private void applyUnselectedDrawable(ImageView imageView, int position) {
    imageView.setImageDrawable((Drawable) unselectedDrawables.get(position));
  }

  /**
   * Each of the first toPosition stars, clamped to totalRate, shrinks from full size to 0 and
   * grows back once, all at the same time. It does nothing unless setEnableAnimation(true) was
   * called.
   */
  public void animateStars(int toPosition) {
    if (!enableAnimation) {
      return;
    }
    toPosition = Math.min(toPosition, totalRate);
    List<Animator> animators = new ArrayList<>();
    AnimatorSet animatorSet = new AnimatorSet();
    for (int i = 0; i < toPosition; i++) {
      View child = getChildAt(i);
      ValueAnimator scaleAnimatorX =
          ObjectAnimator.ofFloat(child, "scaleX", 1.0f, 0);
      ValueAnimator scaleAnimatorY =
          ObjectAnimator.ofFloat(child, "scaleY", 1.0f, 0);
      scaleAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
      scaleAnimatorX.setRepeatCount(1);

      scaleAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
      scaleAnimatorY.setRepeatCount(1);

      animators.add(scaleAnimatorX);
      animators.add(scaleAnimatorY);
    }
    animatorSet.playTogether(animators);
    animatorSet.start();
  }

  public int getCurrentRate() {
    return currentRate;
  }

  public int getTotalRate() {
    return totalRate;
  }


  public interface OnRateChangeListener {
    void onRateChanged(int currentRate);
  }

  public void setRate(int rate) {
    // Repeated values and rates above totalRate are ignored. A rate of 0 clears every star.
    if (rate == currentRate || rate > totalRate) {
      return;
    }
    currentRate = rate;

    for (int i = 0; i < totalRate; i++) {
      View view = getChildAt(i);

      boolean selected;
      if (fillToRate) {
        // With fillToRate, every star up to the rate is selected, e.g. rate 3 of 5 selects
        // positions 0 to 2. Otherwise only position rate - 1 is selected.
        selected = i <= currentRate - 1;
      } else {
        selected = i == currentRate - 1;
      }
      view.setSelected(selected);
      if (view.isSelected()) {
        // Every selected star shows the selected drawable for position rate - 1, not for its own
        // position. With per-star drawables, rate 3 gives all three filled stars the third
        // drawable, while unselected stars keep their own position's drawable.
        applySelectedDrawable((ImageView) view, rate - 1);
      } else {
        applyUnselectedDrawable((ImageView) view, i);
      }
    }

    // Called for every accepted change, whether it comes from a click or from code.
    if (rateChangeListener != null) {
      rateChangeListener.onRateChanged(currentRate);
    }
  }

  public void setEnableAnimation(boolean enableAnimation) {
    this.enableAnimation = enableAnimation;
  }

  public void setOnRateChangeListener(
      OnRateChangeListener rateChangeListener) {
    this.rateChangeListener = rateChangeListener;
  }

  public void setViewOnly(boolean viewOnly) {
    this.viewOnly = viewOnly;
  }
}
