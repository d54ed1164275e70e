/*
 * Collects the children of the food order details layout into one immutable holder whose public
 * fields callers use to fill in and wire up the screen. inflate builds the tree, optionally
 * attaches it to a parent by hand, and passes the root to bind; bind can also be called on an
 * existing tree. bind finds each child in a fixed order, stops at the first missing id and reports
 * it, and otherwise hands every view to the positional constructor. Two fields are not plain
 * lookups: coordinatorRoot is the root itself, and suspiciousActivityBinding is a nested binding
 * built from an included view.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * ViewBinding class for activity_food_order_details.xml
 */
public final class ActivityFoodOrderDetailsBinding implements ViewBinding {
    /**
     * The layout root, exposed through getRoot; coordinatorRoot holds the same object under a
     * public name.
     */
    private final CoordinatorLayout rootView;

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final TextView restaurantNameText;

    /**
     * Typed as the project's CircularImageView, so the view with this id must be of that class or
     * bind fails with ClassCastException at the lookup.
     */
    public final com.ixdenix.driver.utility.customview.CircularImageView restaurantImage;

    public final TextView orderIdText;

    public final CardView itemsCard;

    public final TextView itemsTitleText;

    public final TextView itemsCountText;

    public final ImageView statusIcon;

    public final ImageView callIcon;

    public final CardView addressCard;

    public final TextView addressText;

    public final ImageView mapIcon;

    public final ImageView chatIcon;

    public final ImageView shareIcon;

    public final RelativeLayout actionContainer;

    public final TextView totalText;

    public final TextView paymentText;

    /**
     * Not searched by id: bind sets it to rootView cast to CoordinatorLayout, so it and getRoot()
     * return the same instance.
     */
    public final CoordinatorLayout coordinatorRoot;

    /**
     * One of three RecyclerViews bound here, alongside extrasList and foodItemsList, each under
     * its own id. bind only checks that they are present, so adapters and layout managers are left
     * to callers.
     */
    public final RecyclerView itemsList;

    public final RecyclerView extrasList;

    /**
     * Holds a nested binding rather than a view. bind locates the included container by
     * R.id.suspicious_activity and passes it to SuspiciousActivityLayoutBinding.bind, so the inner
     * views are reached through this object.
     */
    public final com.ixdenix.driver.databinding.SuspiciousActivityLayoutBinding suspiciousActivityBinding;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final CardView promoCard;

    public final android.widget.RelativeLayout feedbackContainer;

    public final android.widget.TextView feedbackText;

    public final android.widget.TextView feedbackRatingText;

    public final androidx.cardview.widget.CardView refundCard;

    public final android.widget.LinearLayout refundContainer;

    public final android.widget.TextView refundText;

    public final androidx.cardview.widget.CardView tipCard;

    public final android.widget.TextView tipText;

    public final android.widget.TextView deliveryFeeText;

    public final android.widget.TextView serviceFeeText;

    public final android.widget.TextView discountText;

    public final android.widget.TextView taxText;

    /**
     * Looked up by the camel-case id R.id.customerImageView, whereas most earlier fields map to
     * snake-case ids.
     */
    public final ImageView customerImageView;

    public final TextView dropOffAddressText;

    public final RecyclerView foodItemsList;

    /**
     * Parameter order must line up with the argument list in bind. More than a dozen parameters
     * are TextViews, and several more are ImageViews, CardViews or RecyclerViews, so a swapped
     * pair compiles and silently binds a field to the wrong view.
     */
    private ActivityFoodOrderDetailsBinding(
            CoordinatorLayout rootView,
            com.google.android.material.appbar.AppBarLayout appBar,
            TextView restaurantNameText,
            com.ixdenix.driver.utility.customview.CircularImageView restaurantImage,
            TextView orderIdText,
            CardView itemsCard,
            TextView itemsTitleText,
            TextView itemsCountText,
            ImageView statusIcon,
            ImageView callIcon,
            CardView addressCard,
            TextView addressText,
            ImageView mapIcon,
            ImageView chatIcon,
            ImageView shareIcon,
            RelativeLayout actionContainer,
            TextView totalText,
            TextView paymentText,
            CoordinatorLayout coordinatorRoot,
            RecyclerView itemsList,
            RecyclerView extrasList,
            com.ixdenix.driver.databinding.SuspiciousActivityLayoutBinding suspiciousActivityBinding,
            androidx.appcompat.widget.Toolbar toolbar,
            CardView promoCard,
            android.widget.RelativeLayout feedbackContainer,
            android.widget.TextView feedbackText,
            android.widget.TextView feedbackRatingText,
            androidx.cardview.widget.CardView refundCard,
            android.widget.LinearLayout refundContainer,
            android.widget.TextView refundText,
            androidx.cardview.widget.CardView tipCard,
            android.widget.TextView tipText,
            android.widget.TextView deliveryFeeText,
            android.widget.TextView serviceFeeText,
            android.widget.TextView discountText,
            android.widget.TextView taxText, ImageView customerImageView, TextView dropOffAddressText, RecyclerView foodItemsList) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.restaurantNameText = restaurantNameText;
        this.restaurantImage = restaurantImage;
        this.orderIdText = orderIdText;
        this.itemsCard = itemsCard;
        this.itemsTitleText = itemsTitleText;
        this.itemsCountText = itemsCountText;
        this.statusIcon = statusIcon;
        this.callIcon = callIcon;
        this.addressCard = addressCard;
        this.addressText = addressText;
        this.mapIcon = mapIcon;
        this.chatIcon = chatIcon;
        this.shareIcon = shareIcon;
        this.actionContainer = actionContainer;
        this.totalText = totalText;
        this.paymentText = paymentText;
        this.coordinatorRoot = coordinatorRoot;
        this.itemsList = itemsList;
        this.extrasList = extrasList;
        this.suspiciousActivityBinding = suspiciousActivityBinding;
        this.toolbar = toolbar;
        this.promoCard = promoCard;
        this.feedbackContainer = feedbackContainer;
        this.feedbackText = feedbackText;
        this.feedbackRatingText = feedbackRatingText;
        this.refundCard = refundCard;
        this.refundContainer = refundContainer;
        this.refundText = refundText;
        this.tipCard = tipCard;
        this.tipText = tipText;
        this.deliveryFeeText = deliveryFeeText;
        this.serviceFeeText = serviceFeeText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.customerImageView = customerImageView;
        this.dropOffAddressText = dropOffAddressText;
        this.foodItemsList = foodItemsList;
    }

    /**
     * Returns the CoordinatorLayout passed to bind, the same reference stored in coordinatorRoot.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from a layout resource.
     *
     * @param inflater The layout inflater
     * @return A new binding instance
     */
    public static ActivityFoodOrderDetailsBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding from a layout resource.
     *
     * @param inflater The layout inflater
     * @param parent The parent view group
     * @param attachToParent Whether to attach to parent
     * @return A new binding instance
     */
    public static ActivityFoodOrderDetailsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent. When a parent is given, it still lets LayoutInflater create matching layout
        // params.
        View root = inflater.inflate(R.layout.activity_food_order_details, parent, false);
        // Manual attach: parent must be non-null whenever attachToParent is true, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing child throws with the root already
        // inside the parent.
        return bind(root);
    }

    /**
     * Binds the views found under the given root view.
     *
     * @param rootView The root view of the layout
     * @return A new binding instance
     */
    public static ActivityFoodOrderDetailsBinding bind(View rootView) {

        // Always tracks the id being searched, so after a break it names the view that was not
        // found.
        int id;
        // Any break leaves this block past the return and falls into the error path; completing
        // the block means every lookup succeeded.
        missingId: {
            // Lookups run as written and the first miss wins. For example, with order_app_bar and
            // restaurant_name_text present but restaurant_image absent, the exception names
            // restaurant_image and later ids are never searched.
            id = R.id.order_app_bar;
            // findChildViewById searches below rootView but not rootView itself. Its result is
            // cast to the local's type on assignment, so a view with this id of the wrong class
            // throws ClassCastException instead of the missing-id error.
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.restaurant_name_text;
            TextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
            if (restaurantNameText == null) {
                break missingId;
            }

            id = R.id.restaurant_image;
            com.ixdenix.driver.utility.customview.CircularImageView restaurantImage = ViewBindings.findChildViewById(rootView, id);
            if (restaurantImage == null) {
                break missingId;
            }

            id = R.id.order_id_text;
            TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
            if (orderIdText == null) {
                break missingId;
            }

            id = R.id.items_card;
            CardView itemsCard = ViewBindings.findChildViewById(rootView, id);
            if (itemsCard == null) {
                break missingId;
            }

            id = R.id.items_title_text;
            TextView itemsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (itemsTitleText == null) {
                break missingId;
            }

            id = R.id.items_count_text;
            TextView itemsCountText = ViewBindings.findChildViewById(rootView, id);
            if (itemsCountText == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.call_icon;
            ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
            if (callIcon == null) {
                break missingId;
            }

            id = R.id.address_card;
            CardView addressCard = ViewBindings.findChildViewById(rootView, id);
            if (addressCard == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.map_icon;
            ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
            if (mapIcon == null) {
                break missingId;
            }

            id = R.id.chat_icon;
            ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.action_container;
            RelativeLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.payment_text;
            TextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) {
                break missingId;
            }

            // No lookup and no id update happen here: the root is cast directly. A root that is
            // not a CoordinatorLayout throws ClassCastException at this point, before items_list
            // and the later ids are searched.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.extras_list;
            RecyclerView extrasList = ViewBindings.findChildViewById(rootView, id);
            if (extrasList == null) {
                break missingId;
            }

            // The include's container is found like any other child but only checked for presence
            // here; its inner views are bound by the nested class on the next line.
            id = R.id.suspicious_activity;
            View suspiciousActivityBinding = ViewBindings.findChildViewById(rootView, id);
            if (suspiciousActivityBinding == null) {
                break missingId;
            }
            // Delegates the included layout's children to SuspiciousActivityLayoutBinding.bind.
            // Only the resulting binding object is kept, not the container view found above.
            SuspiciousActivityLayoutBinding binding_suspiciousActivityBinding = SuspiciousActivityLayoutBinding.bind(suspiciousActivityBinding);

            // Because descendants are searched, the toolbar is found wherever it sits under the
            // root, not only as a direct child.
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // From here on the lookups cover the fee, refund, tip and feedback views. A miss in
            // any of them still aborts the whole binding, since none is treated as optional.
            id = R.id.promo_card;
            CardView promoCard = ViewBindings.findChildViewById(rootView, id);
            if (promoCard == null) {
                break missingId;
            }

            id = R.id.feedback_container;
            android.widget.RelativeLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContainer == null) {
                break missingId;
            }

            id = R.id.feedback_text;
            android.widget.TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.feedback_rating_text;
            android.widget.TextView feedbackRatingText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackRatingText == null) {
                break missingId;
            }

            id = R.id.refund_card;
            androidx.cardview.widget.CardView refundCard = ViewBindings.findChildViewById(rootView, id);
            if (refundCard == null) {
                break missingId;
            }

            id = R.id.refund_container;
            android.widget.LinearLayout refundContainer = ViewBindings.findChildViewById(rootView, id);
            if (refundContainer == null) {
                break missingId;
            }

            id = R.id.refund_text;
            android.widget.TextView refundText = ViewBindings.findChildViewById(rootView, id);
            if (refundText == null) {
                break missingId;
            }

            id = R.id.tip_card;
            androidx.cardview.widget.CardView tipCard = ViewBindings.findChildViewById(rootView, id);
            if (tipCard == null) {
                break missingId;
            }

            id = R.id.tip_text;
            android.widget.TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.delivery_fee_text;
            android.widget.TextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeeText == null) {
                break missingId;
            }

            id = R.id.service_fee_text;
            android.widget.TextView serviceFeeText = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeText == null) {
                break missingId;
            }

            id = R.id.discount_text;
            android.widget.TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.tax_text;
            android.widget.TextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            // The last three lookups use camel-case ids. They are required like the rest, so a
            // layout variant lacking any of them fails here even after all earlier views were
            // found.
            id = R.id.customerImageView;
            ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
            if (customerImageView == null) {
                break missingId;
            }

            id = R.id.dropOffAddressText;
            TextView dropOffAddressText = ViewBindings.findChildViewById(rootView, id);
            if (dropOffAddressText == null) {
                break missingId;
            }

            // Final lookup. foodItemsList is a third RecyclerView, separate from items_list and
            // extras_list.
            id = R.id.foodItemsList;
            RecyclerView foodItemsList = ViewBindings.findChildViewById(rootView, id);
            if (foodItemsList == null) {
                break missingId;
            }

            // Argument order mirrors the constructor exactly. The second root cast cannot fail,
            // because the same cast already succeeded for coordinatorRoot.
            return new ActivityFoodOrderDetailsBinding((CoordinatorLayout) rootView, appBar, restaurantNameText,
                    restaurantImage, orderIdText, itemsCard, itemsTitleText, itemsCountText, statusIcon, callIcon,
                    addressCard, addressText, mapIcon, chatIcon, shareIcon, actionContainer, totalText, paymentText,
                    coordinatorRoot, itemsList, extrasList, binding_suspiciousActivityBinding, toolbar, promoCard,
                    feedbackContainer, feedbackText, feedbackRatingText, refundCard, refundContainer, refundText, tipCard, tipText,
                    deliveryFeeText, serviceFeeText, discountText, taxText, customerImageView, dropOffAddressText, foodItemsList);
        }
        // Reached only through a break. Converts the numeric id into its full resource name so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException carrying that name; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
