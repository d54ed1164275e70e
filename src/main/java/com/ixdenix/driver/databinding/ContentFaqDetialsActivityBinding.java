/*
 * Binds a LinearLayout root that holds a single RecyclerView, exposed as faqList. bind looks the
 * list up below the root and throws a NullPointerException naming its ID when it is absent;
 * otherwise it casts the root to LinearLayout and returns the binding.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentFaqDetialsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faqList;

  private ContentFaqDetialsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView faqList) {
    this.rootView = rootView;
    this.faqList = faqList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFaqDetialsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363935;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type fails with ClassCastException
      // only once the list has been found.
      return new ContentFaqDetialsActivityBinding((LinearLayout) rootView, faqList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
