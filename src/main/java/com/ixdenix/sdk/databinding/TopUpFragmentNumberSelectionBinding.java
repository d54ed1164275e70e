/*
 * Binds a number-selection layout with a card, a RecyclerView, a MaterialButton, a
 * TextInputLayoutField, a second card and a TextView, all inside a LinearLayout root. inflate
 * hands the new root to bind, which finds the six children in order and builds the instance only
 * if none is missing. The root itself is stored twice, as rootLayout and as contentLayout.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdenix.inputfield.TextInputLayoutField;
import com.ixdenix.sdk.R;

public final class TopUpFragmentNumberSelectionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whereas contentLayout exposes the same
   * LinearLayout publicly.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CardView numberCard;

  @NonNull
  public final RecyclerView numberList;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * bind only requires that a view of class TextInputLayoutField sits under R.id.i0; any other
   * class there fails the cast on assignment.
   */
  @NonNull
  public final TextInputLayoutField numberInput;

  @NonNull
  public final CardView hintCard;

  @NonNull
  public final TextView hintText;

  /**
   * Root
   */
  @NonNull
  public final LinearLayout contentLayout;

  private TopUpFragmentNumberSelectionBinding(@NonNull LinearLayout rootLayout,
      @NonNull CardView numberCard, @NonNull RecyclerView numberList,
      @NonNull MaterialButton continueButton, @NonNull TextInputLayoutField numberInput,
      @NonNull CardView hintCard, @NonNull TextView hintText,
      @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.numberCard = numberCard;
    this.numberList = numberList;
    this.continueButton = continueButton;
    this.numberInput = numberInput;
    this.hintCard = hintCard;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Only the three-argument form exists; with attachToParent false, the returned root stays
   * detached and the caller must add it.
   */
  @NonNull
  public static TopUpFragmentNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpFragmentNumberSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The offer-package activity and invoice bindings also look up a card under R.id.t, so each
      // of those layouts defines its own view with this ID.
      id = R.id.t;
      CardView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      id = R.id.E;
      RecyclerView numberList = ViewBindings.findChildViewById(rootView, id);
      if (numberList == null) {
        break missingId;
      }

      // R.id.h0 is also the pay button's ID in the invoice binding, and both are bound as
      // MaterialButton.
      id = R.id.h0;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.i0;
      TextInputLayoutField numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.j0;
      CardView hintCard = ViewBindings.findChildViewById(rootView, id);
      if (hintCard == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root needs no lookup or null check, since it is the view bind was given; only the cast
      // can fail, with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new TopUpFragmentNumberSelectionBinding((LinearLayout) rootView, numberCard, numberList,
          continueButton, numberInput, hintCard, hintText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
