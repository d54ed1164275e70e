/*
 * Binds the subscription benefits layout, whose root is a ScrollView. It exposes an icon, a header
 * RelativeLayout, two RecyclerView lists and a details LinearLayout. inflate creates
 * R.layout.fragment_subscription_benefits and passes the root to bind. bind finds the five
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentSubscriptionBenefitsBinding implements ViewBinding {
  /**
   * Here the root is a ScrollView, so getRoot returns that type, and bind requires the inflated
   * root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * The field is called headerLayout, but bind takes it from R.id.benefitsHeaderLayout.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final RecyclerView perksList;

  @NonNull
  public final LinearLayout detailsLayout;

  private FragmentSubscriptionBenefitsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView iconImage, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView benefitsList, @NonNull RecyclerView perksList,
      @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.benefitsList = benefitsList;
    this.perksList = perksList;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the ScrollView itself. With true, the parent would come back
    // instead and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_subscription_benefits, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iconImage, header, benefitsList, perksList, detailsLayout. That
    // order decides which id appears in the error when several are missing.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The id and the field name differ here. Keep this line in step with the layout if the
      // header view is renamed.
      id = R.id.benefitsHeaderLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.benefitsList;
      RecyclerView benefitsList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.perksList;
      RecyclerView perksList = ViewBindings.findChildViewById(rootView, id);
      if (perksList == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new FragmentSubscriptionBenefitsBinding((ScrollView) rootView, iconImage, headerLayout,
          benefitsList, perksList, detailsLayout);
    }
    // For example, if only perksList is absent, the first three lookups pass and id is left as
    // R.id.perksList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
