/*
 * Binds the fragment_prescription_image layout to typed fields: a RelativeLayout root with five
 * ImageViews, one TextView and one ViewPager. inflate creates the tree and delegates to bind. bind
 * requires all seven children and either returns a filled binding or throws naming the first
 * missing ID.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixdenix.driver.R;

public final class FragmentPrescriptionImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView pageCounterText;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ViewPager imagePager;

  /**
   * nextIv and previousIv are separate from nextButton and previousButton, each bound by its own
   * ID, so bind fails unless the layout has all four.
   */
  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView previousIv;

  /**
   * Five parameters share the ImageView type, so only the argument order in bind decides which
   * image view lands in which field.
   */
  private FragmentPrescriptionImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView pageCounterText,
      @NonNull ImageView previousButton, @NonNull ImageView nextButton,
      @NonNull ViewPager imagePager, @NonNull ImageView nextIv, @NonNull ImageView previousIv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pageCounterText = pageCounterText;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.imagePager = imagePager;
    this.nextIv = nextIv;
    this.previousIv = previousIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrescriptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, because attaching is handled below instead
    // of by the inflater.
    View root = inflater.inflate(R.layout.fragment_prescription_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrescriptionImageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pageCounterText;
      TextView pageCounterText = ViewBindings.findChildViewById(rootView, id);
      if (pageCounterText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.imagePager;
      // This is the androidx ViewPager class; a different pager class under this ID makes the
      // assignment throw ClassCastException.
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.previousIv;
      ImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
        break missingId;
      }

      return new FragmentPrescriptionImageBinding((RelativeLayout) rootView, closeButton,
          pageCounterText, previousButton, nextButton, imagePager, nextIv, previousIv);
    }
    // Reached only through a break. For example, with closeButton and pageCounterText present but
    // previousButton absent, id is R.id.previousButton and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
