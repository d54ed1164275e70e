/*
 * Binds the views of a ConstraintLayout-rooted layout that holds a content area, seventeen
 * numbered detail texts and a set of value, distance, income and section views. bind looks up
 * thirty-seven children by id in a fixed order. The first null breaks out of a labeled block to
 * code that throws with that id's resource name. When all are found, the root is cast to
 * ConstraintLayout and passed with the views to the private constructor, which stores each in a
 * final field that callers read directly.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.DashBorderView;

/**
 * Has no inflate method; callers inflate the layout themselves and pass its root to bind.
 */
public final class LayoutFoodNewFlowContentBinding implements ViewBinding {
    /**
     * Unlike in the two rental timeline bindings, the root here is a separate object from
     * contentLayout, which bind finds by its own id among the root's descendants.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A constraint Barrier, looked up like any other child; it draws nothing but must still exist
     * in the layout, or bind throws.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DashBorderView dashBorder;

    @NonNull
    public final View divider;

    /**
     * Bound to the id content_guideline, not to guideline.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The seventeen detailText fields are declared in string order (1, 10, 11 … 17, 2 … 9), but
     * bind looks them up in numeric order from 1 to 17.
     */
    @NonNull
    public final TextView detailText1;

    @NonNull
    public final TextView detailText10;

    @NonNull
    public final TextView detailText11;

    @NonNull
    public final TextView detailText12;

    @NonNull
    public final TextView detailText13;

    @NonNull
    public final TextView detailText14;

    @NonNull
    public final TextView detailText15;

    @NonNull
    public final TextView detailText16;

    @NonNull
    public final TextView detailText17;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText4;

    @NonNull
    public final TextView detailText5;

    @NonNull
    public final TextView detailText6;

    @NonNull
    public final TextView detailText7;

    @NonNull
    public final TextView detailText8;

    @NonNull
    public final TextView detailText9;

    /**
     * The textFoodNew values and the tv distance, quest and income texts are matched by ids equal
     * to their field names.
     */
    @NonNull
    public final TextView textFoodNewCashValue;

    @NonNull
    public final TextView textFoodNewCustomerNameValue;

    @NonNull
    public final TextView textFoodNewLocationValue;

    @NonNull
    public final TextView textFoodNewNumberValue;

    @NonNull
    public final TextView textFoodNewQuestCount;

    @NonNull
    public final TextView textFoodNewRate;

    @NonNull
    public final TextView tvFoodDeliveryDistance;

    @NonNull
    public final TextView tvFoodPickupDistance;

    @NonNull
    public final TextView tvQuestAvailable;

    @NonNull
    public final TextView tvTotalDistance;

    /**
     * Declared as View, not TextView, so setting text on it needs a cast; the same applies to the
     * three layoutFoodNewRequest fields.
     */
    @NonNull
    public final View tvTotalDistanceLabel;

  @NonNull
  public final View layoutFoodNewRequestCustomerInfo;

  /**
   * Looked up between the customer-info and tips-area sections, so a layout missing both customer
   * info and this text reports customer info.
   */
  @NonNull
  public final TextView tvAdditionalIncome;

  @NonNull
  public final View layoutFoodNewRequestTipsArea;

  @NonNull
  public final View layoutFoodNewRequestRating;

    /**
     * Parameters follow the order of the return call in bind, not the field order. The last
     * fifteen are appended on one line after detailText17, and their positions must line up with
     * that call argument by argument.
     */
    private LayoutFoodNewFlowContentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Barrier barrier,
            @NonNull DashBorderView dashBorder,
            @NonNull Guideline guideline,
            @NonNull View divider,
            @NonNull TextView detailText1,
            @NonNull TextView detailText2,
            @NonNull TextView detailText3,
            @NonNull TextView detailText4,
            @NonNull TextView detailText5,
            @NonNull TextView detailText6,
            @NonNull TextView detailText7,
            @NonNull TextView detailText8,
            @NonNull TextView detailText9,
            @NonNull TextView detailText10,
            @NonNull TextView detailText11,
            @NonNull TextView detailText12,
            @NonNull TextView detailText13,
            @NonNull TextView detailText14,
            @NonNull TextView detailText15,
            @NonNull TextView detailText16,
            @NonNull TextView detailText17
    , @NonNull TextView textFoodNewCashValue, @NonNull TextView textFoodNewCustomerNameValue, @NonNull TextView textFoodNewLocationValue, @NonNull TextView textFoodNewNumberValue, @NonNull TextView textFoodNewQuestCount, @NonNull TextView textFoodNewRate, @NonNull TextView tvFoodDeliveryDistance, @NonNull TextView tvFoodPickupDistance, @NonNull TextView tvQuestAvailable, @NonNull TextView tvTotalDistance, @NonNull View tvTotalDistanceLabel, @NonNull View layoutFoodNewRequestCustomerInfo, @NonNull TextView tvAdditionalIncome, @NonNull View layoutFoodNewRequestTipsArea, @NonNull View layoutFoodNewRequestRating) {
    // These four are assigned before the rest; since the constructor only copies references,
    // assignment order has no effect.
    this.layoutFoodNewRequestRating = layoutFoodNewRequestRating;
    this.layoutFoodNewRequestTipsArea = layoutFoodNewRequestTipsArea;
    this.tvAdditionalIncome = tvAdditionalIncome;
    this.layoutFoodNewRequestCustomerInfo = layoutFoodNewRequestCustomerInfo;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.dashBorder = dashBorder;
        this.divider = divider;
        this.barrier = barrier;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.textFoodNewCashValue = textFoodNewCashValue;
        this.textFoodNewCustomerNameValue = textFoodNewCustomerNameValue;
        this.textFoodNewLocationValue = textFoodNewLocationValue;
        this.textFoodNewNumberValue = textFoodNewNumberValue;
        this.textFoodNewQuestCount = textFoodNewQuestCount;
        this.textFoodNewRate = textFoodNewRate;
        this.tvFoodDeliveryDistance = tvFoodDeliveryDistance;
        this.tvFoodPickupDistance = tvFoodPickupDistance;
        this.tvQuestAvailable = tvQuestAvailable;
        this.tvTotalDistance = tvTotalDistance;
        this.tvTotalDistanceLabel = tvTotalDistanceLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup searches the root's descendants for the id and assigns the result to the
     * declared type. A view of the wrong class under a matching id therefore fails with
     * ClassCastException before its null check runs.
     */
    @NonNull
    public static LayoutFoodNewFlowContentBinding bind(@NonNull View view) {
        // id keeps the last looked-up view so a missing one can be reported by name
        int id;
        // A break anywhere in this block jumps past the return to the throw below; the block can
        // never just finish, because it ends by returning.
        missingId:
        {
            // contentLayout is the first id checked, so a layout with none of these children
            // reports contentLayout.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;

            id = R.id.content_guideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) break missingId;

            id = R.id.dashBorder;
            DashBorderView dashBorder = ViewBindings.findChildViewById(view, id);
            if (dashBorder == null) break missingId;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missingId;

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(view, id);
            if (barrier == null) break missingId;

            // detailText lookups follow ascending numbers; if detailText4 and detailText9 are both
            // missing, the message names detailText4.
            id = R.id.detailText1;
            TextView detailText1 = ViewBindings.findChildViewById(view, id);
            if (detailText1 == null) break missingId;

            id = R.id.detailText2;
            TextView detailText2 = ViewBindings.findChildViewById(view, id);
            if (detailText2 == null) break missingId;

            id = R.id.detailText3;
            TextView detailText3 = ViewBindings.findChildViewById(view, id);
            if (detailText3 == null) break missingId;

            id = R.id.detailText4;
            TextView detailText4 = ViewBindings.findChildViewById(view, id);
            if (detailText4 == null) break missingId;

            id = R.id.detailText5;
            TextView detailText5 = ViewBindings.findChildViewById(view, id);
            if (detailText5 == null) break missingId;

            id = R.id.detailText6;
            TextView detailText6 = ViewBindings.findChildViewById(view, id);
            if (detailText6 == null) break missingId;

            id = R.id.detailText7;
            TextView detailText7 = ViewBindings.findChildViewById(view, id);
            if (detailText7 == null) break missingId;

            id = R.id.detailText8;
            TextView detailText8 = ViewBindings.findChildViewById(view, id);
            if (detailText8 == null) break missingId;

            id = R.id.detailText9;
            TextView detailText9 = ViewBindings.findChildViewById(view, id);
            if (detailText9 == null) break missingId;

            id = R.id.detailText10;
            TextView detailText10 = ViewBindings.findChildViewById(view, id);
            if (detailText10 == null) break missingId;

            id = R.id.detailText11;
            TextView detailText11 = ViewBindings.findChildViewById(view, id);
            if (detailText11 == null) break missingId;

            id = R.id.detailText12;
            TextView detailText12 = ViewBindings.findChildViewById(view, id);
            if (detailText12 == null) break missingId;

            id = R.id.detailText13;
            TextView detailText13 = ViewBindings.findChildViewById(view, id);
            if (detailText13 == null) break missingId;

            id = R.id.detailText14;
            TextView detailText14 = ViewBindings.findChildViewById(view, id);
            if (detailText14 == null) break missingId;

            id = R.id.detailText15;
            TextView detailText15 = ViewBindings.findChildViewById(view, id);
            if (detailText15 == null) break missingId;

            id = R.id.detailText16;
            TextView detailText16 = ViewBindings.findChildViewById(view, id);
            if (detailText16 == null) break missingId;

            id = R.id.detailText17;
            TextView detailText17 = ViewBindings.findChildViewById(view, id);
            if (detailText17 == null) break missingId;

            // From here each check wraps its break in braces instead of a one-line if, with the
            // same effect.
            id = R.id.textFoodNewCashValue;
            TextView textFoodNewCashValue = ViewBindings.findChildViewById(view, id);
            if (textFoodNewCashValue == null) {
                break missingId;
            }

            id = R.id.textFoodNewCustomerNameValue;
            TextView textFoodNewCustomerNameValue = ViewBindings.findChildViewById(view, id);
            if (textFoodNewCustomerNameValue == null) {
                break missingId;
            }

            id = R.id.textFoodNewLocationValue;
            TextView textFoodNewLocationValue = ViewBindings.findChildViewById(view, id);
            if (textFoodNewLocationValue == null) {
                break missingId;
            }

            id = R.id.textFoodNewNumberValue;
            TextView textFoodNewNumberValue = ViewBindings.findChildViewById(view, id);
            if (textFoodNewNumberValue == null) {
                break missingId;
            }

            id = R.id.textFoodNewQuestCount;
            TextView textFoodNewQuestCount = ViewBindings.findChildViewById(view, id);
            if (textFoodNewQuestCount == null) {
                break missingId;
            }

            id = R.id.textFoodNewRate;
            TextView textFoodNewRate = ViewBindings.findChildViewById(view, id);
            if (textFoodNewRate == null) {
                break missingId;
            }

            id = R.id.tvFoodDeliveryDistance;
            TextView tvFoodDeliveryDistance = ViewBindings.findChildViewById(view, id);
            if (tvFoodDeliveryDistance == null) {
                break missingId;
            }

            id = R.id.tvFoodPickupDistance;
            TextView tvFoodPickupDistance = ViewBindings.findChildViewById(view, id);
            if (tvFoodPickupDistance == null) {
                break missingId;
            }

            id = R.id.tvQuestAvailable;
            TextView tvQuestAvailable = ViewBindings.findChildViewById(view, id);
            if (tvQuestAvailable == null) {
                break missingId;
            }

            id = R.id.tvTotalDistance;
            TextView tvTotalDistance = ViewBindings.findChildViewById(view, id);
            if (tvTotalDistance == null) {
                break missingId;
            }

            id = R.id.tvTotalDistanceLabel;
            View tvTotalDistanceLabel = ViewBindings.findChildViewById(view, id);
            if (tvTotalDistanceLabel == null) {
                break missingId;
            }

            // The four lookups from here on run last, so one of them is reported only when the
            // thirty-three views before it all exist.
            id = R.id.layoutFoodNewRequestCustomerInfo;
            View layoutFoodNewRequestCustomerInfo = ViewBindings.findChildViewById(view, id);
            if (layoutFoodNewRequestCustomerInfo == null) {
              break missingId;
            }

            id = R.id.tvAdditionalIncome;
            TextView tvAdditionalIncome = ViewBindings.findChildViewById(view, id);
            if (tvAdditionalIncome == null) {
              break missingId;
            }

            id = R.id.layoutFoodNewRequestTipsArea;
            View layoutFoodNewRequestTipsArea = ViewBindings.findChildViewById(view, id);
            if (layoutFoodNewRequestTipsArea == null) {
              break missingId;
            }

            id = R.id.layoutFoodNewRequestRating;
            View layoutFoodNewRequestRating = ViewBindings.findChildViewById(view, id);
            if (layoutFoodNewRequestRating == null) {
              break missingId;
            }

            // The root is cast only here, after all thirty-seven lookups passed, so a missing
            // child is reported before a root that is not a ConstraintLayout fails with
            // ClassCastException.
            return new LayoutFoodNewFlowContentBinding(
                    (ConstraintLayout) view,
                    contentLayout,
                    barrier,
                    dashBorder,
                    guideline,
                    divider,
                    detailText1,
                    detailText2,
                    detailText3,
                    detailText4,
                    detailText5,
                    detailText6,
                    detailText7,
                    detailText8,
                    detailText9,
                    detailText10,
                    detailText11,
                    detailText12,
                    detailText13,
                    detailText14,
                    detailText15,
                    detailText16,
                    detailText17
            , textFoodNewCashValue, textFoodNewCustomerNameValue, textFoodNewLocationValue, textFoodNewNumberValue, textFoodNewQuestCount, textFoodNewRate, tvFoodDeliveryDistance, tvFoodPickupDistance, tvQuestAvailable, tvTotalDistance, tvTotalDistanceLabel, layoutFoodNewRequestCustomerInfo, tvAdditionalIncome, layoutFoodNewRequestTipsArea, layoutFoodNewRequestRating);
        }
        // getResourceName turns the last id into a package:type/entry string; with only
        // tvQuestAvailable missing, the message ends in id/tvQuestAvailable.
        String missingId = view.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so calls to bind need no try block; it
        // signals a layout without a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
