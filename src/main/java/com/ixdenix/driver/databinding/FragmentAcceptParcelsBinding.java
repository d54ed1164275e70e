package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar;

/**
 * Binding for fragment_accept_parcels: 14 required views under a LinearLayout root.
 */
public final class FragmentAcceptParcelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View acceptButton;

  @NonNull
  public final View detailsLayout;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final View firstRow;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final CustomCircularProgressBar progressBar;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View secondRow;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView titleText;

  private FragmentAcceptParcelsBinding(@NonNull LinearLayout rootView, @NonNull View acceptButton, @NonNull View detailsLayout, @NonNull TextView fifthLabel, @NonNull View firstDivider, @NonNull TextView firstLabel, @NonNull View firstRow, @NonNull TextView fourthLabel, @NonNull ImageView ivUserPhoto, @NonNull CustomCircularProgressBar progressBar, @NonNull TextView secondLabel, @NonNull View secondRow, @NonNull View thirdDivider, @NonNull TextView thirdLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.detailsLayout = detailsLayout;
    this.fifthLabel = fifthLabel;
    this.firstDivider = firstDivider;
    this.firstLabel = firstLabel;
    this.firstRow = firstRow;
    this.fourthLabel = fourthLabel;
    this.ivUserPhoto = ivUserPhoto;
    this.progressBar = progressBar;
    this.secondLabel = secondLabel;
    this.secondRow = secondRow;
    this.thirdDivider = thirdDivider;
    this.thirdLabel = thirdLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptParcelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptParcelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accept_parcels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptParcelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptButton;
      View acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      View detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstRow;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CustomCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondRow;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentAcceptParcelsBinding((LinearLayout) rootView, acceptButton, detailsLayout, fifthLabel, firstDivider, firstLabel, firstRow, fourthLabel, ivUserPhoto, progressBar, secondLabel, secondRow, thirdDivider, thirdLabel, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
