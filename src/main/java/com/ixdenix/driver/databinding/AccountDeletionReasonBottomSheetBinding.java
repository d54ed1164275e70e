/*
 * Binds the account_deletion_reason_bottom_sheet layout. inflate builds the view tree and hands
 * its root to bind. bind finds a Button, a RecyclerView and a TextView beneath that root and
 * stores them, with the RelativeLayout root, in final fields. Use inflate for a new tree and bind
 * for a tree that already exists; in both cases all three views must be present or bind throws.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class AccountDeletionReasonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueAccountDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private AccountDeletionReasonBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinueAccountDelete, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnContinueAccountDelete = btnContinueAccountDelete;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot still lets parent supply layout parameters, and bind receives
    // the layout's own root rather than parent; the attach itself is done by addView.
    View root = inflater.inflate(R.layout.account_deletion_reason_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeletionReasonBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id at the first view not found.
    // For example, a null RecyclerView keeps id at 2131363630, and the TextView lookup never runs.
    missingId: {
      id = 2131362037;
      Button btnContinueAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAccountDelete == null) {
        break missingId;
      }

      id = 2131363630;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364272;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AccountDeletionReasonBottomSheetBinding((RelativeLayout) rootView, btnContinueAccountDelete,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
