/*
 * Binds a layout whose root is itself a RecyclerView, so there are no children to look up. bind
 * only rejects null and casts, storing the same list as both rootLayout and offerList.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdenix.sdk.R;

public final class TopUpFragmentOfferPackageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootLayout;

  @NonNull
  public final RecyclerView offerList;

  private TopUpFragmentOfferPackageBinding(@NonNull RecyclerView rootLayout,
      @NonNull RecyclerView offerList) {
    this.rootLayout = rootLayout;
    this.offerList = offerList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopUpFragmentOfferPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpFragmentOfferPackageBinding bind(@NonNull View rootView) {
    // There is no labeled lookup block here; null input fails at once with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView offerList = (RecyclerView) rootView;

    return new TopUpFragmentOfferPackageBinding((RecyclerView) rootView, offerList);
  }
}
