/*
 * Binds the views of the activity_profile_info layout to typed final fields, including two project
 * custom views and a RecyclerView, TabLayout and ScrollView. The inflate overloads create the
 * layout and pass its root to bind. bind finds each required child by id in a fixed order, then
 * builds the binding through the private constructor. A missing view aborts bind with an exception
 * naming that id, so a returned binding never holds a null field. getRoot exposes the
 * CoordinatorLayout root.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.AccountStatusBadgeView;
import com.ixdenix.driver.utility.customview.CircularImageView;

/**
 * One final field per required child; a view cannot be swapped after construction.
 */
public final class ActivityProfileInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as AccountStatusBadgeView, so the view with id account_status_badge must be that class
   * or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AccountStatusBadgeView accountStatusBadge;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A CircularImageView found by R.id.icon, while civProfilePic below is declared only as
   * ImageView.
   */
  @NonNull
  public final CircularImageView icon;

  @NonNull
  public final ImageView imageLink;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three row containers match ids row_1_container to row_3_container in bind.
   */
  @NonNull
  public final RelativeLayout row1Container;

  @NonNull
  public final RelativeLayout row2Container;

  @NonNull
  public final RelativeLayout row3Container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAltPhone;

  @NonNull
  public final TextView txtEmergencyPhone;

  @NonNull
  public final TextView txtLicence;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  /**
   * Declared as a plain ImageView and looked up by R.id.civProfilePic, so any ImageView subclass
   * in the layout satisfies it.
   */
  @NonNull
  public final ImageView civProfilePic;

  /**
   * text2 through text5 match ids text2 through text5 exactly; this binding has no text1 field.
   */
  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Private; bind is the only caller and supplies every argument in this exact order, so adding a
   * view means changing both this signature and that call.
   */
  private ActivityProfileInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountStatusBadgeView accountStatusBadge, @NonNull FrameLayout frameContainer,
      @NonNull CircularImageView icon, @NonNull ImageView imageLink,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout row1Container,
      @NonNull RelativeLayout row2Container, @NonNull RelativeLayout row3Container,
      @NonNull ScrollView scrollView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView txtAltPhone, @NonNull TextView txtEmergencyPhone,
      @NonNull TextView txtLicence, @NonNull TextView txtName, @NonNull TextView txtPhone, @NonNull ImageView civProfilePic, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.accountStatusBadge = accountStatusBadge;
    this.frameContainer = frameContainer;
    this.icon = icon;
    this.imageLink = imageLink;
    this.recyclerView = recyclerView;
    this.row1Container = row1Container;
    this.row2Container = row2Container;
    this.row3Container = row3Container;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtAltPhone = txtAltPhone;
    this.txtEmergencyPhone = txtEmergencyPhone;
    this.txtLicence = txtLicence;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.civProfilePic = civProfilePic;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  /**
   * Returns the view given to bind, cast there to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; attachment, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 21 children in declaration order and stops at the first miss. For example, with
   * txt_licence absent the block exits holding R.id.txt_licence, and txt_name through text5 are
   * never looked up.
   */
  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break from any failed check skips the return and lands on the throw after this block.
    missingId: {
      id = R.id.account_status_badge;
      AccountStatusBadgeView accountStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusBadge == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      CircularImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_link;
      ImageView imageLink = ViewBindings.findChildViewById(rootView, id);
      if (imageLink == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.row_1_container;
      RelativeLayout row1Container = ViewBindings.findChildViewById(rootView, id);
      if (row1Container == null) {
        break missingId;
      }

      id = R.id.row_2_container;
      RelativeLayout row2Container = ViewBindings.findChildViewById(rootView, id);
      if (row2Container == null) {
        break missingId;
      }

      id = R.id.row_3_container;
      RelativeLayout row3Container = ViewBindings.findChildViewById(rootView, id);
      if (row3Container == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_alt_phone;
      TextView txtAltPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtAltPhone == null) {
        break missingId;
      }

      id = R.id.txt_emergency_phone;
      TextView txtEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.txt_licence;
      TextView txtLicence = ViewBindings.findChildViewById(rootView, id);
      if (txtLicence == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.civProfilePic;
      ImageView civProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (civProfilePic == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout; a different root type throws
      // ClassCastException here even after every child was found.
      return new ActivityProfileInfoBinding((CoordinatorLayout) rootView, accountStatusBadge,
          frameContainer, icon, imageLink, recyclerView, row1Container, row2Container,
          row3Container, scrollView, tabLayout, toolbar, txtAltPhone, txtEmergencyPhone,
          txtLicence, txtName, txtPhone, civProfilePic, text2, text3, text4, text5);
    }
    // Converts the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
