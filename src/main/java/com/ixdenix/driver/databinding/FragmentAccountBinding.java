/*
 * Gives typed handles to the views of the fragment_account layout that callers need, so they never
 * look views up by id themselves. An instance comes either from inflate, which builds the view
 * tree, may attach it to a parent and then calls bind, or from bind directly when the tree already
 * exists. bind checks each required id in a fixed order and throws on the first one missing, so a
 * returned binding never holds a null field. The two included sub-layouts are wrapped in their own
 * bindings, and the root ScrollView is kept both privately for getRoot and publicly as scrollView.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.ui.core.profile.profilehome.view.BadgeCountWidget;
import com.ixdenix.driver.utility.customview.widget.PaymentMethodWidget;
import com.ixdenix.driver.utility.customview.widget.SubscriptionWidget;

/**
 * Holds only final fields, all set once by the private constructor, which only bind calls; the
 * bound views cannot change afterwards.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  public final View badgeDividerView;

  @NonNull
  public final BadgeCountWidget badgeCountWidget;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Binding built from the view with id driverProfile; views inside that included layout are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeDriverProfileBinding driverProfile;

  @NonNull
  public final View footerDividerView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final RelativeLayout logoutLayout;

  /**
   * Binding built from the view with id serviceCommission, the same way driverProfile is built.
   */
  @NonNull
  public final IncludeServiceCommissionBinding serviceCommission;

  @NonNull
  public final View paymentDividerView;

  @NonNull
  public final RelativeLayout subscriptionLayout;

  @NonNull
  public final SubscriptionWidget subscriptionWidget;

  @NonNull
  public final PaymentMethodWidget paymentMethodWidget;

  /**
   * Same object as rootScrollView and getRoot(): bind casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so the root is read through getRoot, the accessor ViewBinding requires.
   */
  @NonNull
  private final ScrollView rootScrollView;

  /**
   * Found under R.id.title_text, and versionText and bottomText under R.id.tv_version and
   * R.id.tv_bottom; the ids differ from the field names, so search the layout for the ids when
   * changing these.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView bottomText;

  /**
   * Found under R.id.first_row; secondRow, firstIcon and secondIcon likewise come from second_row,
   * icon_one and icon_two.
   */
  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Found by id rootLayout among the root's descendants, so it is a child view, not the ScrollView
   * returned by getRoot.
   */
  @NonNull
  public final View rootLayout;

  /**
   * Typed only as View, so bind accepts any view class under this id and callers must cast for
   * class-specific calls.
   */
  @NonNull
  public final View vehicleInfoRl;

  /**
   * Parameter order follows bind's lookup order, with the root first and rootLayout and
   * vehicleInfoRl last. Many neighbours share a type (RelativeLayout, View, ImageView), so swapped
   * arguments would still compile and bind the wrong views; keep the call in bind in step when
   * adding or moving a parameter.
   */
  private FragmentAccountBinding(@NonNull ScrollView rootScrollView, @NonNull View headerView,
      @NonNull RelativeLayout headerLayout, @NonNull BadgeCountWidget badgeCountWidget,
      @NonNull View badgeDividerView, @NonNull IncludeDriverProfileBinding driverProfile,
      @NonNull IncludeServiceCommissionBinding serviceCommission,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull PaymentMethodWidget paymentMethodWidget, @NonNull View paymentDividerView,
      @NonNull RelativeLayout subscriptionLayout, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout footerLayout, @NonNull View footerDividerView,
      @NonNull RelativeLayout logoutLayout, @NonNull SubscriptionWidget subscriptionWidget,
      @NonNull TextView versionText, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull TextView bottomText
  , @NonNull View rootLayout, @NonNull View vehicleInfoRl) {
    this.rootScrollView = rootScrollView;
    this.headerView = headerView;
    this.headerLayout = headerLayout;
    this.badgeCountWidget = badgeCountWidget;
    this.badgeDividerView = badgeDividerView;
    this.driverProfile = driverProfile;
    this.serviceCommission = serviceCommission;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.paymentMethodWidget = paymentMethodWidget;
    this.paymentDividerView = paymentDividerView;
    this.subscriptionLayout = subscriptionLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.footerDividerView = footerDividerView;
    this.logoutLayout = logoutLayout;
    this.subscriptionWidget = subscriptionWidget;
    this.versionText = versionText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;

    this.firstRow = firstRow;
    this.secondRow = secondRow;

    this.bottomText = bottomText;
    this.rootLayout = rootLayout;
    this.vehicleInfoRl = vehicleInfoRl;
  }

  /**
   * Returns the view given to bind; the ScrollView return type saves callers a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates fragment_account with attachToRoot false, so parent only supplies layout params to
   * the new root, then adds the root by hand when attachToParent is true; in that case parent must
   * not be null. The result always goes through bind, so a layout lacking a required id fails here
   * rather than later.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id with nested null checks, each success going one level deeper until
   * the innermost level builds the binding. id is assigned before every lookup, so after a failed
   * check it still names that view when control reaches the error path. Throws
   * NullPointerException for a missing view and ClassCastException if the root is not a
   * ScrollView.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break missingId skips the return and lands on the error code after the block,
    // the only way out without a binding.
    missingId:
    {
      id = R.id.headerView;
      // findChildViewById searches only below rootView, never rootView itself, which is why the
      // root's own view is cast later instead of looked up.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView != null) {
        id = R.id.headerLayout;
        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
          id = R.id.badgeCountWidget;
          BadgeCountWidget badgeCountWidget = ViewBindings.findChildViewById(rootView, id);
          if (badgeCountWidget != null) {
            id = R.id.badgeDividerView;
            View badgeDividerView = ViewBindings.findChildViewById(rootView, id);
            if (badgeDividerView != null) {
              id = R.id.driverProfile;
              // The included layout is found as a plain View and then handed to its own binding's
              // bind, which works on that subtree.
              View cmvView = ViewBindings.findChildViewById(rootView, id);
              if (cmvView != null) {
                IncludeDriverProfileBinding driverProfile =
                    IncludeDriverProfileBinding.bind(cmvView);
                id = R.id.serviceCommission;
                View serviceCommissionView = ViewBindings.findChildViewById(rootView, id);
                if (serviceCommissionView != null) {
                  IncludeServiceCommissionBinding serviceCommission =
                      IncludeServiceCommissionBinding.bind(serviceCommissionView);
                  id = R.id.contentLayout;
                  LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                  if (contentLayout != null) {
                    id = R.id.title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                      id = R.id.paymentMethodWidget;
                      PaymentMethodWidget paymentMethodWidget =
                          ViewBindings.findChildViewById(rootView, id);
                      if (paymentMethodWidget != null) {
                        id = R.id.paymentDividerView;
                        View paymentDividerView = ViewBindings.findChildViewById(rootView, id);
                        if (paymentDividerView != null) {
                          id = R.id.subscriptionLayout;
                          RelativeLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
                          // Once this passes, the root is cast to ScrollView; a root of any other
                          // class throws ClassCastException here, after eleven successful lookups
                          // and before footerLayout is searched.
                          if (subscriptionLayout != null) {
                            // the root view itself is the scroll view
                            ScrollView scrollView = (ScrollView) rootView;
                            id = R.id.footerLayout;
                            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                              id = R.id.footerDividerView;
                              View footerDividerView = ViewBindings.findChildViewById(rootView, id);
                              if (footerDividerView != null) {
                                id = R.id.logoutLayout;
                                RelativeLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
                                if (logoutLayout != null) {
                                  id = R.id.subscriptionWidget;
                                  SubscriptionWidget subscriptionWidget = ViewBindings.findChildViewById(rootView, id);
                                  if (subscriptionWidget != null) {
                                    id = R.id.tv_version;
                                    TextView versionText = ViewBindings.findChildViewById(rootView, id);
                                    if (versionText != null) {
                                      id = R.id.icon_one;
                                      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
                                      if (firstIcon != null) {
                                        id = R.id.icon_two;
                                        ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (secondIcon != null) {
                                          id = R.id.first_row;
                                          RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
                                          if (firstRow != null) {
                                            id = R.id.second_row;
                                            RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
                                            if (secondRow != null) {
                                              id = R.id.tv_bottom;
                                              TextView bottomText = ViewBindings.findChildViewById(rootView, id);
                                              if (bottomText != null) {
      // These two lookups break out explicitly instead of nesting deeper; both routes reach the
      // same error code. Example: with every earlier view present but vehicleInfoRl absent, id
      // equals R.id.vehicleInfoRl at the break and the exception names it.
      id = R.id.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.vehicleInfoRl;
      View vehicleInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoRl == null) {
        break missingId;
      }

                                                // The root goes in twice, as rootScrollView and as
                                                // scrollView, so both fields point at one view.
                                                return new FragmentAccountBinding((ScrollView) rootView, headerView, headerLayout,
                                                    badgeCountWidget, badgeDividerView, driverProfile, serviceCommission,
                                                    contentLayout, titleText, paymentMethodWidget, paymentDividerView,
                                                    subscriptionLayout, scrollView, footerLayout, footerDividerView,
                                                    logoutLayout, subscriptionWidget, versionText, firstIcon,
                                                    secondIcon, firstRow, secondRow, bottomText, rootLayout, vehicleInfoRl);
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached when any nested check fails: that check's block is skipped and control runs down
      // to here with id still holding the missing view's id. For example, a layout without
      // tv_bottom ends here with id equal to R.id.tv_bottom.
      break missingId;
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
