/*
 * Holds typed references to the eleven views of a card-rooted layout, built only through bind from
 * an existing view tree. bind looks up ten required children by id in a fixed order, takes the
 * root itself as cardView, and returns an immutable holder. The first missing child ends the
 * lookups with a NullPointerException naming its resource. The root must be a CardView, since it
 * is cast for both cardView and rootView.
 */
package com.ixdenix.sdk.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdenix.sdk.R;

public final class TopUpOperatorSelectionViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Same object as the root: bind assigns the root cast to CardView, so it always equals
   * getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  /**
   * Typed as plain View, so a view of any class with id R.id.x0 satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  @NonNull
  public final RecyclerView selectOperatorRv;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private TopUpOperatorSelectionViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton actionButton, @NonNull CardView cardView,
      @NonNull AppCompatRadioButton firstRadioButton, @NonNull View divider,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView imageView,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton secondRadioButton,
      @NonNull RecyclerView selectOperatorRv, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.firstRadioButton = firstRadioButton;
    this.divider = divider;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.secondRadioButton = secondRadioButton;
    this.selectOperatorRv = selectOperatorRv;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The only factory here: callers supply an already inflated tree whose root is a CardView.
   */
  @NonNull
  public static TopUpOperatorSelectionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent. For example, if both
      // R.id.m0 and R.id.o1 are absent, only R.id.m0 is named because its lookup comes first.
      id = R.id.a;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.l0;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.m0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.n0;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.x0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.D0;
      RecyclerView selectOperatorRv = ViewBindings.findChildViewById(rootView, id);
      if (selectOperatorRv == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CardView throws ClassCastException
      // here, after the first six ids are found and before S0, T0, m1 and o1 are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.S0;
      AppCompatRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.T0;
      AppCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.m1;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.o1;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView and cardView receive the same cast root, so the binding holds one object under
      // two names.
      return new TopUpOperatorSelectionViewBinding((CardView) rootView, actionButton, cardView,
          firstRadioButton, divider, iconImage, imageView, radioGroup, secondRadioButton,
          selectOperatorRv, subtitleText, titleText);
    }
    // id holds the failing id; getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
