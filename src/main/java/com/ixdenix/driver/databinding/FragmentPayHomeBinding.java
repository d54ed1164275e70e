/*
 * Binds the fragment_pay_home layout, whose root is a LinearLayout, to twenty-three public view
 * fields plus the private root. inflate builds the tree and delegates to bind, which resolves
 * every child by ID in a fixed order. The first ID that cannot be found aborts the bind with an
 * exception naming it. Otherwise bind passes all the views to the private constructor, which
 * stores them once. The fields are final and never re-resolved, so they stay tied to the tree that
 * was bound.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentPayHomeBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type, and getRoot returns it
   * unchanged so callers can use LinearLayout methods without their own cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout balanceContainer;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final RelativeLayout withdrawContainer;

  @NonNull
  public final TextView withdrawText;

  @NonNull
  public final RelativeLayout walletContainer;

  @NonNull
  public final TextView walletText;

  @NonNull
  public final TextView payoutText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RelativeLayout historyContainer;

  @NonNull
  public final RelativeLayout supportContainer;

  @NonNull
  public final RelativeLayout settingsContainer;

  @NonNull
  public final RelativeLayout bankContainer;

  @NonNull
  public final TextView ixdenixPayBalanceTv;

  @NonNull
  public final TextView lockTimerTv;

  /**
   * This field and payNavigateLayout, payRefreshIv, tryAgainLayout and walletBalanceLayout are
   * typed as plain View, so any view class under those IDs satisfies bind; code that needs a
   * specific widget API must cast first.
   */
  @NonNull
  public final View lockTryAgainLayout;

  @NonNull
  public final TextView lockTryTv;

  @NonNull
  public final TextView payInfoMessageTv;

  @NonNull
  public final View payNavigateLayout;

  @NonNull
  public final View payRefreshIv;

  @NonNull
  public final View tryAgainLayout;

  @NonNull
  public final View walletBalanceLayout;

  /**
   * The order of these parameters must match the argument list in bind one for one. Seven
   * parameters are RelativeLayout and eight are TextView, so swapping two of the same type would
   * still compile but would wire fields to the wrong views.
   */
  private FragmentPayHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout balanceContainer, @NonNull TextView balanceText,
      @NonNull RelativeLayout withdrawContainer, @NonNull TextView withdrawText,
      @NonNull RelativeLayout walletContainer, @NonNull TextView walletText,
      @NonNull TextView payoutText, @NonNull LinearLayout infoContainer,
      @NonNull ImageView topIcon, @NonNull ImageView bottomIcon,
      @NonNull RelativeLayout historyContainer, @NonNull RelativeLayout supportContainer,
      @NonNull RelativeLayout settingsContainer, @NonNull RelativeLayout bankContainer, @NonNull TextView ixdenixPayBalanceTv, @NonNull TextView lockTimerTv, @NonNull View lockTryAgainLayout, @NonNull TextView lockTryTv, @NonNull TextView payInfoMessageTv, @NonNull View payNavigateLayout, @NonNull View payRefreshIv, @NonNull View tryAgainLayout, @NonNull View walletBalanceLayout) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.balanceText = balanceText;
    this.withdrawContainer = withdrawContainer;
    this.withdrawText = withdrawText;
    this.walletContainer = walletContainer;
    this.walletText = walletText;
    this.payoutText = payoutText;
    this.infoContainer = infoContainer;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.historyContainer = historyContainer;
    this.supportContainer = supportContainer;
    this.settingsContainer = settingsContainer;
    this.bankContainer = bankContainer;
    this.ixdenixPayBalanceTv = ixdenixPayBalanceTv;
    this.lockTimerTv = lockTimerTv;
    this.lockTryAgainLayout = lockTryAgainLayout;
    this.lockTryTv = lockTryTv;
    this.payInfoMessageTv = payInfoMessageTv;
    this.payNavigateLayout = payNavigateLayout;
    this.payRefreshIv = payRefreshIv;
    this.tryAgainLayout = tryAgainLayout;
    this.walletBalanceLayout = walletBalanceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so this call returns the inflated root; a non-null parent still decides the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_pay_home, parent, false);
    if (attachToParent) {
      // Because the view is added here after inflation, attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The labeled block gives all twenty-three null checks one exit: any break lands on the
    // resource-name lookup and throw after the block, so no partly filled binding is ever built.
    missingId: {
      id = R.id.balanceContainer;
      // Each lookup searches below rootView; a view with the right ID but a different class fails
      // with ClassCastException at this assignment instead of breaking out.
      RelativeLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.withdrawContainer;
      RelativeLayout withdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawContainer == null) {
        break missingId;
      }

      id = R.id.withdrawText;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      RelativeLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.walletText;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      id = R.id.payoutText;
      TextView payoutText = ViewBindings.findChildViewById(rootView, id);
      if (payoutText == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      RelativeLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.supportContainer;
      RelativeLayout supportContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContainer == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      RelativeLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.bankContainer;
      RelativeLayout bankContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankContainer == null) {
        break missingId;
      }

      // The later lookups are as strict as the first fourteen: a layout without, say, lockTimerTv
      // throws here even when every earlier view is present.
      id = R.id.ixdenixPayBalanceTv;
      TextView ixdenixPayBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ixdenixPayBalanceTv == null) {
        break missingId;
      }

      id = R.id.lockTimerTv;
      TextView lockTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTimerTv == null) {
        break missingId;
      }

      id = R.id.lockTryAgainLayout;
      View lockTryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockTryAgainLayout == null) {
        break missingId;
      }

      id = R.id.lockTryTv;
      TextView lockTryTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTryTv == null) {
        break missingId;
      }

      id = R.id.payInfoMessageTv;
      TextView payInfoMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (payInfoMessageTv == null) {
        break missingId;
      }

      id = R.id.payNavigateLayout;
      View payNavigateLayout = ViewBindings.findChildViewById(rootView, id);
      if (payNavigateLayout == null) {
        break missingId;
      }

      id = R.id.payRefreshIv;
      View payRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (payRefreshIv == null) {
        break missingId;
      }

      id = R.id.tryAgainLayout;
      View tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }

      id = R.id.walletBalanceLayout;
      View walletBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the cast throws
      // ClassCastException if bind was given a root that is not a LinearLayout.
      return new FragmentPayHomeBinding((LinearLayout) rootView, balanceContainer, balanceText,
          withdrawContainer, withdrawText, walletContainer, walletText, payoutText, infoContainer,
          topIcon, bottomIcon, historyContainer, supportContainer, settingsContainer, bankContainer, ixdenixPayBalanceTv, lockTimerTv, lockTryAgainLayout, lockTryTv, payInfoMessageTv, payNavigateLayout, payRefreshIv, tryAgainLayout, walletBalanceLayout);
    }
    // Example: a tree missing only walletBalanceLayout passes the first twenty-two checks, breaks
    // with id set to R.id.walletBalanceLayout, and the exception message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
