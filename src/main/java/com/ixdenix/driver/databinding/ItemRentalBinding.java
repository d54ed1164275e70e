package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar;
import android.widget.Button;

/**
 * Binding for item_rental: 10 required views under a LinearLayout root.
 */
public final class ItemRentalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnRentalSeeDetailsIcon;

  @NonNull
  public final View llRentalGoToPickupRoot;

  @NonNull
  public final View llRentalSeeDetailsRoot;

  @NonNull
  public final CustomCircularProgressBar progressBar;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Button btnRentalOfferedAmount;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final View ivRentalGoToPickupArrow;

  @NonNull
  public final View rlCirPgBarRentalRoot;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final View tvRentalListRoundTrip;

  private ItemRentalBinding(@NonNull LinearLayout rootView, @NonNull View btnRentalSeeDetailsIcon, @NonNull View llRentalGoToPickupRoot, @NonNull View llRentalSeeDetailsRoot, @NonNull CustomCircularProgressBar progressBar, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull Button btnRentalOfferedAmount, @NonNull TextView firstTextView, @NonNull View ivRentalGoToPickupArrow, @NonNull View rlCirPgBarRentalRoot, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView thirdTextView, @NonNull View tvRentalListRoundTrip) {
    this.rootView = rootView;
    this.btnRentalSeeDetailsIcon = btnRentalSeeDetailsIcon;
    this.llRentalGoToPickupRoot = llRentalGoToPickupRoot;
    this.llRentalSeeDetailsRoot = llRentalSeeDetailsRoot;
    this.progressBar = progressBar;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.btnRentalOfferedAmount = btnRentalOfferedAmount;
    this.firstTextView = firstTextView;
    this.ivRentalGoToPickupArrow = ivRentalGoToPickupArrow;
    this.rlCirPgBarRentalRoot = rlCirPgBarRentalRoot;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.thirdTextView = thirdTextView;
    this.tvRentalListRoundTrip = tvRentalListRoundTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRentalSeeDetailsIcon;
      View btnRentalSeeDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnRentalSeeDetailsIcon == null) {
        break missingId;
      }

      id = R.id.llRentalGoToPickupRoot;
      View llRentalGoToPickupRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRentalGoToPickupRoot == null) {
        break missingId;
      }

      id = R.id.llRentalSeeDetailsRoot;
      View llRentalSeeDetailsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRentalSeeDetailsRoot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CustomCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.btnRentalOfferedAmount;
      Button btnRentalOfferedAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnRentalOfferedAmount == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ivRentalGoToPickupArrow;
      View ivRentalGoToPickupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRentalGoToPickupArrow == null) {
        break missingId;
      }

      id = R.id.rlCirPgBarRentalRoot;
      View rlCirPgBarRentalRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCirPgBarRentalRoot == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tvRentalListRoundTrip;
      View tvRentalListRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalListRoundTrip == null) {
        break missingId;
      }

      return new ItemRentalBinding((LinearLayout) rootView, btnRentalSeeDetailsIcon, llRentalGoToPickupRoot, llRentalSeeDetailsRoot, progressBar, textView11, textView12, textView4, textView5, textView6, textView7, btnRentalOfferedAmount, firstTextView, ivRentalGoToPickupArrow, rlCirPgBarRentalRoot, textView8, textView9, thirdTextView, tvRentalListRoundTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
