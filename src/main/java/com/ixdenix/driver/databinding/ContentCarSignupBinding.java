/*
 * Collects typed references to the views of a RelativeLayout form. The form has personal fields
 * (text inputs, spinners, a photo view), vehicle fields (make, model, year, seats, fuel, body
 * type, registration and VIN inputs) and a plate-number layout. bind looks up every required view
 * under the given root in a fixed order. The first missing one ends the search and produces a
 * NullPointerException naming its resource; otherwise all views go to the private constructor,
 * which stores them in final fields. getRoot returns the root bind received, typed as
 * RelativeLayout.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * Every field is final and assigned once in the constructor. Adding a view therefore means adding
 * a field, a constructor parameter, an assignment, a lookup and an argument in bind, all in
 * matching positions.
 */
public final class ContentCarSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Requires AppCompatAutoCompleteTextView or a subclass, while modelInput accepts any
   * AutoCompleteTextView including that subclass; this difference decides which layout classes
   * pass bind for each ID.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView ccAutoComplete;

  @NonNull
  public final AppCompatSpinner ccSpinner;

  @NonNull
  public final Spinner colorSpinner;

  @NonNull
  public final Spinner colorSpinner2;

  @NonNull
  public final TextInputEditText dateOfBirth;

  /**
   * Must be a LinearLayout for the assignment in bind to succeed; another container class with
   * this ID throws ClassCastException.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextInputEditText emergencyNumber;

  /**
   * email, emailAddress and emailInput are three different views: the first two are
   * TextInputEditText found by literal IDs, and the last is an EditText found through
   * R.id.emailInput.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final TextInputLayout firebaseEmailAddress;

  /**
   * Declared as Button, so the view with this ID must be a Button or a subclass, whatever the
   * field name implies.
   */
  @NonNull
  public final Button floatingActionButton;

  /**
   * A text input kept alongside maritalStatusSpinner, which is a separate Spinner with its own ID;
   * bind requires both.
   */
  @NonNull
  public final TextInputEditText maritalStatus;

  @NonNull
  public final Spinner maritalStatusSpinner;

  @NonNull
  public final TextView noEmail;

  @NonNull
  public final Spinner optionSpinner;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Spinner phoneSpinner;

  @NonNull
  public final CircularImageView photoImage;

  @NonNull
  public final CustomPlateNumberLayout plateNumberLayout;

  @NonNull
  public final TextView registrationDateHint;

  @NonNull
  public final Spinner bodyTypeSpinner;

  @NonNull
  public final EditText emailInput;

  /**
   * Typed as View, as are llVehicleType and submitButton, so any widget class with these IDs
   * passes bind; callers cast them for text or layout methods.
   */
  @NonNull
  public final View footerText;

  @NonNull
  public final Spinner fuelSpinner;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final EditText licenseInput;

  @NonNull
  public final View llVehicleType;

  @NonNull
  public final Spinner makeSpinner;

  @NonNull
  public final AutoCompleteTextView modelInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText registrationInput;

  @NonNull
  public final Spinner seatsSpinner;

  @NonNull
  public final View submitButton;

  @NonNull
  public final EditText vinInput;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Parameters follow the lookup order in bind, not the field order above. Long runs share a type,
   * such as the six TextInputEditText values from dateOfBirth to phoneNumber and the five Spinners
   * from maritalStatusSpinner to optionSpinner. bind must therefore pass arguments in exactly this
   * order; a swap still compiles and stores views in the wrong fields.
   */
  private ContentCarSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button floatingActionButton, @NonNull AppCompatAutoCompleteTextView ccAutoComplete,
      @NonNull CustomPlateNumberLayout plateNumberLayout, @NonNull AppCompatSpinner ccSpinner,
      @NonNull TextInputEditText dateOfBirth, @NonNull TextInputEditText emergencyNumber,
      @NonNull TextInputEditText email, @NonNull TextInputEditText emailAddress,
      @NonNull TextInputEditText maritalStatus, @NonNull TextInputEditText phoneNumber,
      @NonNull TextView noEmail, @NonNull CircularImageView photoImage,
      @NonNull LinearLayout detailsLayout, @NonNull Spinner maritalStatusSpinner,
      @NonNull Spinner colorSpinner, @NonNull Spinner phoneSpinner,
      @NonNull Spinner colorSpinner2, @NonNull Spinner optionSpinner,
      @NonNull TextInputLayout firebaseEmailAddress, @NonNull TextView registrationDateHint, @NonNull Spinner bodyTypeSpinner, @NonNull EditText emailInput, @NonNull View footerText, @NonNull Spinner fuelSpinner, @NonNull TextView headerText, @NonNull TextInputLayout inputLayout, @NonNull EditText licenseInput, @NonNull View llVehicleType, @NonNull Spinner makeSpinner, @NonNull AutoCompleteTextView modelInput, @NonNull EditText nameInput, @NonNull EditText phoneInput, @NonNull EditText registrationInput, @NonNull Spinner seatsSpinner, @NonNull View submitButton, @NonNull EditText vinInput, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.ccAutoComplete = ccAutoComplete;
    this.plateNumberLayout = plateNumberLayout;
    this.ccSpinner = ccSpinner;
    this.dateOfBirth = dateOfBirth;
    this.emergencyNumber = emergencyNumber;
    this.email = email;
    this.emailAddress = emailAddress;
    this.maritalStatus = maritalStatus;
    this.phoneNumber = phoneNumber;
    this.noEmail = noEmail;
    this.photoImage = photoImage;
    this.detailsLayout = detailsLayout;
    this.maritalStatusSpinner = maritalStatusSpinner;
    this.colorSpinner = colorSpinner;
    this.phoneSpinner = phoneSpinner;
    this.colorSpinner2 = colorSpinner2;
    this.optionSpinner = optionSpinner;
    this.firebaseEmailAddress = firebaseEmailAddress;
    this.registrationDateHint = registrationDateHint;
    this.bodyTypeSpinner = bodyTypeSpinner;
    this.emailInput = emailInput;
    this.footerText = footerText;
    this.fuelSpinner = fuelSpinner;
    this.headerText = headerText;
    this.inputLayout = inputLayout;
    this.licenseInput = licenseInput;
    this.llVehicleType = llVehicleType;
    this.makeSpinner = makeSpinner;
    this.modelInput = modelInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.registrationInput = registrationInput;
    this.seatsSpinner = seatsSpinner;
    this.submitButton = submitButton;
    this.vinInput = vinInput;
    this.yearSpinner = yearSpinner;
  }

  /**
   * Hands back the same object bind received, already narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing; it only searches the supplied tree, which must contain every ID checked
   * below.
   */
  @NonNull
  public static ContentCarSignupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path can name the view that was missing.
    int id;
    // Labelled block: a failed lookup breaks to the exception and skips the rest, and only a
    // complete set of views reaches the return inside.
    missingId: {
      // Literal IDs are checked first in ascending order, up to registrationDateHint. Then come
      // R.id constants in alphabetical order of field name, from bodyTypeSpinner on. The first
      // absent view in this order is the one reported.
      id = 2131362082;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // ID is absent; if rootView is not a ViewGroup, all lookups return null and bind fails on
      // this first ID.
      Button floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      // For example, a layout missing both noEmail and yearSpinner reports only noEmail, because
      // its check runs first and the break skips the rest.
      if (floatingActionButton == null) {
        break missingId;
      }

      id = 2131362142;
      AppCompatAutoCompleteTextView ccAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (ccAutoComplete == null) {
        break missingId;
      }

      id = 2131362143;
      CustomPlateNumberLayout plateNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberLayout == null) {
        break missingId;
      }

      id = 2131362144;
      AppCompatSpinner ccSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ccSpinner == null) {
        break missingId;
      }

      id = 2131362546;
      TextInputEditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      // Several literal IDs here, such as this one, also appear in ContentBikeSignupBinding under
      // other field names; each binding looks them up only under its own root, so the two do not
      // affect each other.
      id = 2131362568;
      TextInputEditText emergencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNumber == null) {
        break missingId;
      }

      id = 2131362572;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = 2131362578;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = 2131362583;
      TextInputEditText maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = 2131362590;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = 2131362600;
      TextView noEmail = ViewBindings.findChildViewById(rootView, id);
      if (noEmail == null) {
        break missingId;
      }

      id = 2131362896;
      CircularImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = 2131363121;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131364070;
      Spinner maritalStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusSpinner == null) {
        break missingId;
      }

      id = 2131364071;
      Spinner colorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner == null) {
        break missingId;
      }

      id = 2131364072;
      Spinner phoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneSpinner == null) {
        break missingId;
      }

      id = 2131364073;
      Spinner colorSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner2 == null) {
        break missingId;
      }

      id = 2131364075;
      Spinner optionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionSpinner == null) {
        break missingId;
      }

      id = 2131364277;
      TextInputLayout firebaseEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (firebaseEmailAddress == null) {
        break missingId;
      }

      id = 2131364817;
      TextView registrationDateHint = ViewBindings.findChildViewById(rootView, id);
      if (registrationDateHint == null) {
        break missingId;
      }

      // R.id constants start here; their names, not the field names, must match the IDs declared
      // in the layout.
      id = R.id.bodyTypeSpinner;
      Spinner bodyTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeSpinner == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.footerText;
      View footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.fuelSpinner;
      Spinner fuelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fuelSpinner == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.licenseInput;
      EditText licenseInput = ViewBindings.findChildViewById(rootView, id);
      if (licenseInput == null) {
        break missingId;
      }

      id = R.id.llVehicleType;
      View llVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleType == null) {
        break missingId;
      }

      id = R.id.makeSpinner;
      Spinner makeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (makeSpinner == null) {
        break missingId;
      }

      id = R.id.modelInput;
      AutoCompleteTextView modelInput = ViewBindings.findChildViewById(rootView, id);
      if (modelInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.registrationInput;
      EditText registrationInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationInput == null) {
        break missingId;
      }

      id = R.id.seatsSpinner;
      Spinner seatsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seatsSpinner == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.vinInput;
      EditText vinInput = ViewBindings.findChildViewById(rootView, id);
      if (vinInput == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the RelativeLayout cast runs last, so a root of
      // another class that still holds all the IDs throws ClassCastException here instead of the
      // missing-view error.
      return new ContentCarSignupBinding((RelativeLayout) rootView, floatingActionButton,
          ccAutoComplete, plateNumberLayout, ccSpinner, dateOfBirth, emergencyNumber, email,
          emailAddress, maritalStatus, phoneNumber, noEmail, photoImage, detailsLayout,
          maritalStatusSpinner, colorSpinner, phoneSpinner, colorSpinner2, optionSpinner,
          firebaseEmailAddress, registrationDateHint, bodyTypeSpinner, emailInput, footerText, fuelSpinner, headerText, inputLayout, licenseInput, llVehicleType, makeSpinner, modelInput, nameInput, phoneInput, registrationInput, seatsSpinner, submitButton, vinInput, yearSpinner);
    }
    // getResourceName converts the saved ID into its package:type/entry name; it throws
    // Resources.NotFoundException itself if the int is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent, because the block exits
    // at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
