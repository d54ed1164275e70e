package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.widget.CovidChecklistWidget;
import com.ixdenix.pathaoconnect.presentation.widget.MessageWidget;

/**
 * Binding for food_flow_content: 32 required views under a LinearLayout root.
 */
public final class FoodFlowContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CovidChecklistWidget covidChecklist;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final View eighthRow;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final TextView fifteenthLabel;

  @NonNull
  public final View fifthRow;

  @NonNull
  public final TextView fourteenthLabel;

  @NonNull
  public final View ivFoodAllItem;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final QuestOnOrderLayoutBinding questOnOrder;

  @NonNull
  public final TextView restaurantDistanceTv;

  @NonNull
  public final View rlAllItemLayout;

  @NonNull
  public final View rlContactSupport;

  @NonNull
  public final View rlDeliverCall;

  @NonNull
  public final View rlPickupCall;

  @NonNull
  public final View rlPickupLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final View sixthIcon;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final View sixthRow;

  @NonNull
  public final View tenthRow;

  @NonNull
  public final View thirdRow;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final View tvOrderCancel;

  @NonNull
  public final TextView tvOrderNumberAssigned;

  @NonNull
  public final TextView tvUpdateCartInfo;

  @NonNull
  public final ImageView userImageIv;

  @NonNull
  public final MessageWidget wgMessage;

  @NonNull
  public final MessageWidget wgMessageCollapsed;

  private FoodFlowContentBinding(@NonNull LinearLayout rootView, @NonNull CovidChecklistWidget covidChecklist, @NonNull TextView eighthLabel, @NonNull View eighthRow, @NonNull TextView eleventhLabel, @NonNull TextView fifteenthLabel, @NonNull View fifthRow, @NonNull TextView fourteenthLabel, @NonNull View ivFoodAllItem, @NonNull TextView nameText, @NonNull TextView ninthLabel, @NonNull QuestOnOrderLayoutBinding questOnOrder, @NonNull TextView restaurantDistanceTv, @NonNull View rlAllItemLayout, @NonNull View rlContactSupport, @NonNull View rlDeliverCall, @NonNull View rlPickupCall, @NonNull View rlPickupLayout, @NonNull View secondDivider, @NonNull TextView secondLabel, @NonNull TextView seventhLabel, @NonNull View sixthIcon, @NonNull TextView sixthLabel, @NonNull View sixthRow, @NonNull View tenthRow, @NonNull View thirdRow, @NonNull TextView thirteenthLabel, @NonNull View tvOrderCancel, @NonNull TextView tvOrderNumberAssigned, @NonNull TextView tvUpdateCartInfo, @NonNull ImageView userImageIv, @NonNull MessageWidget wgMessage, @NonNull MessageWidget wgMessageCollapsed) {
    this.rootView = rootView;
    this.covidChecklist = covidChecklist;
    this.eighthLabel = eighthLabel;
    this.eighthRow = eighthRow;
    this.eleventhLabel = eleventhLabel;
    this.fifteenthLabel = fifteenthLabel;
    this.fifthRow = fifthRow;
    this.fourteenthLabel = fourteenthLabel;
    this.ivFoodAllItem = ivFoodAllItem;
    this.nameText = nameText;
    this.ninthLabel = ninthLabel;
    this.questOnOrder = questOnOrder;
    this.restaurantDistanceTv = restaurantDistanceTv;
    this.rlAllItemLayout = rlAllItemLayout;
    this.rlContactSupport = rlContactSupport;
    this.rlDeliverCall = rlDeliverCall;
    this.rlPickupCall = rlPickupCall;
    this.rlPickupLayout = rlPickupLayout;
    this.secondDivider = secondDivider;
    this.secondLabel = secondLabel;
    this.seventhLabel = seventhLabel;
    this.sixthIcon = sixthIcon;
    this.sixthLabel = sixthLabel;
    this.sixthRow = sixthRow;
    this.tenthRow = tenthRow;
    this.thirdRow = thirdRow;
    this.thirteenthLabel = thirteenthLabel;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderNumberAssigned = tvOrderNumberAssigned;
    this.tvUpdateCartInfo = tvUpdateCartInfo;
    this.userImageIv = userImageIv;
    this.wgMessage = wgMessage;
    this.wgMessageCollapsed = wgMessageCollapsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodFlowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodFlowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.food_flow_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodFlowContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.covidChecklist;
      CovidChecklistWidget covidChecklist = ViewBindings.findChildViewById(rootView, id);
      if (covidChecklist == null) {
        break missingId;
      }

      id = R.id.eighthLabel;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.eighthRow;
      View eighthRow = ViewBindings.findChildViewById(rootView, id);
      if (eighthRow == null) {
        break missingId;
      }

      id = R.id.eleventhLabel;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.fifteenthLabel;
      TextView fifteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthLabel == null) {
        break missingId;
      }

      id = R.id.fifthRow;
      View fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.fourteenthLabel;
      TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      id = R.id.ivFoodAllItem;
      View ivFoodAllItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodAllItem == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ninthLabel;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.questOnOrder;
      View questOnOrder = ViewBindings.findChildViewById(rootView, id);
      if (questOnOrder == null) {
        break missingId;
      }
      QuestOnOrderLayoutBinding binding_questOnOrder = QuestOnOrderLayoutBinding.bind(questOnOrder);

      id = R.id.restaurantDistanceTv;
      TextView restaurantDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDistanceTv == null) {
        break missingId;
      }

      id = R.id.rlAllItemLayout;
      View rlAllItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAllItemLayout == null) {
        break missingId;
      }

      id = R.id.rlContactSupport;
      View rlContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlContactSupport == null) {
        break missingId;
      }

      id = R.id.rlDeliverCall;
      View rlDeliverCall = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliverCall == null) {
        break missingId;
      }

      id = R.id.rlPickupCall;
      View rlPickupCall = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupCall == null) {
        break missingId;
      }

      id = R.id.rlPickupLayout;
      View rlPickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupLayout == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.seventhLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.sixthIcon;
      View sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.sixthRow;
      View sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.tenthRow;
      View tenthRow = ViewBindings.findChildViewById(rootView, id);
      if (tenthRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.thirteenthLabel;
      TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderCancel;
      View tvOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancel == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberAssigned;
      TextView tvOrderNumberAssigned = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberAssigned == null) {
        break missingId;
      }

      id = R.id.tvUpdateCartInfo;
      TextView tvUpdateCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCartInfo == null) {
        break missingId;
      }

      id = R.id.userImageIv;
      ImageView userImageIv = ViewBindings.findChildViewById(rootView, id);
      if (userImageIv == null) {
        break missingId;
      }

      id = R.id.wgMessage;
      MessageWidget wgMessage = ViewBindings.findChildViewById(rootView, id);
      if (wgMessage == null) {
        break missingId;
      }

      id = R.id.wgMessageCollapsed;
      MessageWidget wgMessageCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (wgMessageCollapsed == null) {
        break missingId;
      }

      return new FoodFlowContentBinding((LinearLayout) rootView, covidChecklist, eighthLabel, eighthRow, eleventhLabel, fifteenthLabel, fifthRow, fourteenthLabel, ivFoodAllItem, nameText, ninthLabel, binding_questOnOrder, restaurantDistanceTv, rlAllItemLayout, rlContactSupport, rlDeliverCall, rlPickupCall, rlPickupLayout, secondDivider, secondLabel, seventhLabel, sixthIcon, sixthLabel, sixthRow, tenthRow, thirdRow, thirteenthLabel, tvOrderCancel, tvOrderNumberAssigned, tvUpdateCartInfo, userImageIv, wgMessage, wgMessageCollapsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
