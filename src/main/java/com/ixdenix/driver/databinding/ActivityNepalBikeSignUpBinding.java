package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.driver.R;

/**
 * Binding for activity_nepal_bike_sign_up: 14 required views under a LinearLayout root.
 */
public final class ActivityNepalBikeSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final EditText licenseInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final EditText plateInput;

  @NonNull
  public final EditText referralInput;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText vehicleInput;

  private ActivityNepalBikeSignUpBinding(@NonNull LinearLayout rootView, @NonNull EditText addressInput, @NonNull EditText emailInput, @NonNull EditText firstNameInput, @NonNull TextInputLayout inputLayout, @NonNull EditText lastNameInput, @NonNull EditText licenseInput, @NonNull EditText phoneInput, @NonNull ImageView photoView, @NonNull EditText plateInput, @NonNull EditText referralInput, @NonNull Button signUpButton, @NonNull Spinner spinner, @NonNull TextView titleText, @NonNull EditText vehicleInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.inputLayout = inputLayout;
    this.lastNameInput = lastNameInput;
    this.licenseInput = licenseInput;
    this.phoneInput = phoneInput;
    this.photoView = photoView;
    this.plateInput = plateInput;
    this.referralInput = referralInput;
    this.signUpButton = signUpButton;
    this.spinner = spinner;
    this.titleText = titleText;
    this.vehicleInput = vehicleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNepalBikeSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNepalBikeSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nepal_bike_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNepalBikeSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.licenseInput;
      EditText licenseInput = ViewBindings.findChildViewById(rootView, id);
      if (licenseInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.plateInput;
      EditText plateInput = ViewBindings.findChildViewById(rootView, id);
      if (plateInput == null) {
        break missingId;
      }

      id = R.id.referralInput;
      EditText referralInput = ViewBindings.findChildViewById(rootView, id);
      if (referralInput == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vehicleInput;
      EditText vehicleInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInput == null) {
        break missingId;
      }

      return new ActivityNepalBikeSignUpBinding((LinearLayout) rootView, addressInput, emailInput, firstNameInput, inputLayout, lastNameInput, licenseInput, phoneInput, photoView, plateInput, referralInput, signUpButton, spinner, titleText, vehicleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
