/*
 * Binds a LinearLayout root to fourteen required views: an app bar and toolbar, three
 * RelativeLayout rows, three TextViews and six plain View dividers. The static inflate methods
 * create the tree from a fixed layout resource and pass it to bind. bind resolves each id and
 * returns a binding only when all fourteen are present; otherwise it throws, naming the first
 * missing one.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySettingHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout so
   * callers get the concrete root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The six divider fields are typed as plain View, so bind accepts any view class under those ids
   * and checks only that they are present.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final RelativeLayout languageRow;

  @NonNull
  public final View languageDivider;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final RelativeLayout logoutRow;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final View notificationDivider;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final RelativeLayout profileRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View themeDivider;

  @NonNull
  public final TextView themeText;

  /**
   * Private, so bind is its only caller. It stores each reference as given and relies on bind's
   * null checks to make the NonNull annotations true.
   */
  private ActivitySettingHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View firstDivider, @NonNull RelativeLayout languageRow,
      @NonNull View languageDivider, @NonNull TextView languageText, @NonNull RelativeLayout logoutRow,
      @NonNull TextView logoutText, @NonNull View notificationDivider, @NonNull View privacyDivider,
      @NonNull View profileDivider, @NonNull RelativeLayout profileRow, @NonNull Toolbar toolbar,
      @NonNull View themeDivider, @NonNull TextView themeText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstDivider = firstDivider;
    this.languageRow = languageRow;
    this.languageDivider = languageDivider;
    this.languageText = languageText;
    this.logoutRow = logoutRow;
    this.logoutText = logoutText;
    this.notificationDivider = notificationDivider;
    this.privacyDivider = privacyDivider;
    this.profileDivider = profileDivider;
    this.profileRow = profileRow;
    this.toolbar = toolbar;
    this.themeDivider = themeDivider;
    this.themeText = themeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because LayoutInflater would then return parent instead
    // of the layout root that bind needs. parent only supplies the root's layout params until
    // addView below.
    View root = inflater.inflate(2131558513, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Lookups run in ascending id order, which differs from the field order; profileRow is checked
    // second, before the dividers and language views. When several views are missing, the one
    // reported is the earliest in this sequence.
    missingId: {
      id = 2131361946;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362166;
      RelativeLayout profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }

      id = 2131363165;
      // Because the target type is View, no type mismatch can happen here. In the typed lookups, a
      // view of the wrong class throws ClassCastException on assignment.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131363167;
      View languageDivider = ViewBindings.findChildViewById(rootView, id);
      if (languageDivider == null) {
        break missingId;
      }

      id = 2131363168;
      RelativeLayout languageRow = ViewBindings.findChildViewById(rootView, id);
      if (languageRow == null) {
        break missingId;
      }

      id = 2131363169;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = 2131363410;
      View themeDivider = ViewBindings.findChildViewById(rootView, id);
      if (themeDivider == null) {
        break missingId;
      }

      id = 2131363417;
      View notificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }

      id = 2131363418;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = 2131363454;
      View privacyDivider = ViewBindings.findChildViewById(rootView, id);
      if (privacyDivider == null) {
        break missingId;
      }

      id = 2131363457;
      View profileDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileDivider == null) {
        break missingId;
      }

      id = 2131363458;
      RelativeLayout logoutRow = ViewBindings.findChildViewById(rootView, id);
      if (logoutRow == null) {
        break missingId;
      }

      id = 2131363459;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown even though every child was found.
      return new ActivitySettingHomeBinding((LinearLayout) rootView, appBar, firstDivider,
          languageRow, languageDivider, languageText, logoutRow, logoutText, notificationDivider,
          privacyDivider, profileDivider, profileRow, toolbar, themeDivider, themeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
