/*
 * Binds the activity_adjust_due layout. inflate creates the tree, and bind looks up twenty-two
 * required descendant views one at a time, stopping at the first one that is missing. The views it
 * finds are passed by position into the private constructor, which stores them in public final
 * fields beside the RelativeLayout root. Many bind locals have names that differ from the fields
 * they fill: actionBarTitle lands in titleView, okBtn in submitButton and tvTransactionId in
 * footerNoteView. The argument order at the constructor call is therefore what links each id to
 * its field.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.widget.SubscriptionWidget;

public final class ActivityAdjustDueBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed through getRoot; bind obtains it by casting
   * the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView infoCardView;

  /**
   * bind's lookup casts to this custom widget type, so the layout must declare that exact class or
   * a subclass at this id.
   */
  @NonNull
  public final SubscriptionWidget subscriptionWidget;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerNoteView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView minimumAdjustDueText;

  /**
   * Typed as plain View, so any widget at this id satisfies the lookup; callers must cast before
   * using anything beyond View.
   */
  @NonNull
  public final View rlPayableInfo;

  /**
   * Arguments are stored in declaration order. Being private, the constructor is called only from
   * bind, which must pass them in exactly this order; most neighbouring parameters share a type,
   * so a swap would still compile.
   */
  private ActivityAdjustDueBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
      @NonNull CardView cardView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView,
      @NonNull TextView labelView, @NonNull TextView valueView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull TextView hintView, @NonNull AppCompatEditText inputField,
      @NonNull ImageView iconView, @NonNull TextView messageView, @NonNull Button submitButton,
      @NonNull RelativeLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull CardView infoCardView, @NonNull SubscriptionWidget subscriptionWidget,
      @NonNull Toolbar toolbar, @NonNull TextView footerNoteView,
      @NonNull TextView footerView, @NonNull TextView minimumAdjustDueText, @NonNull View rlPayableInfo) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.cardView = cardView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.hintView = hintView;
    this.inputField = inputField;
    this.iconView = iconView;
    this.messageView = messageView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.infoCardView = infoCardView;
    this.subscriptionWidget = subscriptionWidget;
    this.toolbar = toolbar;
    this.footerNoteView = footerNoteView;
    this.footerView = footerView;
    this.minimumAdjustDueText = minimumAdjustDueText;
    this.rlPayableInfo = rlPayableInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the returned view is the layout root
    // and not parent; addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_adjust_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustDueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit: each break jumps past the return
    // to the exception code, with id still set.
    missingId: {
      id = 2131361901;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // Lookups run in this fixed order, not in id order, and that order decides which view is
      // reported when several are missing. For example, if both this CardView and the TextView
      // before it are absent, only the TextView's id appears.
      id = 2131361898;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131361946;
      // findChildViewById is generic, so the cast to AppBarLayout happens at this assignment. A
      // view of another class at this id throws ClassCastException instead of reaching the break.
      AppBarLayout collapsingToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarContainer == null) {
        break missingId;
      }

      id = 2131362197;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131362475;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131362460;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = 2131362464;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362467;
      RelativeLayout leftLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout2 == null) {
        break missingId;
      }

      id = 2131362469;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = 2131362547;
      AppCompatEditText notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = 2131362873;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = 2131363213;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = 2131363772;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = 2131363823;
      RelativeLayout popupConstraint = ViewBindings.findChildViewById(rootView, id);
      if (popupConstraint == null) {
        break missingId;
      }

      id = 2131363963;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364037;
      CardView subscriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCardView == null) {
        break missingId;
      }

      id = 2131364126;
      SubscriptionWidget subscriptionWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWidgetView == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131364650;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = 2131364993;
      TextView tvTransactionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionNote == null) {
        break missingId;
      }

      // This id comes from an R.id constant rather than a literal; both are plain ints and take
      // the same lookup and error path.
      id = R.id.minimumAdjustDueText;
      TextView minimumAdjustDueText = ViewBindings.findChildViewById(rootView, id);
      if (minimumAdjustDueText == null) {
        break missingId;
      }

      id = R.id.rlPayableInfo;
      View rlPayableInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPayableInfo == null) {
        break missingId;
      }

      // Each local goes into the parameter at the same position, so the order of this list defines
      // the field mapping. For example, the Button found as okBtn is stored in submitButton.
      return new ActivityAdjustDueBinding((RelativeLayout) rootView, actionBarTitle, cardView, collapsingToolBarContainer, ivClose, labelView, labelValue, leftLayout, leftLayout2, noteView, notesView, notificationIcon, notificationMessage, okBtn, popupConstraint, scrollView, subscriptionCardView, subscriptionWidgetView, toolBar, tvTransactionId, tvTransactionNote, minimumAdjustDueText, rlPayableInfo);
    }
    // Reached only through a break. getResourceName converts the failing id to its resource name,
    // and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
