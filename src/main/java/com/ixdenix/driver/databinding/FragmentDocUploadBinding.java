/*
 * Binds a ScrollView-rooted upload screen holding a custom upload form and a submit card. inflate
 * creates the tree and hands the root to bind, which finds both children by ID and throws, naming
 * the missing one, if either is absent.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.utility.customview.DocUploadFormView;

public final class FragmentDocUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as DocUploadFormView, so callers reach the form's own methods without a cast.
   */
  @NonNull
  public final DocUploadFormView uploadForm;

  @NonNull
  public final CardView submitCard;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private FragmentDocUploadBinding(@NonNull ScrollView rootView,
      @NonNull DocUploadFormView uploadForm, @NonNull CardView submitCard) {
    this.rootView = rootView;
    this.uploadForm = uploadForm;
    this.submitCard = submitCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the root itself. A parent is still needed for the
    // addView call when attachToParent is true.
    View root = inflater.inflate(2131558652, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocUploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // The form is looked up before the submit card, so if both are missing only the form's ID is
    // reported.
    missingId: {
      id = 2131362800;
      DocUploadFormView uploadForm = ViewBindings.findChildViewById(rootView, id);
      if (uploadForm == null) {
        break missingId;
      }

      id = 2131364953;
      CardView submitCard = ViewBindings.findChildViewById(rootView, id);
      if (submitCard == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; any other type makes this cast throw.
      return new FragmentDocUploadBinding((ScrollView) rootView, uploadForm, submitCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
