/*
 * Binds the views of the activity_location_picker layout to typed fields. These include an app bar
 * and back button, a map container with a MarkerView, a floating action button, several cards and
 * two EditText inputs. inflate creates the layout and passes its root to bind. bind resolves
 * eighteen child views in a fixed order and hands them to the private constructor. If any lookup
 * fails, bind throws and names the first missing view, so a built binding holds only non-null
 * views.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.MarkerView;

public final class ActivityLocationPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Typed as the app's own MarkerView, so the view with this id in the layout must be that class
   * for the lookup to return it as one.
   */
  @NonNull
  public final MarkerView markerView;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * pdMessageCv, searchCardView and searchEt are resolved through R.id constants in bind rather
   * than numeric ids. They are required all the same, and a missing one aborts the binding.
   */
  @NonNull
  public final CardView pdMessageCv;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final EditText searchEt;

  /**
   * Eighteen parameters, many sharing a type: three CardViews, two EditTexts, two ImageViews and
   * two RelativeLayouts. The argument order in bind must match this list exactly, or views of the
   * same type get swapped between fields.
   */
  private ActivityLocationPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton backButton,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView icon,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout mapContainer,
      @NonNull MarkerView markerView, @NonNull CardView cardView, @NonNull TextView titleText,
      @NonNull CardView searchCard, @NonNull EditText searchInput,
      @NonNull RelativeLayout bottomLayout, @NonNull Toolbar toolbar, @NonNull ImageView image, @NonNull CardView pdMessageCv, @NonNull CardView searchCardView, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.fab = fab;
    this.mapContainer = mapContainer;
    this.markerView = markerView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.image = image;
    this.pdMessageCv = pdMessageCv;
    this.searchCardView = searchCardView;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and the parent only informs layout params. A true attachToParent
    // then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in this order and stop at the first miss, so id names the earliest absent view.
    // Later views are never searched once one is missing.
    missingId: {
      id = 2131361939;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362003;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362004;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362196;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362618;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131363171;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131363173;
      MarkerView markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      id = 2131363447;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363715;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363966;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = 2131363968;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131364025;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131365059;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // From here the ids come from R.id fields. The lookup and the break on null work the same as
      // for the numeric ids above.
      id = R.id.pdMessageCv;
      CardView pdMessageCv = ViewBindings.findChildViewById(rootView, id);
      if (pdMessageCv == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActivityLocationPickerBinding((RelativeLayout) rootView, appBar, backButton,
          contentLayout, icon, fab, mapContainer, markerView, cardView, titleText, searchCard,
          searchInput, bottomLayout, toolbar, image, pdMessageCv, searchCardView, searchEt);
    }
    // If, for example, the search input is missing, id is 2131363968 at this point, and its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
