/*
 * Holds typed references to an app bar, a date picker widget, a radio group, a radio button and
 * two text views inside a layout whose root is a RelativeLayout. inflate produces the view tree
 * and passes the root to bind. bind resolves six required children one after another and builds
 * the holder only if every lookup succeeds. The first failed lookup ends the search, and its
 * resource name goes into a NullPointerException.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.datepicker.IxdenixDatePickerWidget;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final IxdenixDatePickerWidget datePicker;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView secondText;

  private ActivityUpdateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IxdenixDatePickerWidget datePicker,
      @NonNull RadioGroup radioGroup, @NonNull TextView firstText,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.datePicker = datePicker;
    this.radioGroup = radioGroup;
    this.firstText = firstText;
    this.radioButton = radioButton;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the root view, which bind needs; attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(2131558526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361946;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362340;
      // findChildViewById is generic, so the result is typed by this assignment; a view with this
      // id of another class fails with ClassCastException here rather than breaking out.
      IxdenixDatePickerWidget datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = 2131362692;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131362693;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363376;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = 2131363949;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // All six children were found; casting the root assumes it is a RelativeLayout.
      return new ActivityUpdateProfileBinding((RelativeLayout) rootView, appBarLayout, datePicker,
          radioGroup, firstText, radioButton, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
