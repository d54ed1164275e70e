/*
 * Binds the bicycle sign-up layout, a RelativeLayout tree, to typed fields for its form: text
 * inputs, spinners, input layouts, labels, images, a toolbar and submit views. inflate builds the
 * tree and hands its root to bind, which looks up each child id in turn and keeps the id of the
 * current lookup, so the first miss can be reported by name in a NullPointerException. bind calls
 * the private constructor only once every lookup has returned non-null. vgBikeSection is not
 * looked up but taken from the root itself, so it and getRoot return the same view.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;

public final class ActivityBicycleSignUpBinding implements ViewBinding {
  /**
   * Same object as vgBikeSection; both come from the single cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final TextInputEditText etBikeCc;

  @NonNull
  public final TextInputEditText etBikeModel;

  @NonNull
  public final TextInputEditText etBikePlateNumber;

  /**
   * etConfirmPin and etPin are separate views; bind only finds them and does not compare their
   * contents.
   */
  @NonNull
  public final TextInputEditText etConfirmPin;

  @NonNull
  public final TextInputEditText etPin;

  /**
   * Typed as CircularImageView, so the view under iv_profile_picture must be that class or a
   * subclass; the generic lookup result is cast on assignment in bind, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final TextInputLayout tilAge;

  @NonNull
  public final TextView txtBike;

  /**
   * Holds a TextInputLayout, the type bind looks up under txt_bike_cc, while txtBike and
   * txtBikePlateNumber hold TextViews.
   */
  @NonNull
  public final TextInputLayout txtBikeCc;

  @NonNull
  public final TextView txtBikePlateNumber;

  /**
   * Not a child view: bind fills it with rootView itself, so changes made through it act on the
   * binding's root.
   */
  @NonNull
  public final RelativeLayout vgBikeSection;

  @NonNull
  public final Spinner vgBikeType;

  @NonNull
  public final Spinner vgVehicleType;

  @NonNull
  public final TextInputLayout vgVehicleYear;

  /**
   * Filled from the id toolbar rather than from an id matching the field name.
   */
  @NonNull
  public final Toolbar vtbScreen;

  @NonNull
  public final TextView wgTermsCondition;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final TextView firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final Spinner firstSpinner;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * submitButton.
   */
  @NonNull
  public final View footerText;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final EditText sixthInput;

  @NonNull
  public final View submitButton;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  /**
   * Private and positional: bind must pass all 37 views in exactly this order. Because several
   * adjacent parameters share a type, a swap would still compile but bind the wrong view.
   */
  private ActivityBicycleSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSubmit, @NonNull TextInputEditText etAge,
      @NonNull TextInputEditText etBikeCc, @NonNull TextInputEditText etBikeModel,
      @NonNull TextInputEditText etBikePlateNumber, @NonNull TextInputEditText etConfirmPin,
      @NonNull TextInputEditText etPin, @NonNull CircularImageView ivProfilePicture,
      @NonNull TextInputLayout til1, @NonNull TextInputLayout tilAge, @NonNull TextView txtBike,
      @NonNull TextInputLayout txtBikeCc, @NonNull TextView txtBikePlateNumber,
      @NonNull RelativeLayout vgBikeSection, @NonNull Spinner vgBikeType,
      @NonNull Spinner vgVehicleType, @NonNull TextInputLayout vgVehicleYear,
      @NonNull Toolbar vtbScreen, @NonNull TextView wgTermsCondition, @NonNull ImageView avatarImage, @NonNull EditText fifthInput, @NonNull TextView firstInput, @NonNull TextInputLayout firstInputLayout, @NonNull Spinner firstSpinner, @NonNull View footerText, @NonNull EditText fourthInput, @NonNull TextInputLayout fourthInputLayout, @NonNull EditText secondInput, @NonNull TextInputLayout secondInputLayout, @NonNull TextView secondLabel, @NonNull Spinner secondSpinner, @NonNull EditText sixthInput, @NonNull View submitButton, @NonNull EditText thirdInput, @NonNull TextInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.etAge = etAge;
    this.etBikeCc = etBikeCc;
    this.etBikeModel = etBikeModel;
    this.etBikePlateNumber = etBikePlateNumber;
    this.etConfirmPin = etConfirmPin;
    this.etPin = etPin;
    this.ivProfilePicture = ivProfilePicture;
    this.til1 = til1;
    this.tilAge = tilAge;
    this.txtBike = txtBike;
    this.txtBikeCc = txtBikeCc;
    this.txtBikePlateNumber = txtBikePlateNumber;
    this.vgBikeSection = vgBikeSection;
    this.vgBikeType = vgBikeType;
    this.vgVehicleType = vgVehicleType;
    this.vgVehicleYear = vgVehicleYear;
    this.vtbScreen = vtbScreen;
    this.wgTermsCondition = wgTermsCondition;
    this.avatarImage = avatarImage;
    this.fifthInput = fifthInput;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.firstSpinner = firstSpinner;
    this.footerText = footerText;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.secondLabel = secondLabel;
    this.secondSpinner = secondSpinner;
    this.sixthInput = sixthInput;
    this.submitButton = submitButton;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that attach the root themselves, for example by passing getRoot to setContentView;
   * no parent layout params are created.
   */
  @NonNull
  public static ActivityBicycleSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBicycleSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because inflate would otherwise return the
    // parent, and bind needs this layout's root to find the ids and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_bicycle_sign_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBicycleSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_age;
      TextInputEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_bike_cc;
      TextInputEditText etBikeCc = ViewBindings.findChildViewById(rootView, id);
      if (etBikeCc == null) {
        break missingId;
      }

      id = R.id.et_bike_model;
      TextInputEditText etBikeModel = ViewBindings.findChildViewById(rootView, id);
      if (etBikeModel == null) {
        break missingId;
      }

      id = R.id.et_bike_plate_number;
      TextInputEditText etBikePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBikePlateNumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_pin;
      TextInputEditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_pin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      // A view of another class under this id fails with ClassCastException rather than the
      // missing-view error, since the lookup result is cast to CircularImageView.
      id = R.id.iv_profile_picture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.til_1;
      TextInputLayout til1 = ViewBindings.findChildViewById(rootView, id);
      if (til1 == null) {
        break missingId;
      }

      id = R.id.til_age;
      TextInputLayout tilAge = ViewBindings.findChildViewById(rootView, id);
      if (tilAge == null) {
        break missingId;
      }

      id = R.id.txt_bike;
      TextView txtBike = ViewBindings.findChildViewById(rootView, id);
      if (txtBike == null) {
        break missingId;
      }

      id = R.id.txt_bike_cc;
      TextInputLayout txtBikeCc = ViewBindings.findChildViewById(rootView, id);
      if (txtBikeCc == null) {
        break missingId;
      }

      id = R.id.txt_bike_plate_number;
      TextView txtBikePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBikePlateNumber == null) {
        break missingId;
      }

      // The bike section is the root layout itself.
      RelativeLayout vgBikeSection = (RelativeLayout) rootView;

      // The root cast just above throws ClassCastException for a root that is not a
      // RelativeLayout, before any later id is checked, and it leaves id unchanged.
      id = R.id.vg_bike_type;
      Spinner vgBikeType = ViewBindings.findChildViewById(rootView, id);
      if (vgBikeType == null) {
        break missingId;
      }

      id = R.id.vg_vehicle_type;
      Spinner vgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vgVehicleType == null) {
        break missingId;
      }

      id = R.id.vg_vehicle_year;
      TextInputLayout vgVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (vgVehicleYear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar vtbScreen = ViewBindings.findChildViewById(rootView, id);
      if (vtbScreen == null) {
        break missingId;
      }

      id = R.id.wg_terms_condition;
      TextView wgTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (wgTermsCondition == null) {
        break missingId;
      }

      // Every id from here down is also required, so a layout lacking any of these fails bind even
      // when all the earlier app_bar, et_, til_ and vg_ views were found.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.fifthInput;
      EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.firstInput;
      TextView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.firstSpinner;
      Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      // footerText only has to exist; its type is not checked beyond View.
      id = R.id.footerText;
      View footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondSpinner;
      Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.sixthInput;
      EditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      // Like footerText, submitButton accepts any View under this id, whereas btnSubmit must be a
      // Button.
      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once through vgBikeSection,
      // which was set from the same cast.
      return new ActivityBicycleSignUpBinding((RelativeLayout) rootView, appBar, btnSubmit, etAge,
          etBikeCc, etBikeModel, etBikePlateNumber, etConfirmPin, etPin, ivProfilePicture, til1,
          tilAge, txtBike, txtBikeCc, txtBikePlateNumber, vgBikeSection, vgBikeType, vgVehicleType,
          vgVehicleYear, vtbScreen, wgTermsCondition, avatarImage, fifthInput, firstInput, firstInputLayout, firstSpinner, footerText, fourthInput, fourthInputLayout, secondInput, secondInputLayout, secondLabel, secondSpinner, sixthInput, submitButton, thirdInput, thirdInputLayout);
    }
    // Reached only through a break, so id holds the failing lookup; for example, a miss on et_pin
    // gives a message ending in :id/et_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
