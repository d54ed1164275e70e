/*
 * Binds the book-new-slot layout, a ConstraintLayout tree, to typed fields. These cover location
 * and day fields, two RecyclerViews, a shimmer layout, an empty-state group, zone, sub-zone and
 * date inputs with their selector views, and buttons. inflate builds the tree and passes its root
 * to bind. bind checks each id in turn and builds the binding only when all are present; otherwise
 * the first missing id is named in a NullPointerException. The id toolbar is looked up twice and
 * stored in both vtbScreen and toolbar, so those two fields hold one Toolbar.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.inputfield.TextInputLayoutField;

public final class ActivityBookNewSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * rvSlot and slotsRv come from different ids, rv_slot and slotsRv, so they are two separate
   * RecyclerViews.
   */
  @NonNull
  public final RecyclerView rvSlot;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view under shimmerLayout must be of
   * that class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View topDivider;

  /**
   * TextInputLayoutField comes from the com.ixdenix.inputfield package, and the same class is
   * required for txtDropLocation and txtPickupLocation.
   */
  @NonNull
  public final TextInputLayoutField txtDay;

  @NonNull
  public final TextInputLayoutField txtDropLocation;

  @NonNull
  public final TextInputLayoutField txtPickupLocation;

  /**
   * Shares its view with toolbar; both are filled from the id toolbar.
   */
  @NonNull
  public final Toolbar vtbScreen;

  @NonNull
  public final TextView wgDay;

  @NonNull
  public final TextView wgDropLocation;

  @NonNull
  public final TextView wgDropLocationText;

  @NonNull
  public final TextView wgPickUpLocation;

  @NonNull
  public final TextView wgPickUpLocationText;

  @NonNull
  public final View wgTopDivider;

  /**
   * dateInput, subZoneInput and zoneInput are EditText references, while their selector views are
   * only typed as View.
   */
  @NonNull
  public final EditText dateInput;

  @NonNull
  public final View dateSelectorView;

  @NonNull
  public final TextView noAvailableMessageTv;

  /**
   * Typed as View, as are slotsContainer, confirmBtn and helpBtn, so anything beyond View methods
   * such as setVisibility or setOnClickListener needs a cast.
   */
  @NonNull
  public final View noAvailableRl;

  @NonNull
  public final TextView noAvailableTitleTv;

  @NonNull
  public final View slotsContainer;

  @NonNull
  public final RecyclerView slotsRv;

  @NonNull
  public final EditText subZoneInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText zoneInput;

  @NonNull
  public final View confirmBtn;

  @NonNull
  public final View helpBtn;

  @NonNull
  public final View subZoneSelectorView;

  @NonNull
  public final View zoneSelectorView;

  /**
   * Private and positional. With many adjacent View and TextView parameters, reordering the
   * arguments in bind would still compile but assign fields to the wrong views.
   */
  private ActivityBookNewSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout firstContainer,
      @NonNull View firstDivider, @NonNull LinearLayout ll11,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvSlot,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View topDivider,
      @NonNull TextInputLayoutField txtDay, @NonNull TextInputLayoutField txtDropLocation,
      @NonNull TextInputLayoutField txtPickupLocation, @NonNull Toolbar vtbScreen,
      @NonNull TextView wgDay, @NonNull TextView wgDropLocation,
      @NonNull TextView wgDropLocationText, @NonNull TextView wgPickUpLocation,
      @NonNull TextView wgPickUpLocationText, @NonNull View wgTopDivider, @NonNull EditText dateInput, @NonNull View dateSelectorView, @NonNull TextView noAvailableMessageTv, @NonNull View noAvailableRl, @NonNull TextView noAvailableTitleTv, @NonNull View slotsContainer, @NonNull RecyclerView slotsRv, @NonNull EditText subZoneInput, @NonNull Toolbar toolbar, @NonNull EditText zoneInput, @NonNull View confirmBtn, @NonNull View helpBtn, @NonNull View subZoneSelectorView, @NonNull View zoneSelectorView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstContainer = firstContainer;
    this.firstDivider = firstDivider;
    this.ll11 = ll11;
    this.relativeLayout = relativeLayout;
    this.rvSlot = rvSlot;
    this.shimmerLayout = shimmerLayout;
    this.topDivider = topDivider;
    this.txtDay = txtDay;
    this.txtDropLocation = txtDropLocation;
    this.txtPickupLocation = txtPickupLocation;
    this.vtbScreen = vtbScreen;
    this.wgDay = wgDay;
    this.wgDropLocation = wgDropLocation;
    this.wgDropLocationText = wgDropLocationText;
    this.wgPickUpLocation = wgPickUpLocation;
    this.wgPickUpLocationText = wgPickUpLocationText;
    this.wgTopDivider = wgTopDivider;
    this.dateInput = dateInput;
    this.dateSelectorView = dateSelectorView;
    this.noAvailableMessageTv = noAvailableMessageTv;
    this.noAvailableRl = noAvailableRl;
    this.noAvailableTitleTv = noAvailableTitleTv;
    this.slotsContainer = slotsContainer;
    this.slotsRv = slotsRv;
    this.subZoneInput = subZoneInput;
    this.toolbar = toolbar;
    this.zoneInput = zoneInput;
    this.confirmBtn = confirmBtn;
    this.helpBtn = helpBtn;
    this.subZoneSelectorView = subZoneSelectorView;
    this.zoneSelectorView = zoneSelectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookNewSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Use when the caller attaches the root itself; no parent layout params are created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookNewSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because inflate would then return the
    // parent, and bind needs this layout's root.
    View root = inflater.inflate(R.layout.activity_book_new_slot, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookNewSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss, so with app_bar and zoneSelectorView
      // both absent only app_bar is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      RelativeLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.ll_1_1;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_slot;
      RecyclerView rvSlot = ViewBindings.findChildViewById(rootView, id);
      if (rvSlot == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextInputLayoutField txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_drop_location;
      TextInputLayoutField txtDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDropLocation == null) {
        break missingId;
      }

      id = R.id.txt_pickup_location;
      TextInputLayoutField txtPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupLocation == null) {
        break missingId;
      }

      // First of two lookups of the id toolbar; this one fills vtbScreen.
      id = R.id.toolbar;
      Toolbar vtbScreen = ViewBindings.findChildViewById(rootView, id);
      if (vtbScreen == null) {
        break missingId;
      }

      id = R.id.wg_day;
      TextView wgDay = ViewBindings.findChildViewById(rootView, id);
      if (wgDay == null) {
        break missingId;
      }

      id = R.id.wg_drop_location;
      TextView wgDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (wgDropLocation == null) {
        break missingId;
      }

      id = R.id.wg_drop_location_text;
      TextView wgDropLocationText = ViewBindings.findChildViewById(rootView, id);
      if (wgDropLocationText == null) {
        break missingId;
      }

      id = R.id.wg_pick_up_location;
      TextView wgPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (wgPickUpLocation == null) {
        break missingId;
      }

      id = R.id.wg_pick_up_location_text;
      TextView wgPickUpLocationText = ViewBindings.findChildViewById(rootView, id);
      if (wgPickUpLocationText == null) {
        break missingId;
      }

      id = R.id.wg_top_divider;
      View wgTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (wgTopDivider == null) {
        break missingId;
      }

      // Any EditText subclass under dateInput, such as TextInputEditText, also satisfies this
      // field.
      id = R.id.dateInput;
      EditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.dateSelectorView;
      View dateSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorView == null) {
        break missingId;
      }

      id = R.id.noAvailableMessageTv;
      TextView noAvailableMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableMessageTv == null) {
        break missingId;
      }

      id = R.id.noAvailableRl;
      View noAvailableRl = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableRl == null) {
        break missingId;
      }

      id = R.id.noAvailableTitleTv;
      TextView noAvailableTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableTitleTv == null) {
        break missingId;
      }

      // slotsContainer and noAvailableRl are separate views; the binding only finds them and sets
      // neither one's visibility.
      id = R.id.slotsContainer;
      View slotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (slotsContainer == null) {
        break missingId;
      }

      id = R.id.slotsRv;
      RecyclerView slotsRv = ViewBindings.findChildViewById(rootView, id);
      if (slotsRv == null) {
        break missingId;
      }

      id = R.id.subZoneInput;
      EditText subZoneInput = ViewBindings.findChildViewById(rootView, id);
      if (subZoneInput == null) {
        break missingId;
      }

      // Repeats the toolbar lookup from above and finds the same view, so it can only miss if that
      // earlier lookup also missed, which would already have broken out.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoneInput;
      EditText zoneInput = ViewBindings.findChildViewById(rootView, id);
      if (zoneInput == null) {
        break missingId;
      }

      // The last four ids are required too; confirmBtn, helpBtn and both selector views accept any
      // View subclass.
      id = R.id.confirmBtn;
      View confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      View helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.subZoneSelectorView;
      View subZoneSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (subZoneSelectorView == null) {
        break missingId;
      }

      id = R.id.zoneSelectorView;
      View zoneSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (zoneSelectorView == null) {
        break missingId;
      }

      // The Toolbar found under toolbar is passed twice, first as vtbScreen and then as toolbar.
      return new ActivityBookNewSlotBinding((ConstraintLayout) rootView, appBar, firstContainer,
          firstDivider, ll11, relativeLayout, rvSlot, shimmerLayout, topDivider, txtDay,
          txtDropLocation, txtPickupLocation, vtbScreen, wgDay, wgDropLocation, wgDropLocationText,
          wgPickUpLocation, wgPickUpLocationText, wgTopDivider, dateInput, dateSelectorView, noAvailableMessageTv, noAvailableRl, noAvailableTitleTv, slotsContainer, slotsRv, subZoneInput, toolbar, zoneInput, confirmBtn, helpBtn, subZoneSelectorView, zoneSelectorView);
    }
    // id still holds the failing lookup; for example, the message ends in :id/slotsRv when that
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
