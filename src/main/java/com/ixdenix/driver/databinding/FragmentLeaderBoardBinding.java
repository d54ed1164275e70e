/*
 * Gives typed, non-null references to the children of the leaderboard layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind, and bind can also be called
 * alone on an existing tree. bind looks up every required child by id in a fixed order and calls
 * the private constructor only when all are found; otherwise it throws, naming the first absent
 * id. The resulting object only holds the references, with no other state and no listeners
 * attached.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final LinearLayout llBottomContainer;

  /**
   * Declared as NestedScrollView, not LinearLayout: bind assigns the lookup to this type, so the
   * view at this id must be a NestedScrollView or the assignment throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView llContainer;

  /**
   * Typed as CardView, and the same type rule applies in bind.
   */
  @NonNull
  public final CardView llRank;

  @NonNull
  public final RelativeLayout llTryAgain;

  @NonNull
  public final RecyclerView rvLeaderboard;

  /**
   * One of two SwipeRefreshLayout fields; this one and refreshLayout come from different ids, so
   * each wraps its own view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankPoint;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View emptyStateLayout;

  @NonNull
  public final RecyclerView leaderboardList;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Kept as a plain View, so callers must cast it themselves to reach any subtype methods.
   */
  @NonNull
  public final View scrollContainer;

  /**
   * Takes the already-found children in field order; bind is the sole caller.
   */
  private FragmentLeaderBoardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
      @NonNull View headerDivider, @NonNull ImageView imgCall,
      @NonNull LinearLayout llBottomContainer, @NonNull NestedScrollView llContainer,
      @NonNull CardView llRank, @NonNull RelativeLayout llTryAgain,
      @NonNull RecyclerView rvLeaderboard, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View topDivider, @NonNull TextView tvRank, @NonNull TextView tvRankPoint, @NonNull View bottomDivider, @NonNull View emptyStateLayout, @NonNull RecyclerView leaderboardList, @NonNull TextView pointsText, @NonNull TextView rankText, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View scrollContainer) {
    this.rootView = rootView;
    this.header = header;
    this.headerDivider = headerDivider;
    this.imgCall = imgCall;
    this.llBottomContainer = llBottomContainer;
    this.llContainer = llContainer;
    this.llRank = llRank;
    this.llTryAgain = llTryAgain;
    this.rvLeaderboard = rvLeaderboard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topDivider = topDivider;
    this.tvRank = tvRank;
    this.tvRankPoint = tvRankPoint;
    this.bottomDivider = bottomDivider;
    this.emptyStateLayout = emptyStateLayout;
    this.leaderboardList = leaderboardList;
    this.pointsText = pointsText;
    this.rankText = rankText;
    this.refreshLayout = refreshLayout;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not parent; parent
    // still provides layout params, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block past the constructor, leaving id at the value that
    // failed.
    missingId: {
      id = 2131362290;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the declared type on assignment, so a type mismatch surfaces here as
      // ClassCastException rather than as a missing view.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131362478;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = 2131362832;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = 2131363080;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = 2131363270;
      NestedScrollView llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = 2131363874;
      CardView llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = 2131363883;
      RelativeLayout llTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (llTryAgain == null) {
        break missingId;
      }

      id = 2131363931;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = 2131364149;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = 2131364329;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131364467;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = 2131364468;
      TextView tvRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint == null) {
        break missingId;
      }

      // From here ids are read from R.id; these lookups fail and report exactly like the integer
      // ones above, which run first in ascending order.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.leaderboardList;
      RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      View scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast runs only after every lookup has passed.
      return new FragmentLeaderBoardBinding((RelativeLayout) rootView, header, headerDivider,
          imgCall, llBottomContainer, llContainer, llRank, llTryAgain, rvLeaderboard,
          swipeRefreshLayout, topDivider, tvRank, tvRankPoint, bottomDivider, emptyStateLayout, leaderboardList, pointsText, rankText, refreshLayout, scrollContainer);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
