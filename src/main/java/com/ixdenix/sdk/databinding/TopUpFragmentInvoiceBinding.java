/*
 * Binds the invoice layout: a frame, a card, a pay button, a summary frame and a details
 * ConstraintLayout under a CoordinatorLayout root, plus two included sections with their own
 * nested bindings. bind resolves each child in order. For an included section it first finds the
 * host view, then passes it to the nested binding's bind and keeps that result. The root fills
 * both rootLayout and coordinatorLayout.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdenix.sdk.R;

public final class TopUpFragmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CardView card;

  /**
   * Holds the binding returned by TopUpSelectedContactViewBinding.bind for the view found under
   * R.id.Y, not the view itself.
   */
  @NonNull
  public final TopUpSelectedContactViewBinding selectedContact;

  @NonNull
  public final TopUpOperatorSelectionViewBinding operatorSelection;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final FrameLayout summaryFrame;

  /**
   * Root
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  private TopUpFragmentInvoiceBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout frame, @NonNull CardView card,
      @NonNull TopUpSelectedContactViewBinding selectedContact,
      @NonNull TopUpOperatorSelectionViewBinding operatorSelection,
      @NonNull MaterialButton payButton, @NonNull FrameLayout summaryFrame,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout detailsLayout) {
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.card = card;
    this.selectedContact = selectedContact;
    this.operatorSelection = operatorSelection;
    this.payButton = payButton;
    this.summaryFrame = summaryFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopUpFragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpFragmentInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.t;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Typed as View because only the included section's host view is needed here; the null check
      // runs first, so the nested bind never receives null.
      id = R.id.Y;
      View selectedContact = ViewBindings.findChildViewById(rootView, id);
      if (selectedContact == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind is not caught here and does not pass through
      // the missingId path.
      TopUpSelectedContactViewBinding binding_selectedContact = TopUpSelectedContactViewBinding.bind(selectedContact);

      id = R.id.Z;
      View operatorSelection = ViewBindings.findChildViewById(rootView, id);
      if (operatorSelection == null) {
        break missingId;
      }
      TopUpOperatorSelectionViewBinding binding_operatorSelection = TopUpOperatorSelectionViewBinding.bind(operatorSelection);

      id = R.id.h0;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.I0;
      FrameLayout summaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (summaryFrame == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only beneath the root; it is the same
      // object as rootLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.K1;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Example: if the frame, card, both sections and pay button are found but the summary frame
      // is not, the block breaks with id at R.id.I0, and that name goes into the exception.
      return new TopUpFragmentInvoiceBinding((CoordinatorLayout) rootView, frame, card,
          binding_selectedContact, binding_operatorSelection, payButton, summaryFrame,
          coordinatorLayout, detailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
