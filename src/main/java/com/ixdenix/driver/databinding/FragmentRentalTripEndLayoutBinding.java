/*
 * Binds the rental trip-end layout to typed references so a fragment can fill in trip, fare, tip,
 * rating and disclaimer views without repeated lookups. inflate builds the view tree from a layout
 * resource, attaches it to the parent if asked, and passes the root to bind. bind looks up each
 * required child by ID in a fixed order. It either builds the holder with every reference or
 * throws, naming the first ID it could not find. All fields are final and set once in the private
 * constructor, so inflate and bind are the only ways to get an instance.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.widget.RatingWidget;

public final class FragmentRentalTripEndLayoutBinding implements ViewBinding {
   /**
    * Kept private and returned through getRoot with the narrower RelativeLayout type, so callers
    * get the layout type without casting.
    */
   private final RelativeLayout rootView;

   public final AppBarLayout appBar;

   public final TextView commentText;

   public final CardView headerCard;

   public final FrameLayout frameContainer;

   public final RelativeLayout durationLayout;

   public final RelativeLayout tripSummaryLayout;

   public final RelativeLayout fareLayout;

   public final RelativeLayout distanceLayout;

   public final CardView ratingCard;

   public final AppCompatTextView ratingLabel;

   public final RatingWidget ratingWidget;

   public final TextView headerText;

   public final ScrollView contentScroll;

   public final TextView dateText;

   public final TextView distanceText;

   public final TextView dropoffText;

   public final TextView durationText;

   public final TextView paymentText;

   public final RelativeLayout tipLayout;

   public final TextView fareText;

   public final TextView tipText;

   public final TextView totalText;

   public final TextView addressText;

   public final TextView pickupText;

   public final TextView timeText;

   /**
    * The four disclaimer references are typed as plain View, so code that needs a subtype's API
    * must cast; bind checks only that a view with each ID exists, not its class.
    */
   public final View flPromoDisclaimer;

   public final View layoutCancellationFeeDisclaimer;

   public final View layoutPickupFeeDisclaimer;

   public final View layoutWaitingFeeDisclaimer;

   /**
    * Takes every reference already resolved. The argument order must match the call in bind,
    * because many parameters share the types TextView or RelativeLayout and a swapped pair would
    * still compile.
    */
   private FragmentRentalTripEndLayoutBinding(RelativeLayout rootView,
       AppBarLayout appBar, TextView commentText, CardView headerCard,
       FrameLayout frameContainer, RelativeLayout durationLayout,
       RelativeLayout tripSummaryLayout, RelativeLayout fareLayout,
       RelativeLayout distanceLayout, CardView ratingCard,
       AppCompatTextView ratingLabel, RatingWidget ratingWidget,
       TextView headerText, ScrollView contentScroll, TextView dateText,
       TextView distanceText, TextView dropoffText, TextView durationText,
       TextView paymentText, RelativeLayout tipLayout, TextView fareText,
       TextView tipText, TextView totalText, TextView addressText,
       TextView pickupText, TextView timeText, View flPromoDisclaimer, View layoutCancellationFeeDisclaimer, View layoutPickupFeeDisclaimer, View layoutWaitingFeeDisclaimer) {
     this.rootView = rootView;
     this.appBar = appBar;
     this.commentText = commentText;
     this.headerCard = headerCard;
     this.frameContainer = frameContainer;
     this.durationLayout = durationLayout;
     this.tripSummaryLayout = tripSummaryLayout;
     this.fareLayout = fareLayout;
     this.distanceLayout = distanceLayout;
     this.ratingCard = ratingCard;
     this.ratingLabel = ratingLabel;
     this.ratingWidget = ratingWidget;
     this.headerText = headerText;
     this.contentScroll = contentScroll;
     this.dateText = dateText;
     this.distanceText = distanceText;
     this.dropoffText = dropoffText;
     this.durationText = durationText;
     this.paymentText = paymentText;
     this.tipLayout = tipLayout;
     this.fareText = fareText;
     this.tipText = tipText;
     this.totalText = totalText;
     this.addressText = addressText;
     this.pickupText = pickupText;
     this.timeText = timeText;
      this.flPromoDisclaimer = flPromoDisclaimer;
      this.layoutCancellationFeeDisclaimer = layoutCancellationFeeDisclaimer;
      this.layoutPickupFeeDisclaimer = layoutPickupFeeDisclaimer;
      this.layoutWaitingFeeDisclaimer = layoutWaitingFeeDisclaimer;
   }

   @Override
   public RelativeLayout getRoot() {
     // Returns the same view object that bind received.
     return rootView;
   }

   /**
    * parent may be null only when attachToParent is false; otherwise addView below is called on
    * null.
    */
   public static FragmentRentalTripEndLayoutBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Passing false here means the inflater returns the inflated root rather than the parent,
     // while still using parent to build the root's layout params; the explicit addView then does
     // the attaching.
     View root = inflater.inflate(2131558685, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static FragmentRentalTripEndLayoutBinding bind(View rootView) {
     // Holds the ID of the lookup in progress, so after a break it still names the view that was
     // absent and the error message can report it.
     int id;
     // Any break leaves this block and skips the return, falling through to the throw below; the
     // return at the end of the block is the only normal exit.
     missingId: {
       id = 2131361811;
       // A null result means no view with this ID was found under rootView. For typed fields like
       // this one, a view with the right ID but the wrong class makes the assignment throw
       // ClassCastException rather than reach the missing-view error.
       AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
       if (appBar == null) {
         break missingId;
       }

       // Lookups stop at the first miss. For example, if the app bar is found but this ID is not,
       // id still holds this value at the break, the exception names it, and no later ID is
       // checked.
       id = 2131362302;
       TextView commentText = ViewBindings.findChildViewById(rootView, id);
       if (commentText == null) {
         break missingId;
       }

       id = 2131362312;
       CardView headerCard = ViewBindings.findChildViewById(rootView, id);
       if (headerCard == null) {
         break missingId;
       }

       id = 2131362651;
       FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
       if (frameContainer == null) {
         break missingId;
       }

       id = 2131362659;
       RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
       if (durationLayout == null) {
         break missingId;
       }

       id = 2131362981;
       RelativeLayout tripSummaryLayout = ViewBindings.findChildViewById(rootView, id);
       if (tripSummaryLayout == null) {
         break missingId;
       }

       id = 2131362998;
       RelativeLayout fareLayout = ViewBindings.findChildViewById(rootView, id);
       if (fareLayout == null) {
         break missingId;
       }

       id = 2131363023;
       RelativeLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
       if (distanceLayout == null) {
         break missingId;
       }

       id = 2131363550;
       CardView ratingCard = ViewBindings.findChildViewById(rootView, id);
       if (ratingCard == null) {
         break missingId;
       }

       id = 2131363551;
       AppCompatTextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
       if (ratingLabel == null) {
         break missingId;
       }

       id = 2131363591;
       RatingWidget ratingWidget = ViewBindings.findChildViewById(rootView, id);
       if (ratingWidget == null) {
         break missingId;
       }

       id = 2131364118;
       TextView headerText = ViewBindings.findChildViewById(rootView, id);
       if (headerText == null) {
         break missingId;
       }

       id = 2131364148;
       ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
       if (contentScroll == null) {
         break missingId;
       }

       id = 2131364416;
       TextView dateText = ViewBindings.findChildViewById(rootView, id);
       if (dateText == null) {
         break missingId;
       }

       id = 2131364417;
       TextView distanceText = ViewBindings.findChildViewById(rootView, id);
       if (distanceText == null) {
         break missingId;
       }

       id = 2131364465;
       TextView dropoffText = ViewBindings.findChildViewById(rootView, id);
       if (dropoffText == null) {
         break missingId;
       }

       id = 2131364488;
       TextView durationText = ViewBindings.findChildViewById(rootView, id);
       if (durationText == null) {
         break missingId;
       }

       id = 2131364489;
       TextView paymentText = ViewBindings.findChildViewById(rootView, id);
       if (paymentText == null) {
         break missingId;
       }

       id = 2131364522;
       RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
       if (tipLayout == null) {
         break missingId;
       }

       id = 2131364523;
       TextView fareText = ViewBindings.findChildViewById(rootView, id);
       if (fareText == null) {
         break missingId;
       }

       id = 2131364662;
       TextView tipText = ViewBindings.findChildViewById(rootView, id);
       if (tipText == null) {
         break missingId;
       }

       id = 2131364663;
       TextView totalText = ViewBindings.findChildViewById(rootView, id);
       if (totalText == null) {
         break missingId;
       }

       id = 2131364839;
       TextView addressText = ViewBindings.findChildViewById(rootView, id);
       if (addressText == null) {
         break missingId;
       }

       id = 2131364881;
       TextView pickupText = ViewBindings.findChildViewById(rootView, id);
       if (pickupText == null) {
         break missingId;
       }

       id = 2131364882;
       TextView timeText = ViewBindings.findChildViewById(rootView, id);
       if (timeText == null) {
         break missingId;
       }

         // These four lookups use named R.id constants rather than literal integers; both are
         // resource IDs and go through the same null check.
         id = R.id.flPromoDisclaimer;
         View flPromoDisclaimer = ViewBindings.findChildViewById(rootView, id);
         if (flPromoDisclaimer == null) {
            break missingId;
         }

         id = R.id.layoutCancellationFeeDisclaimer;
         View layoutCancellationFeeDisclaimer = ViewBindings.findChildViewById(rootView, id);
         if (layoutCancellationFeeDisclaimer == null) {
            break missingId;
         }

         id = R.id.layoutPickupFeeDisclaimer;
         View layoutPickupFeeDisclaimer = ViewBindings.findChildViewById(rootView, id);
         if (layoutPickupFeeDisclaimer == null) {
            break missingId;
         }

         id = R.id.layoutWaitingFeeDisclaimer;
         View layoutWaitingFeeDisclaimer = ViewBindings.findChildViewById(rootView, id);
         if (layoutWaitingFeeDisclaimer == null) {
            break missingId;
         }

       // Reached only when all thirty lookups succeeded. The cast requires the inflated root to be
       // a RelativeLayout, otherwise it throws ClassCastException here.
       return new FragmentRentalTripEndLayoutBinding((RelativeLayout) rootView, appBar, commentText,
           headerCard, frameContainer, durationLayout, tripSummaryLayout, fareLayout,
           distanceLayout, ratingCard, ratingLabel, ratingWidget, headerText, contentScroll,
           dateText, distanceText, dropoffText, durationText, paymentText, tipLayout, fareText,
           tipText, totalText, addressText, pickupText, timeText, flPromoDisclaimer, layoutCancellationFeeDisclaimer, layoutPickupFeeDisclaimer, layoutWaitingFeeDisclaimer);
     }
     // getResourceName turns the numeric ID into its full resource name for the message; if the ID
     // does not exist in the resources, this call throws Resources.NotFoundException instead.
     String missingId = rootView.getResources().getResourceName(id);
     // Reports the absent view as a NullPointerException whose message is the fixed prefix
     // followed by that resource name.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
