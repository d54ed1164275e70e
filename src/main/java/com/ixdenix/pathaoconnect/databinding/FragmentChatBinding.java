/*
 * Binds the chat-screen layout, a view tree under a CoordinatorLayout root. inflate creates the
 * views from R.layout.g and passes the root to bind, which fetches each required descendant by id
 * in one fixed sequence. bind then hands every reference, together with the root, to the private
 * constructor. The first id with no match ends the sequence, and its resource name is thrown in a
 * NullPointerException, so later ids go unchecked. Three fields, rootView, contentCoordinator and
 * rootLayout, are the root itself rather than children found by id.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixdenix.pathaoconnect.R;
import com.ixdenix.pathaoconnect.presentation.widget.ImageMessageTooltip;
import com.ixdenix.pathaoconnect.presentation.widget.MessageBoxWidget;
import com.ixdenix.pathaoconnect.presentation.widget.PresetMessageTooltip;

/**
 * Instances are built only by bind, through the private constructor. Because every view field is
 * final, a holder keeps the same references for its whole life, and reaching a new view tree takes
 * a new bind.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Checked first in bind, so when it is missing the error names R.id.a no matter which other ids
   * are also absent.
   */
  @NonNull
  public final TextView title;

  /**
   * A Material AppBarLayout under R.id.b. It is looked up second, so it is checked only once title
   * is present.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as a plain View, so whatever view class sits under R.id.d is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout inputContainer;

  /**
   * cancelButton and sendButton are both Buttons, so swapping their ids in bind, or their
   * arguments in the constructor, still compiles.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sendButton;

  /**
   * Any view under R.id.m that is not an androidx CardView fails the cast in bind.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView subtitle;

  /**
   * A custom widget type: the view under R.id.s must be an ImageMessageTooltip or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageMessageTooltip imageTooltip;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final ImageView emojiButton;

  /**
   * quickReplyLayout, optionsLayout and actionsLayout are LinearLayouts under R.id.U, R.id.W and
   * R.id.Y, so a RelativeLayout under any of those ids fails the cast.
   */
  @NonNull
  public final LinearLayout quickReplyLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  /**
   * A RecyclerView under R.id.k0. secondaryList and presetRecyclerView are also RecyclerViews, so
   * their ids must not be swapped in bind, because the types alone would not catch it.
   */
  @NonNull
  public final RecyclerView messageList;

  /**
   * A custom PresetMessageTooltip under R.id.l0, a different class from imageTooltip's
   * ImageMessageTooltip, so each id must hold its own class.
   */
  @NonNull
  public final PresetMessageTooltip presetTooltip;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * headerLayout through retryLayout are RelativeLayouts fetched back to back in bind, from
   * R.id.s0 to R.id.B0.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final RelativeLayout retryLayout;

  /**
   * Not fetched by id: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout contentCoordinator;

  /**
   * Fetched right after the root cast, so it is the first lookup skipped when the root has the
   * wrong class.
   */
  @NonNull
  public final RecyclerView secondaryList;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so the view under
   * R.id.J0 must be that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * nameText through footerText are TextViews fetched one after another under R.id.K0 to R.id.j1,
   * and a missing one stops binding before the separators.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  /**
   * separator1 to separator5 are plain Views under R.id.m1 through R.id.q1, checked in that order.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  /**
   * A custom MessageBoxWidget found under R.id.r1, whose type is checked only by the assignment
   * cast in bind.
   */
  @NonNull
  public final MessageBoxWidget messageBox;

  /**
   * From here on, the fields come from ids with descriptive resource names rather than the short
   * ones above.
   */
  @NonNull
  public final View noticeBanner;

  @NonNull
  public final View offlineView;

  @NonNull
  public final View pinnedMessageLayout;

  @NonNull
  public final RecyclerView presetRecyclerView;

  /**
   * Same object as rootView and contentCoordinator, exposed as a plain View.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final View addPresetButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View callButton;

  @NonNull
  public final View chatEndedLayout;

  /**
   * Typed as View, unlike the Button fields, so any view class under R.id.closeButton is accepted.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final View detailsButton;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final View emptyStateView;

  @NonNull
  public final TextView filteredTextTv;

  /**
   * pinnedMessageText and pinnedMessageTimeText must be TextViews, while pinnedMessageLayout is a
   * plain View, so only these two are type-checked.
   */
  @NonNull
  public final TextView pinnedMessageText;

  @NonNull
  public final TextView pinnedMessageTimeText;

  @NonNull
  public final View presetChatLayout;

  @NonNull
  public final View recordingOverlay;

  @NonNull
  public final View scrollDownButton;

  /**
   * serviceIcon and serviceImage are both ImageViews looked up one after the other, so swapping
   * their ids would compile and bind without error.
   */
  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final View serviceLayout;

  @NonNull
  public final TextView serviceNameText;

  /**
   * Only stores the references and makes no checks of its own. bind passes its arguments by
   * position, and many share the types View and TextView, so a change to the order here or at the
   * call in bind compiles silently while wiring fields to the wrong views.
   */
  private FragmentChatBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView title,
      @NonNull AppBarLayout appBar, @NonNull View divider, @NonNull RelativeLayout inputContainer,
      @NonNull Button cancelButton, @NonNull Button sendButton, @NonNull CardView cardContainer,
      @NonNull TextView subtitle, @NonNull ImageMessageTooltip imageTooltip,
      @NonNull ImageView attachButton, @NonNull ImageView emojiButton,
      @NonNull LinearLayout quickReplyLayout, @NonNull LinearLayout optionsLayout,
      @NonNull LinearLayout actionsLayout, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightPanel, @NonNull RecyclerView messageList,
      @NonNull PresetMessageTooltip presetTooltip, @NonNull ImageView imageButton,
      @NonNull ShapeableImageView avatar, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout bannerLayout,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout loadingLayout,
      @NonNull RelativeLayout errorLayout, @NonNull RelativeLayout retryLayout,
      @NonNull CoordinatorLayout contentCoordinator, @NonNull RecyclerView secondaryList,
      @NonNull Toolbar toolbar, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView countText,
      @NonNull TextView hintText, @NonNull TextView errorText, @NonNull TextView actionText,
      @NonNull TextView footerText, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5,
      @NonNull MessageBoxWidget messageBox, @NonNull View noticeBanner, @NonNull View offlineView, @NonNull View pinnedMessageLayout, @NonNull RecyclerView presetRecyclerView, @NonNull View rootLayout, @NonNull View addPresetButton, @NonNull ImageView avatarImage, @NonNull View callButton, @NonNull View chatEndedLayout, @NonNull View closeButton, @NonNull View detailsButton, @NonNull TextView displayNameText, @NonNull View emptyStateView, @NonNull TextView filteredTextTv, @NonNull TextView pinnedMessageText, @NonNull TextView pinnedMessageTimeText, @NonNull View presetChatLayout, @NonNull View recordingOverlay, @NonNull View scrollDownButton, @NonNull ImageView serviceIcon, @NonNull ImageView serviceImage, @NonNull View serviceLayout, @NonNull TextView serviceNameText) {
    this.rootView = rootView;
    this.title = title;
    this.appBar = appBar;
    this.divider = divider;
    this.inputContainer = inputContainer;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
    this.cardContainer = cardContainer;
    this.subtitle = subtitle;
    this.imageTooltip = imageTooltip;
    this.attachButton = attachButton;
    this.emojiButton = emojiButton;
    this.quickReplyLayout = quickReplyLayout;
    this.optionsLayout = optionsLayout;
    this.actionsLayout = actionsLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.messageList = messageList;
    this.presetTooltip = presetTooltip;
    this.imageButton = imageButton;
    this.avatar = avatar;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.bannerLayout = bannerLayout;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.retryLayout = retryLayout;
    this.contentCoordinator = contentCoordinator;
    this.secondaryList = secondaryList;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.countText = countText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.messageBox = messageBox;
    this.noticeBanner = noticeBanner;
    this.offlineView = offlineView;
    this.pinnedMessageLayout = pinnedMessageLayout;
    this.presetRecyclerView = presetRecyclerView;
    this.rootLayout = rootLayout;
    this.addPresetButton = addPresetButton;
    this.avatarImage = avatarImage;
    this.callButton = callButton;
    this.chatEndedLayout = chatEndedLayout;
    this.closeButton = closeButton;
    this.detailsButton = detailsButton;
    this.displayNameText = displayNameText;
    this.emptyStateView = emptyStateView;
    this.filteredTextTv = filteredTextTv;
    this.pinnedMessageText = pinnedMessageText;
    this.pinnedMessageTimeText = pinnedMessageTimeText;
    this.presetChatLayout = presetChatLayout;
    this.recordingOverlay = recordingOverlay;
    this.scrollDownButton = scrollDownButton;
    this.serviceIcon = serviceIcon;
    this.serviceImage = serviceImage;
    this.serviceLayout = serviceLayout;
    this.serviceNameText = serviceNameText;
  }

  /**
   * Returns the same CoordinatorLayout as contentCoordinator, and the same object as rootLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The only entry point here that creates views. Callers that pass attachToParent false must add
   * getRoot() to a hierarchy themselves.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent, so bind receives the
    // CoordinatorLayout, and parent, when given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.g, parent, false);
    // A true flag with a null parent fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching leaves the lookups unaffected, because they search only below root.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. rootView must be a CoordinatorLayout whose
   * descendants carry every id below. If rootView is not a ViewGroup, findChildViewById yields
   * null at once, and the error names R.id.a.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each step sets id before searching, so on a break id still holds the one that failed; moving
    // a search ahead of its id assignment would report the wrong name.
    missingId: {
      // findChildViewById walks rootView's children and their subtrees, never rootView itself, and
      // returns the first match, which is cast to the local's type on assignment.
      id = R.id.a;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.b;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Fetched as a plain View, so this step fails only when the view is absent, never because of
      // its type.
      id = R.id.d;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.e;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.f;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.j;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.m;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.q;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // A view of another class under R.id.s throws ClassCastException here rather than breaking
      // out of the block.
      id = R.id.s;
      ImageMessageTooltip imageTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imageTooltip == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.T;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.U;
      LinearLayout quickReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyLayout == null) {
        break missingId;
      }

      id = R.id.W;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.a0;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.j0;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.k0;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.l0;
      PresetMessageTooltip presetTooltip = ViewBindings.findChildViewById(rootView, id);
      if (presetTooltip == null) {
        break missingId;
      }

      id = R.id.q0;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // Needs a ShapeableImageView, so a plain ImageView under R.id.r0 throws ClassCastException
      // here.
      id = R.id.r0;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.s0;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.t0;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.x0;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.y0;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.A0;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.B0;
      RelativeLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, so a ViewGroup root of another class passes the earlier
      // lookups, fails only here with ClassCastException, and never reaches the ids after it.
      CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

      id = R.id.C0;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.J0;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Q0;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.V0;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.W0;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.Y0;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.Z0;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The five separators are checked one after another; if, for example, R.id.m1 and R.id.o1
      // are both absent, only R.id.m1 is reported.
      id = R.id.m1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.n1;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.o1;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.p1;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.q1;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.r1;
      MessageBoxWidget messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      // The remaining ids are checked exactly like the short ones, and none of them is treated as
      // optional.
      id = R.id.noticeBanner;
      View noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }

      id = R.id.offlineView;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.pinnedMessageLayout;
      View pinnedMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageLayout == null) {
        break missingId;
      }

      id = R.id.presetRecyclerView;
      RecyclerView presetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (presetRecyclerView == null) {
        break missingId;
      }

      // A plain assignment that needs no lookup or cast, so this step can never break out or
      // throw.
      View rootLayout = rootView;

      id = R.id.addPresetButton;
      View addPresetButton = ViewBindings.findChildViewById(rootView, id);
      if (addPresetButton == null) {
        break missingId;
      }

      // avatarImage is an ImageView separate from the ShapeableImageView avatar, and both ids must
      // exist.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.callButton;
      View callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.chatEndedLayout;
      View chatEndedLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatEndedLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      View detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.displayNameText;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.filteredTextTv;
      TextView filteredTextTv = ViewBindings.findChildViewById(rootView, id);
      if (filteredTextTv == null) {
        break missingId;
      }

      id = R.id.pinnedMessageText;
      TextView pinnedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageText == null) {
        break missingId;
      }

      id = R.id.pinnedMessageTimeText;
      TextView pinnedMessageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageTimeText == null) {
        break missingId;
      }

      id = R.id.presetChatLayout;
      View presetChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetChatLayout == null) {
        break missingId;
      }

      id = R.id.recordingOverlay;
      View recordingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (recordingOverlay == null) {
        break missingId;
      }

      id = R.id.scrollDownButton;
      View scrollDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButton == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      View serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      // The last required view, so its absence is reported only when every earlier id has
      // resolved.
      id = R.id.serviceNameText;
      TextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      // Every local that reaches this call is non-null, which meets the @NonNull fields, and the
      // argument order must match the constructor's parameter list exactly.
      return new FragmentChatBinding((CoordinatorLayout) rootView, title, appBar, divider,
          inputContainer, cancelButton, sendButton, cardContainer, subtitle, imageTooltip,
          attachButton, emojiButton, quickReplyLayout, optionsLayout, actionsLayout, leftPanel,
          rightPanel, messageList, presetTooltip, imageButton, avatar, headerLayout, footerLayout,
          bannerLayout, emptyLayout, loadingLayout, errorLayout, retryLayout, contentCoordinator,
          secondaryList, toolbar, nameText, timeText, statusText, dateText, countText, hintText,
          errorText, actionText, footerText, separator1, separator2, separator3, separator4,
          separator5, messageBox, noticeBanner, offlineView, pinnedMessageLayout, presetRecyclerView, rootLayout, addPresetButton, avatarImage, callButton, chatEndedLayout, closeButton, detailsButton, displayNameText, emptyStateView, filteredTextTv, pinnedMessageText, pinnedMessageTimeText, presetChatLayout, recordingOverlay, scrollDownButton, serviceIcon, serviceImage, serviceLayout, serviceNameText);
    }
    // id holds the resource id that failed, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing at compile time makes callers handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
