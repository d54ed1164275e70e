/*
 * Binds a ConstraintLayout root to forty required views: an app bar and toolbar, a floating action
 * button, two cards, several RelativeLayout rows, two LinearLayout columns and twenty numbered
 * info TextViews, plus four views whose ids come from R.id constants. inflate creates the tree
 * from a fixed layout resource and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up every child in a fixed order and constructs the binding only
 * when all forty resolve; the first missing one aborts the bind with an exception naming it. Every
 * field is final, so an instance does not change once built.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdenix.driver.R;

public final class ActivitySlotDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout actionRow;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout dateRow;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout footerRow;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * The numbered TextView fields are declared in string order (1, 10 to 19, 2, 20, 3 to 9). The
   * constructor parameters, the assignments and the constructor call in bind all repeat that
   * order, so a new numbered view must be slotted in by that order in each place.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText10;

  @NonNull
  public final TextView infoText11;

  @NonNull
  public final TextView infoText12;

  @NonNull
  public final TextView infoText13;

  @NonNull
  public final TextView infoText14;

  @NonNull
  public final TextView infoText15;

  @NonNull
  public final TextView infoText16;

  @NonNull
  public final TextView infoText17;

  @NonNull
  public final TextView infoText18;

  @NonNull
  public final TextView infoText19;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText20;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText9;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final CardView slotCard;

  @NonNull
  public final ImageView slotIcon;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout timeRow;

  /**
   * Typed ImageView, unlike fab, so whatever view carries this id must be an ImageView or bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final ImageView fabCurrentLocation;

  /**
   * Typed as plain View, so any view class under this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View locationRl;

  @NonNull
  public final CardView cvSlotStatus;

  @NonNull
  public final TextView locationText;

  /**
   * Takes forty-one arguments in field order, root first. It is private and called only from bind,
   * whose null checks make every NonNull annotation hold. Many neighbouring parameters share a
   * type, so a swapped argument still compiles and binds the wrong view.
   */
  private ActivitySlotDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout actionRow,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout dateRow, @NonNull View divider,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout footerRow,
      @NonNull RelativeLayout headerContainer, @NonNull TextView infoText1,
      @NonNull TextView infoText10, @NonNull TextView infoText11, @NonNull TextView infoText12,
      @NonNull TextView infoText13, @NonNull TextView infoText14, @NonNull TextView infoText15,
      @NonNull TextView infoText16, @NonNull TextView infoText17, @NonNull TextView infoText18,
      @NonNull TextView infoText19, @NonNull TextView infoText2, @NonNull TextView infoText20,
      @NonNull TextView infoText3, @NonNull TextView infoText4, @NonNull TextView infoText5,
      @NonNull TextView infoText6, @NonNull TextView infoText7, @NonNull TextView infoText8,
      @NonNull TextView infoText9, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull CardView slotCard, @NonNull ImageView slotIcon,
      @NonNull RelativeLayout statusContainer, @NonNull TextView statusText,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout timeRow, @NonNull ImageView fabCurrentLocation, @NonNull View locationRl, @NonNull CardView cvSlotStatus, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionRow = actionRow;
    this.contentFrame = contentFrame;
    this.dateRow = dateRow;
    this.divider = divider;
    this.fab = fab;
    this.footerRow = footerRow;
    this.headerContainer = headerContainer;
    this.infoText1 = infoText1;
    this.infoText10 = infoText10;
    this.infoText11 = infoText11;
    this.infoText12 = infoText12;
    this.infoText13 = infoText13;
    this.infoText14 = infoText14;
    this.infoText15 = infoText15;
    this.infoText16 = infoText16;
    this.infoText17 = infoText17;
    this.infoText18 = infoText18;
    this.infoText19 = infoText19;
    this.infoText2 = infoText2;
    this.infoText20 = infoText20;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
    this.infoText9 = infoText9;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.slotCard = slotCard;
    this.slotIcon = slotIcon;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.timeRow = timeRow;
    this.fabCurrentLocation = fabCurrentLocation;
    this.locationRl = locationRl;
    this.cvSlotStatus = cvSlotStatus;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is created without parent layout params and
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent, not the
    // inflated root that bind needs. parent only supplies layout params for the root here.
    View root = inflater.inflate(2131558514, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlotDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Each step stores the id before the lookup, so that on break the error code below knows which
    // one failed. The thirty-six literal ids are checked in ascending numeric order from appBar
    // through divider, and the four R.id lookups run last. A missing locationText is therefore
    // reported only once every other view is present.
    missingId: {
      id = 2131361946;
      // findChildViewById returns null when the id is not found. A found view of another class
      // throws ClassCastException on this assignment instead of being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362236;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362323;
      CardView slotCard = ViewBindings.findChildViewById(rootView, id);
      if (slotCard == null) {
        break missingId;
      }

      id = 2131362618;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362930;
      ImageView slotIcon = ViewBindings.findChildViewById(rootView, id);
      if (slotIcon == null) {
        break missingId;
      }

      id = 2131363136;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = 2131363138;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363171;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131363451;
      RelativeLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = 2131363682;
      RelativeLayout dateRow = ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
        break missingId;
      }

      id = 2131363693;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = 2131363694;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = 2131363984;
      RelativeLayout timeRow = ViewBindings.findChildViewById(rootView, id);
      if (timeRow == null) {
        break missingId;
      }

      id = 2131364105;
      RelativeLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The info texts are fetched in number order 1 to 20, so if several are absent the
      // lowest-numbered one is reported.
      id = 2131364311;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = 2131364450;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = 2131364451;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = 2131364469;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = 2131364654;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = 2131364738;
      TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
      if (infoText6 == null) {
        break missingId;
      }

      id = 2131364741;
      TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
      if (infoText7 == null) {
        break missingId;
      }

      id = 2131364742;
      TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
      if (infoText8 == null) {
        break missingId;
      }

      id = 2131364743;
      TextView infoText9 = ViewBindings.findChildViewById(rootView, id);
      if (infoText9 == null) {
        break missingId;
      }

      id = 2131364744;
      TextView infoText10 = ViewBindings.findChildViewById(rootView, id);
      if (infoText10 == null) {
        break missingId;
      }

      id = 2131364745;
      TextView infoText11 = ViewBindings.findChildViewById(rootView, id);
      if (infoText11 == null) {
        break missingId;
      }

      id = 2131364746;
      TextView infoText12 = ViewBindings.findChildViewById(rootView, id);
      if (infoText12 == null) {
        break missingId;
      }

      id = 2131364747;
      TextView infoText13 = ViewBindings.findChildViewById(rootView, id);
      if (infoText13 == null) {
        break missingId;
      }

      id = 2131364748;
      TextView infoText14 = ViewBindings.findChildViewById(rootView, id);
      if (infoText14 == null) {
        break missingId;
      }

      id = 2131364749;
      TextView infoText15 = ViewBindings.findChildViewById(rootView, id);
      if (infoText15 == null) {
        break missingId;
      }

      id = 2131364750;
      TextView infoText16 = ViewBindings.findChildViewById(rootView, id);
      if (infoText16 == null) {
        break missingId;
      }

      id = 2131364797;
      TextView infoText17 = ViewBindings.findChildViewById(rootView, id);
      if (infoText17 == null) {
        break missingId;
      }

      id = 2131364803;
      TextView infoText18 = ViewBindings.findChildViewById(rootView, id);
      if (infoText18 == null) {
        break missingId;
      }

      id = 2131364825;
      TextView infoText19 = ViewBindings.findChildViewById(rootView, id);
      if (infoText19 == null) {
        break missingId;
      }

      id = 2131364837;
      TextView infoText20 = ViewBindings.findChildViewById(rootView, id);
      if (infoText20 == null) {
        break missingId;
      }

      // divider is the last literal id and, like locationRl, is typed View, so only its presence
      // is checked.
      id = 2131365025;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // From here on the ids come from R.id constants instead of literals. They pass through the
      // same null check and break, so a missing one yields the same exception carrying its own
      // resource name.
      id = R.id.fabCurrentLocation;
      ImageView fabCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.locationRl;
      View locationRl = ViewBindings.findChildViewById(rootView, id);
      if (locationRl == null) {
        break missingId;
      }

      id = R.id.cvSlotStatus;
      CardView cvSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvSlotStatus == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each failed lookup has already left the
      // block. The cast requires a ConstraintLayout root and throws ClassCastException otherwise,
      // even when all forty children were found.
      return new ActivitySlotDetailsBinding((ConstraintLayout) rootView, appBar, actionRow,
          contentFrame, dateRow, divider, fab, footerRow, headerContainer, infoText1, infoText10,
          infoText11, infoText12, infoText13, infoText14, infoText15, infoText16, infoText17,
          infoText18, infoText19, infoText2, infoText20, infoText3, infoText4, infoText5, infoText6,
          infoText7, infoText8, infoText9, leftColumn, rightColumn, slotCard, slotIcon,
          statusContainer, statusText, toolbar, timeRow, fabCurrentLocation, locationRl, cvSlotStatus, locationText);
    }
    // id holds the value from the step that failed, and getResourceName renders it as
    // package:type/entry. A missing cvSlotStatus, for example, gives a message ending in
    // id/cvSlotStatus. The exception type is NullPointerException for every missing view, so only
    // the message tells which view failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
