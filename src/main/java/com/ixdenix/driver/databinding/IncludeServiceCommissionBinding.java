/*
 * Binds an already inflated commission summary view, rooted at a RelativeLayout, to typed icons,
 * labels, amounts and row layouts. Callers pass the root to bind, since no inflate is offered.
 * bind looks up thirteen children by id and records the root itself as firstRow. It then either
 * constructs the binding or throws, naming the first id not found.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class IncludeServiceCommissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  /**
   * Not looked up by id: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Filled from the view with id commission_label_third_layout.
   */
  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView thirdValue;

  /**
   * Filled from the view with id commission_label_second_layout.
   */
  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView noteText;

  /**
   * Typed only as View, so bind checks only that a view with the commissionMainRl id exists.
   */
  @NonNull
  public final View commissionMainRl;

  private IncludeServiceCommissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstIcon, @NonNull RelativeLayout firstRow, @NonNull TextView firstLabel,
      @NonNull TextView firstValue, @NonNull ImageView secondIcon, @NonNull TextView secondLabel,
      @NonNull TextView secondValue, @NonNull TextView thirdLabel,
      @NonNull RelativeLayout secondRow, @NonNull TextView thirdValue,
      @NonNull RelativeLayout thirdRow, @NonNull ImageView thirdIcon, @NonNull TextView noteText, @NonNull View commissionMainRl) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.secondRow = secondRow;
    this.thirdValue = thirdValue;
    this.thirdRow = thirdRow;
    this.thirdIcon = thirdIcon;
    this.noteText = noteText;
    this.commissionMainRl = commissionMainRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceCommissionBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block to the throw, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.commission_label_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // This field is the root layout itself.
      RelativeLayout firstRow = (RelativeLayout) rootView;

      // The root was cast to RelativeLayout for firstRow just above, after firstIcon was found and
      // before this lookup. A root of another class throws ClassCastException at that point.
      id = R.id.commission_label_first_title;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.commission_label_first_amount;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.commission_label_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.commission_label_second_title;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.commission_label_second_amount;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.commission_label_third_title;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.commission_label_third_layout;
      // Note the cross-over when editing: secondRow takes the third_layout id here, and thirdRow
      // below takes the second_layout id.
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.commission_label_third_will_adjust_amount;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.commission_label_second_layout;
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.commission_label_third_layout_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.commission_label_fourth_layout;
      // noteText is read from the commission_label_fourth_layout id. If the view there is not a
      // TextView, the assignment throws ClassCastException.
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.commissionMainRl;
      View commissionMainRl = ViewBindings.findChildViewById(rootView, id);
      if (commissionMainRl == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new IncludeServiceCommissionBinding((RelativeLayout) rootView, firstIcon, firstRow,
          firstLabel, firstValue, secondIcon, secondLabel, secondValue, thirdLabel, secondRow,
          thirdValue, thirdRow, thirdIcon, noteText, commissionMainRl);
    }
    // For example, if everything through commission_label_second_amount resolves but
    // commission_label_third_title does not, the message names that third_title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
