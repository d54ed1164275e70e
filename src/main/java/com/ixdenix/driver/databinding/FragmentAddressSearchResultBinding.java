/*
 * Gives typed handles to the views of the fragment_address_search_result layout under a
 * LinearLayout root. inflate builds the tree, optionally attaches it to a parent and always passes
 * it to bind, which checks each required id in turn and throws naming the first one missing. The
 * root is not searched for but cast, and it fills three fields at once: the private rootView_
 * behind getRoot, and the public parentView and rootView.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdenix.driver.R;

public final class FragmentAddressSearchResultBinding implements ViewBinding {
  /**
   * Trailing underscore because the public field rootView already takes the plain name; rootView_,
   * rootView and parentView all hold the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CardView bottomSheetCardView;

  @NonNull
  public final TextView bottomSheetTitleText;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView parentRecyclerView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView topSheetTitleText;

  @NonNull
  public final CardView topSheetTopBarCounVie;

  @NonNull
  public final ShimmerFrameLayout topSheetTopBarShimmerView;

  /**
   * Typed only as View, as are setOnMapCv and shimmerLayout, so bind accepts any view class under
   * these ids and callers must cast for class-specific calls.
   */
  @NonNull
  public final View addressNameCv;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up under any id: bind passes the root here, so this is the same object as getRoot()
   * and parentView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView setAddressTv;

  @NonNull
  public final View setOnMapCv;

  @NonNull
  public final View shimmerLayout;

  /**
   * Parameter order matches bind's call; rootView_, parentView and rootView each receive the root,
   * so that LinearLayout appears three times in the arguments.
   */
  private FragmentAddressSearchResultBinding(@NonNull LinearLayout rootView_,
      @NonNull CardView bottomSheetCardView, @NonNull TextView bottomSheetTitleText,
      @NonNull ImageView closeView, @NonNull RecyclerView parentRecyclerView,
      @NonNull LinearLayout parentView, @NonNull TextView topSheetTitleText,
      @NonNull CardView topSheetTopBarCounVie,
      @NonNull ShimmerFrameLayout topSheetTopBarShimmerView, @NonNull View addressNameCv, @NonNull TextView headerText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView, @NonNull TextView setAddressTv, @NonNull View setOnMapCv, @NonNull View shimmerLayout) {
    this.rootView_ = rootView_;
    this.bottomSheetCardView = bottomSheetCardView;
    this.bottomSheetTitleText = bottomSheetTitleText;
    this.closeView = closeView;
    this.parentRecyclerView = parentRecyclerView;
    this.parentView = parentView;
    this.topSheetTitleText = topSheetTitleText;
    this.topSheetTopBarCounVie = topSheetTopBarCounVie;
    this.topSheetTopBarShimmerView = topSheetTopBarShimmerView;
    this.addressNameCv = addressNameCv;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.setAddressTv = setAddressTv;
    this.setOnMapCv = setOnMapCv;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, adds the root to
   * parent when attachToParent is true (parent must then be non-null), and always ends with bind.
   */
  @NonNull
  public static FragmentAddressSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup and a null result breaks out of the labeled block, so the
   * exception names the first missing view; for example, a layout missing only headerText fails
   * with id equal to R.id.headerText.
   */
  @NonNull
  public static FragmentAddressSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.bottomSheetCardView;
      CardView bottomSheetCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCardView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_text;
      TextView bottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleText == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.parentRecyclerView;
      RecyclerView parentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerView == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only its descendants; a root
      // that is not a LinearLayout throws ClassCastException here, after four successful lookups.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.topSheetTitleText;
      TextView topSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topSheetTitleText == null) {
        break missingId;
      }

      id = R.id.topSheetTopBarCounVie;
      CardView topSheetTopBarCounVie = ViewBindings.findChildViewById(rootView, id);
      if (topSheetTopBarCounVie == null) {
        break missingId;
      }

      id = R.id.topSheetTopBarShimmerView;
      ShimmerFrameLayout topSheetTopBarShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetTopBarShimmerView == null) {
        break missingId;
      }

      id = R.id.addressNameCv;
      View addressNameCv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameCv == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setAddressTv;
      TextView setAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (setAddressTv == null) {
        break missingId;
      }

      id = R.id.setOnMapCv;
      View setOnMapCv = ViewBindings.findChildViewById(rootView, id);
      if (setOnMapCv == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // parentView fills both the parentView and rootView parameters, and the root is passed again
      // as rootView_, so all three fields share one view.
      return new FragmentAddressSearchResultBinding((LinearLayout) rootView, bottomSheetCardView,
          bottomSheetTitleText, closeView, parentRecyclerView, parentView, topSheetTitleText,
          topSheetTopBarCounVie, topSheetTopBarShimmerView, addressNameCv, headerText, recyclerView, parentView, setAddressTv, setOnMapCv, shimmerLayout);
    }
    // getResourceName maps the int id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
