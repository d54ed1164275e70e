/*
 * Binds a message widget whose root is a LinearLayout and exposes its child views as final fields.
 * inflate creates the tree from a layout resource and passes the root to bind. bind resolves every
 * child by id in a fixed order and builds the binding only after all of them are found. The first
 * id that cannot be found, or that resolves to the wrong class, stops the process with an
 * exception. A binding never changes which views it refers to after construction.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.pathaoconnect.R;

public final class WidgetMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and each view field below are assigned once in the constructor. To point a binding
   * at different views, call bind again on another root.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * viewZero is typed as plain View, so bind accepts any view class at its id.
   */
  @NonNull
  public final View viewZero;

  /**
   * firstImage, firstLayout, fourthImage, secondLayout and separator are also held as plain View.
   * Callers must cast them before using methods of a narrower class.
   */
  @NonNull
  public final View firstImage;

  @NonNull
  public final View firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View fourthImage;

  @NonNull
  public final View secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View separator;

  /**
   * thirdImage is the only field in this later group that must be an ImageView. Its lookup assigns
   * it to an ImageView local, so a view of another class at that id fails.
   */
  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null. The
   * constructor itself performs no checks and just stores the references.
   */
  private WidgetMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageThree,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutSecond,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textSecond, @NonNull View viewZero, @NonNull View firstImage, @NonNull View firstLayout, @NonNull TextView firstText, @NonNull View fourthImage, @NonNull View secondLayout, @NonNull TextView secondText, @NonNull View separator, @NonNull ImageView thirdImage, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageThree = imageThree;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.textFour = textFour;
    this.textSecond = textSecond;
    this.viewZero = viewZero;
    this.firstImage = firstImage;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.separator = separator;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, supplies layout parameters during inflation, but the view is
    // attached only by the explicit addView below. A true attachToParent with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.A, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it keeps the id of the failed lookup after
    // a break.
    int id;
    // Each break leaves the block at once and skips the remaining lookups and the constructor.
    // Because the block ends in a return, control can only reach the code after it through a
    // break.
    missingId: {
      id = R.id.F;
      // findChildViewById is generic, so assigning its result to an ImageView local inserts a
      // cast. A view of a different class at this id throws ClassCastException here rather than
      // taking the missing-view path.
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.I;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.O;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.Q;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // layoutFirst and layoutSecond must be RelativeLayout instances, by the same generic cast
      // rule.
      id = R.id.u0;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.w0;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // The three text views found here must be AppCompatTextView. A plain TextView at these ids
      // would fail the cast.
      id = R.id.U0;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.Y0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.h1;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.k1;
      View viewZero = ViewBindings.findChildViewById(rootView, id);
      if (viewZero == null) {
        break missingId;
      }

      // From here the lookups use named id constants. They follow the same pattern: set id first,
      // then look up, then break on null.
      id = R.id.firstImage;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      View firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      View fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      View secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other class throws ClassCastException here, even
      // after every child was found.
      return new WidgetMessageBinding((LinearLayout) rootView, imageFirst, imageSecond, imageThird,
          imageThree, layoutFirst, layoutSecond, textFirst, textFour, textSecond, viewZero, firstImage, firstLayout, firstText, fourthImage, secondLayout, secondText, separator, thirdImage, thirdText);
    }
    // getResourceName turns the stored numeric id into its resource name, so the message
    // identifies the first view that was missing. Lookups after it were never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
