/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout: two images,
 * six text views and two buttons. inflate creates the tree and passes its root to bind. bind
 * resolves ten children, the first five by numeric id and the last five through constants of the
 * app's R.id class, and returns the holder only when every one is present. The first missing child
 * ends the search, and its resource name is thrown in a NullPointerException.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class BottomSheetModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final Button tvDialogActionBtnLeft;

  @NonNull
  public final Button tvDialogActionBtnRight;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetModalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull ImageView ivIllustration, @NonNull TextView tvDesc, @NonNull Button tvDialogActionBtnLeft, @NonNull Button tvDialogActionBtnRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.ivIllustration = ivIllustration;
    this.tvDesc = tvDesc;
    this.tvDialogActionBtnLeft = tvDialogActionBtnLeft;
    this.tvDialogActionBtnRight = tvDialogActionBtnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass the parent and the attach flag; with a null parent, attachToParent must be false
   * or addView throws.
   */
  @NonNull
  public static BottomSheetModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what reaches bind, while parent still
    // provides layout params.
    View root = inflater.inflate(2131558538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362871;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131364477;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364481;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364482;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131364828;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // R.id constants are ints like the literal ids above, so the same id bookkeeping and error
      // reporting apply.
      id = R.id.ivIllustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogActionBtnLeft;
      // Typed by this assignment, so a view with this id that is not a Button fails with
      // ClassCastException instead of breaking out.
      Button tvDialogActionBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActionBtnLeft == null) {
        break missingId;
      }

      id = R.id.tvDialogActionBtnRight;
      Button tvDialogActionBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActionBtnRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast assumes a ConstraintLayout root.
      return new BottomSheetModalBinding((ConstraintLayout) rootView, icon, firstText, secondText,
          thirdText, fourthText, ivIllustration, tvDesc, tvDialogActionBtnLeft, tvDialogActionBtnRight, tvTitle);
    }
    // id holds whichever lookup broke out; for instance, a missing tvDesc leaves R.id.tvDesc here,
    // and the later buttons and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
