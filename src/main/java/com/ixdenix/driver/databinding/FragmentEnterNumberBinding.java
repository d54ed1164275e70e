/*
 * Binds a layout whose root is a ScrollView to its child views: a card, several text views, a
 * TextInputLayoutField, two progress bars and a button. inflate builds the tree and passes the
 * root to bind. bind looks each child up by id in order and either builds the instance or throws
 * for the first absent view.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.inputfield.TextInputLayoutField;

public final class FragmentEnterNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final TextInputLayoutField inputField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Parameter order differs from field order: titleText and subtitleText come before dividerView,
   * and footerText is next to last. All three are AppCompatTextView, so if bind passed them in
   * another order the fields would receive each other's views without a compile error.
   */
  private FragmentEnterNumberBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardContainer, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View dividerView,
      @NonNull TextInputLayoutField inputField, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatTextView footerText, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.dividerView = dividerView;
    this.footerText = footerText;
    this.inputField = inputField;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; when attachment is requested
    // it happens through addView on the same parent, which must then be non-null.
    View root = inflater.inflate(2131558655, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id keeps the value of the
    // lookup that failed.
    missingId: {
      id = 2131362536;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = 2131362538;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362796;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363129;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363309;
      TextInputLayoutField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131363535;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131364117;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131364273;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This id is read from the R class, while the ids above are fixed numbers that must equal
      // the ids the layout's views carry, or their lookups return null.
      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast to ScrollView throws
      // ClassCastException if the layout root is another class.
      return new FragmentEnterNumberBinding((ScrollView) rootView, cardContainer, titleText,
          subtitleText, dividerView, inputField, progressBar, submitButton, footerText, progressCircular);
    }
    // The failing id is turned into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
