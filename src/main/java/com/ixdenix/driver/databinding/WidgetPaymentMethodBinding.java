/*
 * Holds references to the child views of one payment-method layout, so callers fill in amounts and
 * labels through fields. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * after all lookups succeed. The first id not found ends the lookups and is thrown as a
 * NullPointerException naming that resource, so a returned binding holds no null field.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class WidgetPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView emptyAvailable;

  @NonNull
  public final TextView emptyTotal;

  /**
   * Typed as plain View, as is emptyViewSecond, so any subclass-specific call needs a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View emptyViewSecond;

  @NonNull
  public final RelativeLayout weeklyEarning;

  @NonNull
  public final TextView weeklyEarningDetails;

  @NonNull
  public final TextView amountText;

  /**
   * Found by id like the other fields, not taken from the root. A layout that lacks a container
   * child therefore fails bind, even though the root is itself a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Private; bind is the only caller and passes the root cast to RelativeLayout as rootView.
   */
  private WidgetPaymentMethodBinding(@NonNull RelativeLayout rootView, @NonNull TextView available,
      @NonNull TextView emptyAvailable, @NonNull TextView emptyTotal, @NonNull View emptyView,
      @NonNull View emptyViewSecond, @NonNull RelativeLayout weeklyEarning,
      @NonNull TextView weeklyEarningDetails, @NonNull TextView amountText, @NonNull RelativeLayout container, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.available = available;
    this.emptyAvailable = emptyAvailable;
    this.emptyTotal = emptyTotal;
    this.emptyView = emptyView;
    this.emptyViewSecond = emptyViewSecond;
    this.weeklyEarning = weeklyEarning;
    this.weeklyEarningDetails = weeklyEarningDetails;
    this.amountText = amountText;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind. parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaymentMethodBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and the first miss breaks out, so with empty_total and primaryText
    // both absent only empty_total is reported.
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.empty_available;
      TextView emptyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (emptyAvailable == null) {
        break missingId;
      }

      id = R.id.empty_total;
      TextView emptyTotal = ViewBindings.findChildViewById(rootView, id);
      if (emptyTotal == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_second;
      View emptyViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSecond == null) {
        break missingId;
      }

      id = R.id.weeklyEarning;
      RelativeLayout weeklyEarning = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEarning == null) {
        break missingId;
      }

      id = R.id.weeklyEarningDetails;
      TextView weeklyEarningDetails = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEarningDetails == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new WidgetPaymentMethodBinding((RelativeLayout) rootView, available, emptyAvailable,
          emptyTotal, emptyView, emptyViewSecond, weeklyEarning, weeklyEarningDetails, amountText, container, primaryText, secondaryText);
    }
    // Only a break reaches this point, so id holds the failed lookup. For example, a missing
    // weeklyEarning gives a message ending in :id/weeklyEarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
