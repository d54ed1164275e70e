/*
 * Binds the image upload dialog layout rooted in a RelativeLayout. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind finds eleven required children by id,
 * stopping and throwing at the first one that is absent. If all are present, it builds the binding
 * through the private constructor.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentImageUploadDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Looked up by R.id rather than a literal, and required like every other field, so the layout
   * must contain it.
   */
  @NonNull
  public final TextView errorTv;

  /**
   * Arguments follow lookup order rather than field order. Since six of them are TextViews, a
   * swapped pair still compiles but binds the wrong view.
   */
  private FragmentImageUploadDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull View dividerView, @NonNull TextView thirdTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView fourthTextView,
      @NonNull ImageView imageView, @NonNull TextView fifthTextView,
      @NonNull LinearLayout linearLayout, @NonNull TextView sixthTextView, @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.firstTextView = firstTextView;
    this.fifthTextView = fifthTextView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.secondTextView = secondTextView;
    this.sixthTextView = sixthTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageUploadDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(2131558667, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageUploadDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break jumps to the throw after this block with id still set to the lookup that failed.
    // For example, if the progress bar is missing, its id is the one reported even though the
    // earlier views were found.
    missingId: {
      id = 2131362242;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362360;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362426;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362539;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131363534;
      // Assigning the found view to a ProgressBar local casts it, so a view of another class under
      // this id throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363618;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131364003;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364272;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131364956;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131364960;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the RelativeLayout cast of the root happens
      // here.
      return new FragmentImageUploadDailogBinding((RelativeLayout) rootView, firstTextView,
          secondTextView, dividerView, thirdTextView, progressBar, fourthTextView, imageView,
          fifthTextView, linearLayout, sixthTextView, errorTv);
    }
    // The failing id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
