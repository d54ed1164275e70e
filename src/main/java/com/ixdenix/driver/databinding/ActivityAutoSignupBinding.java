/*
 * Binds the activity_auto_signup layout. inflate creates the tree, and bind resolves forty-six
 * required descendant views beneath its RelativeLayout root, in a fixed order, before any binding
 * object exists. The first twenty-four lookups use int literals and the remaining twenty-two use
 * R.id constants. All of them share one labeled block, so any failure ends in the same
 * NullPointerException naming the first missing id. The views found go by position into the
 * private constructor, which copies them into public final fields.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;
import com.ixdenix.driver.utility.customview.CustomPlateNumberLayout;

public final class ActivityAutoSignupBinding implements ViewBinding {
  /**
   * The layout root, private and returned by getRoot; every field below holds a view found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from bind's local appBarLayout. The same int literal names the AppBarLayout in
   * ActivityAdjustDueBinding, because resource ids are app-wide and one id can appear in several
   * layouts.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Receives the view that bind keeps in cityView; the field and local names differ, so only the
   * argument position links them.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteView;

  @NonNull
  public final CustomPlateNumberLayout plateNumberLayout;

  /**
   * Declared as AppCompatSpinner, while spinner1, spinner2, f, t and u are plain Spinner. An
   * AppCompatSpinner at those ids would still satisfy them, since it extends Spinner, but not the
   * reverse.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * nameInput through vehicleInput are filled, in order, from driverNameView, editPhoneView,
   * emailView, formattedAddressView, localityView, regionView, regionZipView,
   * socialsecurityNumberView and tinNumberView.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputEditText licenseInput;

  @NonNull
  public final TextInputEditText vehicleInput;

  /**
   * The lookup casts to CircularImageView, so the layout must use that class or a subclass at this
   * id.
   */
  @NonNull
  public final CircularImageView photoView;

  /**
   * Filled from the local viewRoot. radioButton1, radioButton2, spinner1 and spinner2 come from
   * yesRadioButton through yesRadioButton4, of which the last two locals are typed Spinner.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  /**
   * inputLayout1 and inputLayout2 are the TextInputLayout views found by the two lookups after the
   * Spinners. The edit-text fields above are looked up separately, not reached through these
   * layouts.
   */
  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from txtTitle, the last of the lookups that use a literal id.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Fields from here on come from the lookups that use R.id constants. They are set exactly like
   * the earlier fields and are likewise non-null once bind returns.
   */
  @NonNull
  public final View c;

  @NonNull
  public final EditText d;

  @NonNull
  public final CustomPlateNumberLayout e;

  @NonNull
  public final Spinner f;

  @NonNull
  public final EditText g;

  @NonNull
  public final TextView h;

  @NonNull
  public final EditText i;

  @NonNull
  public final EditText j;

  @NonNull
  public final EditText k;

  @NonNull
  public final EditText l;

  @NonNull
  public final EditText m;

  @NonNull
  public final EditText n;

  @NonNull
  public final EditText o;

  @NonNull
  public final ImageView p;

  @NonNull
  public final RadioGroup q;

  @NonNull
  public final RadioButton r;

  @NonNull
  public final RadioButton s;

  @NonNull
  public final Spinner t;

  @NonNull
  public final Spinner u;

  @NonNull
  public final View v;

  @NonNull
  public final TextView w;

  @NonNull
  public final View y;

  /**
   * Takes forty-seven arguments: the root first, then each field in declaration order. Many
   * adjacent parameters share a type, so a reordered call would compile and silently swap views.
   */
  private ActivityAutoSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button submitButton,
      @NonNull AppCompatAutoCompleteTextView autoCompleteView,
      @NonNull CustomPlateNumberLayout plateNumberLayout, @NonNull AppCompatSpinner spinner,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText cityInput, @NonNull TextInputEditText stateInput,
      @NonNull TextInputEditText zipInput, @NonNull TextInputEditText licenseInput,
      @NonNull TextInputEditText vehicleInput, @NonNull CircularImageView photoView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull Spinner spinner1, @NonNull Spinner spinner2,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull Toolbar toolbar, @NonNull TextView titleView, @NonNull View c, @NonNull EditText d, @NonNull CustomPlateNumberLayout e, @NonNull Spinner f, @NonNull EditText g, @NonNull TextView h, @NonNull EditText i, @NonNull EditText j, @NonNull EditText k, @NonNull EditText l, @NonNull EditText m, @NonNull EditText n, @NonNull EditText o, @NonNull ImageView p, @NonNull RadioGroup q, @NonNull RadioButton r, @NonNull RadioButton s, @NonNull Spinner t, @NonNull Spinner u, @NonNull View v, @NonNull TextView w, @NonNull View y) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.submitButton = submitButton;
    this.autoCompleteView = autoCompleteView;
    this.plateNumberLayout = plateNumberLayout;
    this.spinner = spinner;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.licenseInput = licenseInput;
    this.vehicleInput = vehicleInput;
    this.photoView = photoView;
    this.radioGroup = radioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.y = y;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // what bind expects; attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_auto_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated layout root and a RelativeLayout. Searches only go beneath it,
   * so passing any other view can end in the missing-id exception or in a ClassCastException.
   */
  @NonNull
  public static ActivityAutoSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches, and breaks on null, so the exception always names the first
    // missing view in this order. For example, with only the Button absent, id stays 2131362082
    // and the forty-four lookups after it are skipped.
    missingId: {
      id = 2131361946;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362082;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = 2131362142;
      AppCompatAutoCompleteTextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = 2131362143;
      CustomPlateNumberLayout customPlateNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPlateNumberLayout == null) {
        break missingId;
      }

      id = 2131362144;
      // findChildViewById is generic, so the cast to AppCompatSpinner happens at this assignment.
      // A view of another class at this id throws ClassCastException rather than reaching the
      // break.
      AppCompatSpinner dateOfBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthSpinner == null) {
        break missingId;
      }

      id = 2131362546;
      TextInputEditText driverNameView = ViewBindings.findChildViewById(rootView, id);
      if (driverNameView == null) {
        break missingId;
      }

      id = 2131362568;
      TextInputEditText editPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneView == null) {
        break missingId;
      }

      id = 2131362571;
      TextInputEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = 2131362572;
      TextInputEditText formattedAddressView = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddressView == null) {
        break missingId;
      }

      id = 2131362578;
      TextInputEditText localityView = ViewBindings.findChildViewById(rootView, id);
      if (localityView == null) {
        break missingId;
      }

      id = 2131362583;
      TextInputEditText regionView = ViewBindings.findChildViewById(rootView, id);
      if (regionView == null) {
        break missingId;
      }

      id = 2131362590;
      TextInputEditText regionZipView = ViewBindings.findChildViewById(rootView, id);
      if (regionZipView == null) {
        break missingId;
      }

      id = 2131362594;
      TextInputEditText socialsecurityNumberView = ViewBindings.findChildViewById(rootView, id);
      if (socialsecurityNumberView == null) {
        break missingId;
      }

      id = 2131362597;
      TextInputEditText tinNumberView = ViewBindings.findChildViewById(rootView, id);
      if (tinNumberView == null) {
        break missingId;
      }

      id = 2131362896;
      CircularImageView userDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon == null) {
        break missingId;
      }

      id = 2131363573;
      RadioGroup viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = 2131363577;
      RadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      id = 2131363579;
      RadioButton yesRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton2 == null) {
        break missingId;
      }

      id = 2131364071;
      Spinner yesRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton3 == null) {
        break missingId;
      }

      id = 2131364073;
      Spinner yesRadioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton4 == null) {
        break missingId;
      }

      id = 2131364248;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = 2131364277;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = 2131364287;
      // The other bindings that hold a Toolbar use the same literal. This works because ids are
      // shared across layouts and the search stays within this root.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364817;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // From here on, ids come from R.id constants instead of literals; the ints behave the same
      // way in the lookup and in getResourceName.
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      CustomPlateNumberLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      Spinner f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      EditText g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      EditText i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      EditText j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      EditText k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      EditText l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      EditText m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      EditText n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      EditText o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      RadioGroup q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      RadioButton r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      RadioButton s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      Spinner t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      Spinner u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.y;
      // The last lookup; control reaches the constructor call only when all forty-six searches
      // have succeeded.
      View y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      // The arguments must mirror the constructor's parameter order. The locals carry their own
      // names, so txtTitle becomes titleView and btnSubmit becomes submitButton.
      return new ActivityAutoSignupBinding((RelativeLayout) rootView, appBarLayout, btnSubmit,
          cityView, customPlateNumberLayout, dateOfBirthSpinner, driverNameView, editPhoneView,
          emailView, formattedAddressView, localityView, regionView, regionZipView,
          socialsecurityNumberView, tinNumberView, userDefaultIcon, viewRoot, yesRadioButton,
          yesRadioButton2, yesRadioButton3, yesRadioButton4, textInputLayout1, textInputLayout2,
          toolbar, txtTitle, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, y);
    }
    // Reached only through a break, so id is the failing view's id. getResourceName resolves it to
    // the resource name used in the message, and throws Resources.NotFoundException if it cannot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
