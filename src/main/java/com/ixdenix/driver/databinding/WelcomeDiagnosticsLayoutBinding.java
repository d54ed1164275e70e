/*
 * Binds an already inflated view, whose root is a RelativeLayout, to three text children found by
 * id. There is no inflate method here, so callers create the view tree themselves before calling
 * bind.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class WelcomeDiagnosticsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from the child with id first_text, whose spelling differs from the other two ids.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView versionTv;

  private WelcomeDiagnosticsLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView versionTv) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelcomeDiagnosticsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in the order first_text, secondText, versionTv, and the first one that is null
      // leaves its id in id for the exception message.
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root of another type then fails
      // with ClassCastException.
      return new WelcomeDiagnosticsLayoutBinding((RelativeLayout) rootView, firstText, secondText, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
