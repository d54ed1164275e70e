package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdenix.driver.R;
import com.ixdenix.driver.ui.foods.foodhome.view.DraggableFabWidget;

/**
 * Binding for activity_home_main: 6 required views under a DrawerLayout root.
 * drawerLayout is the root itself.
 */
public final class ActivityHomeMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final View dimView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View navigationView;

  @NonNull
  public final DraggableFabWidget offerRidesFab;

  @NonNull
  public final View todayContainerLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHomeMainBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull View dimView, @NonNull DrawerLayout drawerLayout, @NonNull View navigationView, @NonNull DraggableFabWidget offerRidesFab, @NonNull View todayContainerLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.dimView = dimView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.offerRidesFab = offerRidesFab;
    this.todayContainerLayout = todayContainerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationView;
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.offerRidesFab;
      DraggableFabWidget offerRidesFab = ViewBindings.findChildViewById(rootView, id);
      if (offerRidesFab == null) {
        break missingId;
      }

      id = R.id.todayContainerLayout;
      View todayContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayContainerLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeMainBinding((DrawerLayout) rootView, bottomNavigationView, dimView, drawerLayout, navigationView, offerRidesFab, todayContainerLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
