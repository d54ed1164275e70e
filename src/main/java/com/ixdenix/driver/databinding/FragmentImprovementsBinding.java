/*
 * Gives typed, non-null references to the children of one inflated layout whose root is a
 * RelativeLayout. A caller either calls inflate, which builds the tree and passes its root to
 * bind, or calls bind on a tree it already has. bind finds each required child by id, wraps the
 * included shimmer layout in a PartialImprovementShimmerBinding, and only then runs the private
 * constructor. Fields are final and set once, so an instance stays tied to the tree it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentImprovementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PartialImprovementShimmerBinding includeShimmerForImprovement;

  @NonNull
  public final LinearLayout llContainerForImprovement;

  @NonNull
  public final LinearLayout llNoItemAvailableForImprovement;

  @NonNull
  public final RecyclerView rvImprovementHistory;

  @NonNull
  public final TextView tvImprovementsText;

  @NonNull
  public final View emptyStateLayout;

  @NonNull
  public final View improvementsContainer;

  @NonNull
  public final RecyclerView improvementsList;

  /**
   * Set from the same PartialImprovementShimmerBinding object that bind passes for
   * includeShimmerForImprovement, so both fields reach the same views.
   */
  @NonNull
  public final PartialImprovementShimmerBinding shimmerBinding;

  @NonNull
  public final TextView titleText;

  /**
   * Private: the only caller is bind, which reaches it only after every lookup has returned
   * non-null.
   */
  private FragmentImprovementsBinding(@NonNull RelativeLayout rootView,
      @NonNull PartialImprovementShimmerBinding includeShimmerForImprovement,
      @NonNull LinearLayout llContainerForImprovement,
      @NonNull LinearLayout llNoItemAvailableForImprovement,
      @NonNull RecyclerView rvImprovementHistory, @NonNull TextView tvImprovementsText, @NonNull View emptyStateLayout, @NonNull View improvementsContainer, @NonNull RecyclerView improvementsList, @NonNull PartialImprovementShimmerBinding shimmerBinding, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.includeShimmerForImprovement = includeShimmerForImprovement;
    this.llContainerForImprovement = llContainerForImprovement;
    this.llNoItemAvailableForImprovement = llNoItemAvailableForImprovement;
    this.rvImprovementHistory = rvImprovementHistory;
    this.tvImprovementsText = tvImprovementsText;
    this.emptyStateLayout = emptyStateLayout;
    this.improvementsContainer = improvementsContainer;
    this.improvementsList = improvementsList;
    this.shimmerBinding = shimmerBinding;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, while
    // parent still supplies the layout params; attaching is done by hand below, and that needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImprovementsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; id still
    // holds the value tried last, and that is the id the exception below names.
    missingId: {
      id = 2131363072;
      View includeShimmerForImprovement = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerForImprovement == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, so a view missing inside it makes that
      // nested bind throw before the later lookups here run.
      PartialImprovementShimmerBinding binding_includeShimmerForImprovement = PartialImprovementShimmerBinding.bind(includeShimmerForImprovement);

      id = 2131363073;
      LinearLayout llContainerForImprovement = ViewBindings.findChildViewById(rootView, id);
      if (llContainerForImprovement == null) {
        break missingId;
      }

      id = 2131363801;
      LinearLayout llNoItemAvailableForImprovement = ViewBindings.findChildViewById(rootView, id);
      if (llNoItemAvailableForImprovement == null) {
        break missingId;
      }

      id = 2131363912;
      RecyclerView rvImprovementHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvImprovementHistory == null) {
        break missingId;
      }

      id = 2131364568;
      TextView tvImprovementsText = ViewBindings.findChildViewById(rootView, id);
      if (tvImprovementsText == null) {
        break missingId;
      }

      // Lookups run in ascending order of the integer ids above and then these R.id names in name
      // order, so when several views are missing this order decides which one the message names.
      id = R.id.emptyStateLayout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.improvementsContainer;
      View improvementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (improvementsContainer == null) {
        break missingId;
      }

      id = R.id.improvementsList;
      RecyclerView improvementsList = ViewBindings.findChildViewById(rootView, id);
      if (improvementsList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root raises
      // ClassCastException, but only after every child lookup has succeeded.
      return new FragmentImprovementsBinding((RelativeLayout) rootView,
          binding_includeShimmerForImprovement, llContainerForImprovement,
          llNoItemAvailableForImprovement, rvImprovementHistory, tvImprovementsText, emptyStateLayout, improvementsContainer, improvementsList, binding_includeShimmerForImprovement, titleText);
    }
    // getResourceName turns the integer into a package:type/entry name, so the message names the
    // view as the layout declares it; an id with no entry makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
