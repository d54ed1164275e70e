/*
 * Collects typed references to the views of a RelativeLayout form: text inputs, spinners, an
 * auto-complete field, a circular photo view, a plate-number layout and two plain views. bind
 * looks up each required view under the given root in a fixed order. If every lookup succeeds it
 * passes them all to the private constructor; otherwise it throws a NullPointerException naming
 * the first missing view's resource. The two custom view classes from the app's customview package
 * are matched by type, so the layout must use them, or subclasses, for their IDs.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;
import com.ixdenix.driver.utility.customview.CustomPlateNumberLayout;

public final class ContentBikeSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView cityInput;

  @NonNull
  public final Spinner colorSpinner;

  @NonNull
  public final Spinner colorSpinner2;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText emeregencyInput;

  @NonNull
  public final TextInputLayout firebaseEmailAddress;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText nameInput2;

  @NonNull
  public final TextInputEditText nidInput;

  @NonNull
  public final CircularImageView photoImage;

  @NonNull
  public final CustomPlateNumberLayout plateNumberLayout;

  @NonNull
  public final TextView txtView;

  /**
   * A Button, although its name suggests a TextView; bind assigns the lookup to a Button variable,
   * so a plain TextView with this ID fails with ClassCastException.
   */
  @NonNull
  public final Button txtView2;

  @NonNull
  public final AppCompatSpinner vehicleTypeSpinner;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final Spinner brandSpinner;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText phoneInput;

  /**
   * Typed as View, not Button, so any widget with this ID passes bind; callers can attach click
   * listeners directly but must cast for Button methods.
   */
  @NonNull
  public final View submitButton;

  @NonNull
  public final View titleText;

  /**
   * Parameters follow the lookup order in bind, not the field order above, and adjacent ones share
   * types, such as emailInput, emeregencyInput, nameInput, nameInput2 and nidInput. Keep the
   * argument list in bind in exactly this order, because a swap compiles and silently stores views
   * in the wrong fields.
   */
  private ContentBikeSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView cityInput,
      @NonNull CustomPlateNumberLayout plateNumberLayout,
      @NonNull AppCompatSpinner vehicleTypeSpinner, @NonNull Button txtView2,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText emeregencyInput,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText nameInput2,
      @NonNull TextInputEditText nidInput, @NonNull CircularImageView photoImage,
      @NonNull Spinner colorSpinner, @NonNull Spinner colorSpinner2,
      @NonNull TextInputLayout firebaseEmailAddress, @NonNull TextView txtView, @NonNull EditText addressInput, @NonNull Spinner brandSpinner, @NonNull TextInputLayout inputLayout, @NonNull EditText phoneInput, @NonNull View submitButton, @NonNull View titleText) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.colorSpinner = colorSpinner;
    this.colorSpinner2 = colorSpinner2;
    this.emailInput = emailInput;
    this.emeregencyInput = emeregencyInput;
    this.firebaseEmailAddress = firebaseEmailAddress;
    this.nameInput = nameInput;
    this.nameInput2 = nameInput2;
    this.nidInput = nidInput;
    this.photoImage = photoImage;
    this.plateNumberLayout = plateNumberLayout;
    this.txtView = txtView;
    this.txtView2 = txtView2;
    this.vehicleTypeSpinner = vehicleTypeSpinner;
    this.addressInput = addressInput;
    this.brandSpinner = brandSpinner;
    this.inputLayout = inputLayout;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  /**
   * Returns the object bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing; the caller supplies an inflated root that must contain every ID below.
   */
  @NonNull
  public static ContentBikeSignupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the ID that failed.
    int id;
    // Any failed lookup breaks out of this block to the exception below; only a full set of views
    // reaches the return.
    missingId: {
      // Literal IDs come first, from cityInput to txtView, then R.id constants from addressInput
      // onward; this order decides which missing view is reported first.
      id = 2131361980;
      // Assigned to AppCompatAutoCompleteTextView, so the view with this ID must be that class or
      // a subclass; a plain AutoCompleteTextView would throw ClassCastException.
      AppCompatAutoCompleteTextView cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = 2131361981;
      // Requires the custom CustomPlateNumberLayout class; a layout using another view class for
      // this ID fails at this assignment.
      CustomPlateNumberLayout plateNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberLayout == null) {
        break missingId;
      }

      id = 2131361982;
      AppCompatSpinner vehicleTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeSpinner == null) {
        break missingId;
      }

      id = 2131362082;
      Button txtView2 = ViewBindings.findChildViewById(rootView, id);
      if (txtView2 == null) {
        break missingId;
      }

      id = 2131362568;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362572;
      TextInputEditText emeregencyInput = ViewBindings.findChildViewById(rootView, id);
      if (emeregencyInput == null) {
        break missingId;
      }

      id = 2131362578;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362583;
      TextInputEditText nameInput2 = ViewBindings.findChildViewById(rootView, id);
      if (nameInput2 == null) {
        break missingId;
      }

      id = 2131362590;
      TextInputEditText nidInput = ViewBindings.findChildViewById(rootView, id);
      if (nidInput == null) {
        break missingId;
      }

      id = 2131362896;
      CircularImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // colorSpinner and colorSpinner2 are two separate Spinners with their own IDs; brandSpinner,
      // found later, is a third.
      id = 2131364071;
      Spinner colorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner == null) {
        break missingId;
      }

      id = 2131364073;
      Spinner colorSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner2 == null) {
        break missingId;
      }

      id = 2131364277;
      TextInputLayout firebaseEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (firebaseEmailAddress == null) {
        break missingId;
      }

      id = 2131364817;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.brandSpinner;
      Spinner brandSpinner = ViewBindings.findChildViewById(rootView, id);
      if (brandSpinner == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      View titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the RelativeLayout cast comes last, so a wrong
      // root class that still holds all the IDs fails here with ClassCastException.
      return new ContentBikeSignupBinding((RelativeLayout) rootView, cityInput, plateNumberLayout,
          vehicleTypeSpinner, txtView2, emailInput, emeregencyInput, nameInput, nameInput2,
          nidInput, photoImage, colorSpinner, colorSpinner2, firebaseEmailAddress, txtView, addressInput, brandSpinner, inputLayout, phoneInput, submitButton, titleText);
    }
    // Converts the saved ID to its resource name for the message; if the int is not a known
    // resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
