/*
 * Binds the rental counter offer dialog layout to typed view references so callers reach its
 * buttons, input field, list, labels and shimmer placeholder without repeated id lookups. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up eleven
 * child views by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdenix.driver.R;

public final class DialogRentalCounterOfferBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final EditText editText;

  /**
   * Holds the binding that ItemShimmerRentalBinding.bind builds from the view found under
   * shimmer_item, not that raw view itself.
   */
  @NonNull
  public final ItemShimmerRentalBinding shimmerItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Private, so instances only come from bind. Several arguments share a type, so a swapped
   * argument in the bind call would still compile but wire the wrong widget.
   */
  private DialogRentalCounterOfferBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull EditText editText, @NonNull ItemShimmerRentalBinding shimmerItem,
      @NonNull LinearLayout contentLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.shimmerItem = shimmerItem;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRentalCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_rental_counter_offer, parent, false);
    // parent must be non-null whenever attachToParent is true, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentalCounterOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below. Lookups stop at the first
    // missing view, so any later missing ones are not reported.
    missingId: {
      id = R.id.first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.shimmer_item;
      View shimmerItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem == null) {
        break missingId;
      }
      // The nested binding is created only after the shimmer_item view is found, so a missing
      // include is reported under its own id.
      ItemShimmerRentalBinding binding_shimmerItem = ItemShimmerRentalBinding.bind(shimmerItem);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new DialogRentalCounterOfferBinding((ScrollView) rootView, firstButton, secondButton,
          editText, binding_shimmerItem, contentLayout, shimmerLayout, containerLayout, recyclerView,
          labelOne, labelTwo, labelThree);
    }
    // Example: if first_button and second_button are found but edit_number is not, id still holds
    // R.id.edit_number and the message ends with a name of the form package:id/edit_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
