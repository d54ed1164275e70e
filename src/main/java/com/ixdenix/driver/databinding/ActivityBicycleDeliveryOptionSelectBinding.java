/*
 * Binds the bicycle delivery option layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up eight child views by id in a fixed order. Only after all eight
 * lookups return non-null does bind pass them, with the ConstraintLayout root, to the private
 * constructor. The first failed lookup instead ends in a NullPointerException naming that id. The
 * binding keeps no state beyond its final fields.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class ActivityBicycleDeliveryOptionSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before a binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckBox foodDeliveryCheckBox;

  @NonNull
  public final CheckBox parcelDeliveryCheckBox;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null.
   */
  private ActivityBicycleDeliveryOptionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CheckBox firstCheckBox, @NonNull TextView firstText,
      @NonNull CheckBox secondCheckBox, @NonNull TextView secondText,
      @NonNull Toolbar toolbar, @NonNull CheckBox foodDeliveryCheckBox, @NonNull CheckBox parcelDeliveryCheckBox) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstCheckBox = firstCheckBox;
    this.firstText = firstText;
    this.secondCheckBox = secondCheckBox;
    this.secondText = secondText;
    this.toolbar = toolbar;
    this.foodDeliveryCheckBox = foodDeliveryCheckBox;
    this.parcelDeliveryCheckBox = parcelDeliveryCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are generated and the root is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityBicycleDeliveryOptionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBicycleDeliveryOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching is done separately below so that bind
    // always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bicycle_delivery_option_select, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBicycleDeliveryOptionSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, it still names the view that was
      // not found; any lookup added here must keep that order.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.foodDeliveryCheckBox;
      CheckBox foodDeliveryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (foodDeliveryCheckBox == null) {
        break missingId;
      }

      id = R.id.parcelDeliveryCheckBox;
      CheckBox parcelDeliveryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (parcelDeliveryCheckBox == null) {
        break missingId;
      }

      return new ActivityBicycleDeliveryOptionSelectBinding((ConstraintLayout) rootView, appBar,
          firstCheckBox, firstText, secondCheckBox, secondText, toolbar, foodDeliveryCheckBox, parcelDeliveryCheckBox);
    }
    // getResourceName gives the id in package:type/entry form, so a missing app bar yields a
    // message ending in :id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
