/*
 * Binds a message box layout with a RelativeLayout root that holds many required children,
 * including a ProgressBar, two EditTexts, a RecyclerView and various image, text and layout views.
 * inflate creates the tree from a layout resource and passes the root to bind. bind looks up each
 * child in a fixed order, breaks out at the first one that is missing, and otherwise passes
 * everything to the private constructor. The root itself is exposed both by getRoot and by the
 * linearFirst field. The first missing id is reported by resource name in a NullPointerException.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.pathaoconnect.R;

public final class WidgetMessageBoxBinding implements ViewBinding {
  /**
   * This is the cast root from bind. getRoot returns it, and linearFirst refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * progress and every view field below are final and set once in the constructor. Rebinding
   * therefore means calling bind again on a root, not mutating this object.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * This is one of two required EditText fields; etInput is the other. bind fails if either id is
   * missing or holds a view of a different class.
   */
  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageOther;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout layoutFossil;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * layoutThird is looked up with the same id constant that WidgetMessageBinding uses for
   * layoutFirst. In both classes the view at that id must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutThird;

  /**
   * linearFirst is not a child view. bind assigns it from the root cast, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout linearFirst;

  @NonNull
  public final RelativeLayout linearSecond;

  /**
   * The RecyclerView is only located here. This binding attaches no adapter or layout manager, so
   * the caller must set both before the list shows anything.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textEweven;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFourd;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThird;

  /**
   * viewZero and most of the fields after it are typed as plain View. For those, bind puts no
   * class requirement on the view found at the id.
   */
  @NonNull
  public final View viewZero;

  @NonNull
  public final View divider;

  @NonNull
  public final View eighthImage;

  /**
   * eighthText must be a TextView, because its lookup assigns to a TextView local. Its neighbours
   * typed as View carry no such requirement.
   */
  @NonNull
  public final TextView eighthText;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final View fifthText;

  @NonNull
  public final View firstImage;

  @NonNull
  public final View firstLinearLayout;

  @NonNull
  public final View firstRelativeLayout;

  @NonNull
  public final View firstText;

  @NonNull
  public final View fourthImage;

  @NonNull
  public final View fourthText;

  /**
   * ivPresetMessage and secondImage are the only fields in this later group that must be ImageView
   * instances.
   */
  @NonNull
  public final ImageView ivPresetMessage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View secondRelativeLayout;

  @NonNull
  public final View secondText;

  @NonNull
  public final View seventhImage;

  @NonNull
  public final View sixthImage;

  @NonNull
  public final View sixthText;

  @NonNull
  public final View thirdImage;

  @NonNull
  public final View thirdRelativeLayout;

  @NonNull
  public final View thirdText;

  /**
   * This constructor is private and reached only from bind, which supplies the root twice: once as
   * rootView and once as linearFirst. Argument order must match the field list exactly, because
   * many parameters share a type and a swap would still compile.
   */
  private WidgetMessageBoxBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull EditText edittext, @NonNull ImageView imageCopy, @NonNull ImageView imageDelete,
      @NonNull ImageView imageFourth, @NonNull ImageView imageOther, @NonNull ImageView imageSecond,
      @NonNull ImageView imageSeven, @NonNull ImageView imageSix, @NonNull ImageView imageThird,
      @NonNull LinearLayout layoutFossil, @NonNull LinearLayout layoutSecond,
      @NonNull RelativeLayout layoutThird, @NonNull RelativeLayout linearFirst,
      @NonNull RelativeLayout linearSecond, @NonNull RecyclerView list, @NonNull TextView textEweven,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textFourd,
      @NonNull TextView textSecond, @NonNull TextView textSeven, @NonNull TextView textSix,
      @NonNull TextView textThird, @NonNull View viewZero, @NonNull View divider, @NonNull View eighthImage, @NonNull TextView eighthText, @NonNull EditText etInput, @NonNull View fifthText, @NonNull View firstImage, @NonNull View firstLinearLayout, @NonNull View firstRelativeLayout, @NonNull View firstText, @NonNull View fourthImage, @NonNull View fourthText, @NonNull ImageView ivPresetMessage, @NonNull ImageView secondImage, @NonNull View secondRelativeLayout, @NonNull View secondText, @NonNull View seventhImage, @NonNull View sixthImage, @NonNull View sixthText, @NonNull View thirdImage, @NonNull View thirdRelativeLayout, @NonNull View thirdText) {
    this.rootView = rootView;
    this.progress = progress;
    this.edittext = edittext;
    this.imageCopy = imageCopy;
    this.imageDelete = imageDelete;
    this.imageFourth = imageFourth;
    this.imageOther = imageOther;
    this.imageSecond = imageSecond;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThird = imageThird;
    this.layoutFossil = layoutFossil;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.list = list;
    this.textEweven = textEweven;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textFourd = textFourd;
    this.textSecond = textSecond;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThird = textThird;
    this.viewZero = viewZero;
    this.divider = divider;
    this.eighthImage = eighthImage;
    this.eighthText = eighthText;
    this.etInput = etInput;
    this.fifthText = fifthText;
    this.firstImage = firstImage;
    this.firstLinearLayout = firstLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.fourthText = fourthText;
    this.ivPresetMessage = ivPresetMessage;
    this.secondImage = secondImage;
    this.secondRelativeLayout = secondRelativeLayout;
    this.secondText = secondText;
    this.seventhImage = seventhImage;
    this.sixthImage = sixthImage;
    this.sixthText = sixthText;
    this.thirdImage = thirdImage;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. Attachment happens through the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageBoxBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that the code after a break can still read which
    // lookup failed.
    int id;
    // Each null result breaks out of this block and skips every later lookup and the constructor.
    // Falling off its end cannot happen, because the block finishes with a return.
    missingId: {
      id = R.id.c;
      // The generic result of findChildViewById is cast to the local's type. A view of the wrong
      // class at this id throws ClassCastException instead of the missing-view exception.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.p;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.u;
      ImageView imageCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      // Lookups run strictly in this order. If, say, imageFourth is missing, imageOther and
      // everything after it are never checked, and only imageFourth's id is reported.
      id = R.id.C;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.D;
      ImageView imageOther = ViewBindings.findChildViewById(rootView, id);
      if (imageOther == null) {
        break missingId;
      }

      id = R.id.M;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.N;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.R;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.S;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      // layoutFossil and layoutSecond must be LinearLayout instances.
      id = R.id.V;
      LinearLayout layoutFossil = ViewBindings.findChildViewById(rootView, id);
      if (layoutFossil == null) {
        break missingId;
      }

      id = R.id.X;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.u0;
      RelativeLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      // The root is cast here with no lookup, so linearFirst cannot be missing. A root that is not
      // a RelativeLayout throws ClassCastException at this point, before any later child is
      // checked.
      RelativeLayout linearFirst = (RelativeLayout) rootView;

      // linearSecond is a real child lookup and must be a RelativeLayout, unlike linearFirst
      // above.
      id = R.id.z0;
      RelativeLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      // The view at this id must be a RecyclerView for the assignment's cast to succeed.
      id = R.id.D0;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Each text field in this run must be a TextView or a subclass of it.
      id = R.id.L0;
      TextView textEweven = ViewBindings.findChildViewById(rootView, id);
      if (textEweven == null) {
        break missingId;
      }

      id = R.id.M0;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.N0;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.O0;
      TextView textFourd = ViewBindings.findChildViewById(rootView, id);
      if (textFourd == null) {
        break missingId;
      }

      id = R.id.P0;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.X0;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // viewZero only has to exist. As a plain View, any class at its id is accepted.
      id = R.id.l1;
      View viewZero = ViewBindings.findChildViewById(rootView, id);
      if (viewZero == null) {
        break missingId;
      }

      // From divider onward the lookups use named id constants. The set-id, look-up, break-on-null
      // pattern is unchanged.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eighthImage;
      View eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = R.id.eighthText;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // etInput is a second required EditText, separate from edittext found earlier. Both must be
      // present for bind to succeed.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fifthText;
      View fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.firstImage;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstLinearLayout;
      View firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.firstRelativeLayout;
      View firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      View firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      View fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fourthText;
      View fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // ivPresetMessage must be an ImageView. The View-typed fields around it accept any class.
      id = R.id.ivPresetMessage;
      ImageView ivPresetMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetMessage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.secondRelativeLayout;
      View secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.secondText;
      View secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.seventhImage;
      View seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      View sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.sixthText;
      View sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      View thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.thirdRelativeLayout;
      View thirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      // thirdText is the last check. Reaching the return below means every lookup succeeded.
      id = R.id.thirdText;
      View thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and is also passed as linearFirst, so
      // both constructor slots receive the same view.
      return new WidgetMessageBoxBinding((RelativeLayout) rootView, progress, edittext, imageCopy,
          imageDelete, imageFourth, imageOther, imageSecond, imageSeven, imageSix, imageThird,
          layoutFossil, layoutSecond, layoutThird, linearFirst, linearSecond, list, textEweven,
          textFive, textFour, textFourd, textSecond, textSeven, textSix, textThird, viewZero, divider, eighthImage, eighthText, etInput, fifthText, firstImage, firstLinearLayout, firstRelativeLayout, firstText, fourthImage, fourthText, ivPresetMessage, secondImage, secondRelativeLayout, secondText, seventhImage, sixthImage, sixthText, thirdImage, thirdRelativeLayout, thirdText);
    }
    // id holds the first failed lookup, and getResourceName turns it into the readable resource
    // name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
