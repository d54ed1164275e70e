/*
 * Wraps the inflated activity_referral layout and holds its app bar, toolbar, header and share
 * images, title text and four referral widgets as final fields, so callers skip repeated id
 * lookups. There are two ways in: inflate builds the view tree and passes it to bind, or a caller
 * calls bind on a tree it already holds. bind resolves every required child in a fixed order and
 * throws on the first one it cannot find. A constructed instance therefore has every field set to
 * a real view.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.widget.widget.referral_widget.OwnProgressWidget;
import com.ixdenix.driver.utility.customview.widget.widget.referral_widget.ReferralCampaignWidget;
import com.ixdenix.driver.utility.customview.widget.widget.referral_widget.ReferralEarningWidget;
import com.ixdenix.driver.utility.customview.widget.widget.referral_widget.ReferralShareWidget;

public final class ActivityReferralBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and handed out only through getRoot, which narrows
   * ViewBinding's View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final OwnProgressWidget progressWidget;

  @NonNull
  public final ReferralCampaignWidget campaignWidget;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ReferralEarningWidget earningWidget;

  @NonNull
  public final ReferralShareWidget shareWidget;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * references are stored as given.
   */
  private ActivityReferralBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView headerImage, @NonNull OwnProgressWidget progressWidget,
      @NonNull ReferralCampaignWidget campaignWidget, @NonNull TextView titleText,
      @NonNull ReferralEarningWidget earningWidget, @NonNull ReferralShareWidget shareWidget,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView shareImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.progressWidget = progressWidget;
    this.campaignWidget = campaignWidget;
    this.titleText = titleText;
    this.earningWidget = earningWidget;
    this.shareWidget = shareWidget;
    this.contentLayout = contentLayout;
    this.shareImage = shareImage;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received, so it is the root of the tree the fields were found in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params for, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the inflated root,
    // when it attaches; bind would then search the wrong tree. The parent is still passed so the
    // root's layout_ attributes are applied for that container.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below, and id is declared
    // outside it so it still holds the failing id there. Reaching the return means all ten
    // children were found.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.progressWidget;
      OwnProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = R.id.referralCampaignWidget;
      ReferralCampaignWidget campaignWidget = ViewBindings.findChildViewById(rootView, id);
      if (campaignWidget == null) {
        break missingId;
      }

      id = R.id.referralTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.referralEarningWidget;
      ReferralEarningWidget earningWidget = ViewBindings.findChildViewById(rootView, id);
      if (earningWidget == null) {
        break missingId;
      }

      id = R.id.referralShareWidget;
      ReferralShareWidget shareWidget = ViewBindings.findChildViewById(rootView, id);
      if (shareWidget == null) {
        break missingId;
      }

      // The referralShareLayout id is stored in the contentLayout field; callers use the field
      // name, and the layout uses the id.
      id = R.id.referralShareLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class throws
      // ClassCastException, but only after all ten lookups have passed.
      return new ActivityReferralBinding((RelativeLayout) rootView, appBar, headerImage,
          progressWidget, campaignWidget, titleText, earningWidget, shareWidget, contentLayout,
          shareImage, toolbar);
    }
    // Only the first missing id in lookup order is reported. For example, if progressWidget and
    // toolbar are both absent, id still holds R.id.progressWidget, and getResourceName gives a
    // name ending in id/progressWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
