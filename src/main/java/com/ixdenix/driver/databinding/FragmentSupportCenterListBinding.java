/*
 * Holds typed references to the views of the support center list layout, so callers do not look
 * them up by id. A caller either calls inflate, which builds the layout and passes its root to
 * bind, or calls bind on a root it already has. bind looks up eight child views by id and builds
 * the object only when every one of them is found. The fields are final, and getRoot returns the
 * ConstraintLayout the lookups ran against.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentSupportCenterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed only as View, so bind checks only that this view exists; callers must cast it to use
   * anything beyond the View API.
   */
  @NonNull
  public final View emptyListScrollView;

  @NonNull
  public final RecyclerView rvSupportCenter;

  private FragmentSupportCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ScrollView scrollView, @NonNull View emptyListScrollView, @NonNull RecyclerView rvSupportCenter) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.scrollView = scrollView;
    this.emptyListScrollView = emptyListScrollView;
    this.rvSupportCenter = rvSupportCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportCenterListBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return and lands on the throw
    // below, with id still holding the resource id that was not found. Lookups run in this order,
    // not constructor order, so if both scroll_view and image_view are absent the message names
    // scroll_view.
    missingId: {
      id = R.id.scroll_view;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // at this id throws ClassCastException rather than the missing-view error.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.emptyListScrollView;
      View emptyListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListScrollView == null) {
        break missingId;
      }

      id = R.id.rvSupportCenter;
      RecyclerView rvSupportCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportCenter == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentSupportCenterListBinding((ConstraintLayout) rootView, imageView,
          recyclerView, refreshLayout, primaryText, secondaryText, scrollView, emptyListScrollView, rvSupportCenter);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if only
    // recycler_view is absent the message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
