/*
 * Binds a selection layout that shows four required image views under a ConstraintLayout root.
 * inflate creates R.layout.fragment_selection and delegates to bind. bind finds the icons in order
 * from first to fourth and throws on the first one absent.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  /**
   * Unlike the other three icons, this one is declared as AppCompatImageView. The view with
   * R.id.secondIcon must therefore be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  private FragmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // When more than one icon is missing, the exception names only the first in lookup order. For
    // example, with thirdIcon and fourthIcon both absent, R.id.thirdIcon is reported.
    missingId: {
      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new FragmentSelectionBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
          thirdIcon, fourthIcon);
    }
    // This runs only after a break, and id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
