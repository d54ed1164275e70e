/*
 * Gives typed handles to the 34 required views of the fragment_account_delete layout, under a
 * ConstraintLayout root. inflate builds the view tree, optionally attaches it to a parent and
 * passes it to bind; bind on its own also serves a tree that already exists. bind checks each id
 * one after another in a flat sequence and throws on the first one missing, so every field of a
 * returned binding is non-null. The layout carries two toolbars, two checkboxes and two terms text
 * views, each pair under different ids, and every one of them must be present.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

/**
 * Immutable: all fields are final and set only by the private constructor, which only bind calls.
 */
public final class FragmentAccountDeleteBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarAccountDelete;

  @NonNull
  public final Button btnAccountDeleteNext;

  @NonNull
  public final Button btnAccountDeleteNo;

  /**
   * Typed as AppCompatCheckBox, unlike checkBox further down, which is a plain CheckBox under a
   * separate id.
   */
  @NonNull
  public final AppCompatCheckBox cbAccountDeleteTerms;

  @NonNull
  public final ImageView ivAccountDeleteConfirm;

  @NonNull
  public final ImageView ivAccountDeletePrivacy;

  @NonNull
  public final ImageView ivAccountDeleteTerms;

  @NonNull
  public final LinearLayoutCompat llAccountDeleteInformationOne;

  @NonNull
  public final LinearLayoutCompat llAccountDeleteInformationThree;

  /**
   * A plain LinearLayout, while its One and Three siblings are LinearLayoutCompat; bind casts each
   * lookup to whatever type its field declares.
   */
  @NonNull
  public final LinearLayout llAccountDeleteInformationTwo;

  @NonNull
  public final LinearLayoutCompat llAccountDeleteProceed;

  /**
   * One of two toolbars; this one is found under R.id.toolbarAccountDelete, the field toolbar
   * under R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbarAccountDelete;

  @NonNull
  public final TextView tvAccountDeleteConfirm;

  @NonNull
  public final TextView tvAccountDeleteExplainContent;

  @NonNull
  public final TextView tvAccountDeleteExplainHeader;

  @NonNull
  public final TextView tvAccountDeleteInformationHintOne;

  @NonNull
  public final TextView tvAccountDeleteInformationHintTwo;

  @NonNull
  public final TextView tvAccountDeleteInformationTitleOne;

  @NonNull
  public final TextView tvAccountDeletePrivacy;

  @NonNull
  public final TextView tvAccountDeleteTerms;

  /**
   * Typed only as View, as are ivReturnBack, ivSubscription, ivWalletInfo, the four layout fields
   * and tvIntro, so bind accepts any view class under these ids and callers must cast for
   * class-specific calls.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final Button btnContinueAccountDelete;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View ivReturnBack;

  @NonNull
  public final View ivSubscription;

  @NonNull
  public final View ivWalletInfo;

  @NonNull
  public final View layoutReturnBackContent;

  @NonNull
  public final View layoutSubscriptionContent;

  @NonNull
  public final View layoutTermsCondition;

  @NonNull
  public final View layoutWalletContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View tvIntro;

  /**
   * Distinct from tvAccountDeleteTerms; each is looked up under its own id and both are required.
   */
  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWalletDesc;

  /**
   * Parameter order matches bind's lookup order, root first. Long runs of same-typed parameters,
   * such as the eight consecutive TextViews and the seven consecutive Views near the end, would
   * still compile if swapped and bind wrong views, so the call in bind must change in step with
   * this list.
   */
  private FragmentAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarAccountDelete, @NonNull Button btnAccountDeleteNext,
      @NonNull Button btnAccountDeleteNo, @NonNull AppCompatCheckBox cbAccountDeleteTerms,
      @NonNull ImageView ivAccountDeleteConfirm, @NonNull ImageView ivAccountDeletePrivacy,
      @NonNull ImageView ivAccountDeleteTerms,
      @NonNull LinearLayoutCompat llAccountDeleteInformationOne,
      @NonNull LinearLayoutCompat llAccountDeleteInformationThree,
      @NonNull LinearLayout llAccountDeleteInformationTwo,
      @NonNull LinearLayoutCompat llAccountDeleteProceed, @NonNull Toolbar toolbarAccountDelete,
      @NonNull TextView tvAccountDeleteConfirm, @NonNull TextView tvAccountDeleteExplainContent,
      @NonNull TextView tvAccountDeleteExplainHeader,
      @NonNull TextView tvAccountDeleteInformationHintOne,
      @NonNull TextView tvAccountDeleteInformationHintTwo,
      @NonNull TextView tvAccountDeleteInformationTitleOne,
      @NonNull TextView tvAccountDeletePrivacy, @NonNull TextView tvAccountDeleteTerms, @NonNull View btnCancel, @NonNull Button btnContinueAccountDelete, @NonNull CheckBox checkBox, @NonNull View ivReturnBack, @NonNull View ivSubscription, @NonNull View ivWalletInfo, @NonNull View layoutReturnBackContent, @NonNull View layoutSubscriptionContent, @NonNull View layoutTermsCondition, @NonNull View layoutWalletContent, @NonNull Toolbar toolbar, @NonNull View tvIntro, @NonNull TextView tvTerms, @NonNull TextView tvWalletDesc) {
    this.rootView = rootView;
    this.appBarAccountDelete = appBarAccountDelete;
    this.btnAccountDeleteNext = btnAccountDeleteNext;
    this.btnAccountDeleteNo = btnAccountDeleteNo;
    this.cbAccountDeleteTerms = cbAccountDeleteTerms;
    this.ivAccountDeleteConfirm = ivAccountDeleteConfirm;
    this.ivAccountDeletePrivacy = ivAccountDeletePrivacy;
    this.ivAccountDeleteTerms = ivAccountDeleteTerms;
    this.llAccountDeleteInformationOne = llAccountDeleteInformationOne;
    this.llAccountDeleteInformationThree = llAccountDeleteInformationThree;
    this.llAccountDeleteInformationTwo = llAccountDeleteInformationTwo;
    this.llAccountDeleteProceed = llAccountDeleteProceed;
    this.toolbarAccountDelete = toolbarAccountDelete;
    this.tvAccountDeleteConfirm = tvAccountDeleteConfirm;
    this.tvAccountDeleteExplainContent = tvAccountDeleteExplainContent;
    this.tvAccountDeleteExplainHeader = tvAccountDeleteExplainHeader;
    this.tvAccountDeleteInformationHintOne = tvAccountDeleteInformationHintOne;
    this.tvAccountDeleteInformationHintTwo = tvAccountDeleteInformationHintTwo;
    this.tvAccountDeleteInformationTitleOne = tvAccountDeleteInformationTitleOne;
    this.tvAccountDeletePrivacy = tvAccountDeletePrivacy;
    this.tvAccountDeleteTerms = tvAccountDeleteTerms;
    this.btnCancel = btnCancel;
    this.btnContinueAccountDelete = btnContinueAccountDelete;
    this.checkBox = checkBox;
    this.ivReturnBack = ivReturnBack;
    this.ivSubscription = ivSubscription;
    this.ivWalletInfo = ivWalletInfo;
    this.layoutReturnBackContent = layoutReturnBackContent;
    this.layoutSubscriptionContent = layoutSubscriptionContent;
    this.layoutTermsCondition = layoutTermsCondition;
    this.layoutWalletContent = layoutWalletContent;
    this.toolbar = toolbar;
    this.tvIntro = tvIntro;
    this.tvTerms = tvTerms;
    this.tvWalletDesc = tvWalletDesc;
  }

  /**
   * Returns the root handed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_account_delete with attachToRoot false so parent only supplies layout
   * params, adds the root to parent when attachToParent is true (parent must then be non-null),
   * and always finishes with bind, so missing ids surface here.
   */
  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and breaks out of the labeled block on null, so control reaches the
   * error code with id naming the first missing view in lookup order. The generic result is cast
   * to each local's declared type, so a view of the wrong class under a correct id throws
   * ClassCastException instead of returning null. Only after all 34 checks pass is the root cast
   * to ConstraintLayout.
   */
  @NonNull
  public static FragmentAccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the exception below; the block otherwise ends in
    // that return, so no other path leads to the error code.
    missingId:
    {
      id = R.id.appBarAccountDelete;
      // findChildViewById searches rootView's descendants, not rootView itself; if rootView is not
      // a ViewGroup it finds nothing and this first check fails.
      AppBarLayout appBarAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (appBarAccountDelete == null) {
        break missingId;
      }

      id = R.id.btnAccountDeleteNext;
      Button btnAccountDeleteNext = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDeleteNext == null) {
        break missingId;
      }

      id = R.id.btnAccountDeleteNo;
      Button btnAccountDeleteNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDeleteNo == null) {
        break missingId;
      }

      id = R.id.cbAccountDeleteTerms;
      AppCompatCheckBox cbAccountDeleteTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAccountDeleteTerms == null) {
        break missingId;
      }

      id = R.id.ivAccountDeleteConfirm;
      ImageView ivAccountDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.ivAccountDeletePrivacy;
      ImageView ivAccountDeletePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDeletePrivacy == null) {
        break missingId;
      }

      id = R.id.ivAccountDeleteTerms;
      ImageView ivAccountDeleteTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDeleteTerms == null) {
        break missingId;
      }

      id = R.id.llAccountDeleteInformationOne;
      LinearLayoutCompat llAccountDeleteInformationOne = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDeleteInformationOne == null) {
        break missingId;
      }

      id = R.id.llAccountDeleteInformationThree;
      LinearLayoutCompat llAccountDeleteInformationThree = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDeleteInformationThree == null) {
        break missingId;
      }

      id = R.id.llAccountDeleteInformationTwo;
      LinearLayout llAccountDeleteInformationTwo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDeleteInformationTwo == null) {
        break missingId;
      }

      id = R.id.llAccountDeleteProceed;
      LinearLayoutCompat llAccountDeleteProceed = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDeleteProceed == null) {
        break missingId;
      }

      id = R.id.toolbarAccountDelete;
      Toolbar toolbarAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountDelete == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteConfirm;
      TextView tvAccountDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteExplainContent;
      TextView tvAccountDeleteExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteExplainContent == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteExplainHeader;
      TextView tvAccountDeleteExplainHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteExplainHeader == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteInformationHintOne;
      TextView tvAccountDeleteInformationHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteInformationHintOne == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteInformationHintTwo;
      TextView tvAccountDeleteInformationHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteInformationHintTwo == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteInformationTitleOne;
      TextView tvAccountDeleteInformationTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteInformationTitleOne == null) {
        break missingId;
      }

      id = R.id.tvAccountDeletePrivacy;
      TextView tvAccountDeletePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeletePrivacy == null) {
        break missingId;
      }

      id = R.id.tvAccountDeleteTerms;
      TextView tvAccountDeleteTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDeleteTerms == null) {
        break missingId;
      }

      // Example: a layout complete up to here but lacking btnCancel breaks on this check with id
      // still R.id.btnCancel, and the message ends with that id's resource name.
      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinueAccountDelete;
      Button btnContinueAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAccountDelete == null) {
        break missingId;
      }

      // Required in addition to cbAccountDeleteTerms, under its own id.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivReturnBack;
      View ivReturnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnBack == null) {
        break missingId;
      }

      id = R.id.ivSubscription;
      View ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.ivWalletInfo;
      View ivWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletInfo == null) {
        break missingId;
      }

      id = R.id.layoutReturnBackContent;
      View layoutReturnBackContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnBackContent == null) {
        break missingId;
      }

      id = R.id.layoutSubscriptionContent;
      View layoutSubscriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscriptionContent == null) {
        break missingId;
      }

      id = R.id.layoutTermsCondition;
      View layoutTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsCondition == null) {
        break missingId;
      }

      id = R.id.layoutWalletContent;
      View layoutWalletContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletContent == null) {
        break missingId;
      }

      // Second toolbar lookup, separate from R.id.toolbarAccountDelete above; both must exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      View tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvWalletDesc;
      TextView tvWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root of the wrong class throws
      // ClassCastException only once all 34 views were found.
      return new FragmentAccountDeleteBinding((ConstraintLayout) rootView, appBarAccountDelete,
          btnAccountDeleteNext, btnAccountDeleteNo, cbAccountDeleteTerms, ivAccountDeleteConfirm,
          ivAccountDeletePrivacy, ivAccountDeleteTerms, llAccountDeleteInformationOne,
          llAccountDeleteInformationThree, llAccountDeleteInformationTwo, llAccountDeleteProceed,
          toolbarAccountDelete, tvAccountDeleteConfirm, tvAccountDeleteExplainContent,
          tvAccountDeleteExplainHeader, tvAccountDeleteInformationHintOne,
          tvAccountDeleteInformationHintTwo, tvAccountDeleteInformationTitleOne,
          tvAccountDeletePrivacy, tvAccountDeleteTerms, btnCancel, btnContinueAccountDelete, checkBox, ivReturnBack, ivSubscription, ivWalletInfo, layoutReturnBackContent, layoutSubscriptionContent, layoutTermsCondition, layoutWalletContent, toolbar, tvIntro, tvTerms, tvWalletDesc);
    }
    // getResourceName maps the int id to its full package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
