/*
 * A square, padded image view that works as a one-way selectable toggle. A click selects it if it
 * is not already selected, and only then passes the click to the listener given through
 * setOnClickListener. Each call to setSelected recolors the current drawable with the selected or
 * unselected tint. Sizes, padding, tints and background come from resources read once in init,
 * which both constructors call after super.
 */
package com.ixdenix.lib.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixdenix.lib.uikit.R;

public class PlaceTypeImageView extends AppCompatImageView {

  int selectedTint = Color.WHITE;
  int unselectedTint = Color.GRAY;
  OnClickListener clickListener;

  int defaultSize;
  int padding;


  public PlaceTypeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public PlaceTypeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Runs after the superclass constructor, so these resource values replace the WHITE and GRAY
   * field defaults before any click can arrive.
   */
  private void init(Context context){
    defaultSize = (int) context.getResources().getDimension(R.dimen.a);
    padding = (int) context.getResources().getDimension(R.dimen.g);

    selectedTint = ContextCompat.getColor(context, R.color.j);
    unselectedTint = ContextCompat.getColor(context, R.color.i);

    setPadding(padding,padding,padding,padding);

    setBackgroundResource(R.drawable.h);
    // Registered on super because the override below only stores the caller's listener. This
    // internal listener stays installed and decides whether the caller is notified at all.
    super.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A click on a view that is already selected is ignored and the caller's listener is not
        // called. Deselection therefore only happens through setSelected(false) from code.
        if (!isSelected()){
          setSelected(!isSelected());
          if (clickListener != null){
            clickListener.onClick(v);
          }
        }
      }
    });

  }

  /**
   * Wraps and mutates the drawable so the tint changes this view's own drawable state rather than
   * state shared with other users of the same drawable. With no drawable set it does nothing. It
   * runs only from setSelected, so an image set later keeps its previous tint until the next
   * selection change.
   */
  private void applyTint(){

    int tint = unselectedTint;
    if (isSelected()){
     tint = selectedTint;
    }
    Drawable drawable = getDrawable();
    if (drawable != null){
      Drawable wrapped = DrawableCompat.wrap(drawable);
      DrawableCompat.setTint(wrapped.mutate(), tint);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);


    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    int width;
    int height;

    // Falls back to defaultSize only when neither side is fixed; otherwise the view is square at
    // the smaller size, ignoring an unspecified side, e.g. exact 120 wide with AT_MOST 200 high
    // gives 120 x 120.
    if ((widthMode == MeasureSpec.AT_MOST
        || widthMode == MeasureSpec.UNSPECIFIED)
        && (heightMode == MeasureSpec.AT_MOST
        || heightMode == MeasureSpec.UNSPECIFIED)) {
      width = defaultSize;
      height = defaultSize;

    } else {
      // When one side is unspecified, the other side's size is used for both, e.g. exact 80 wide
      // with an unspecified height gives 80 x 80.
      width = heightMode == MeasureSpec.UNSPECIFIED ? widthSize
          : widthMode == MeasureSpec.UNSPECIFIED ? heightSize : Math.min(widthSize, heightSize);
      height = width;
    }
    setMeasuredDimension(width, height);
  }

  @Override public void setOnClickListener(@Nullable OnClickListener l) {
    clickListener = l;
  }

  @Override public void setSelected(boolean selected) {
    super.setSelected(selected);
    applyTint();
  }
}
