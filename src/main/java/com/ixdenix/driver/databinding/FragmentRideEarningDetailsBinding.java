/*
 * Binds the ride earning details layout, which has a RelativeLayout root, to typed references for
 * its icon, summary texts, chart container, two lists, footer and four extra views. inflate builds
 * the tree and passes the root to bind. bind resolves each of the thirteen IDs in order and, at
 * the first absent one, throws with that ID's resource name. If all are found, it passes every
 * reference to the private constructor, which stores them in final fields.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentRideEarningDetailsBinding implements ViewBinding {
   private final RelativeLayout rootView;

   public final ImageView iconImage;

   public final TextView bonusText;

   public final TextView totalEarningText;

   public final TextView tripCountText;

   public final FrameLayout chartContainer;

   public final TextView emptyText;

   public final RecyclerView detailsList;

   public final RecyclerView earningsList;

   public final RelativeLayout footerLayout;

   /**
    * These four are typed as plain View, so no class check happens at bind time and callers must
    * cast to use a subtype's API.
    */
   public final View collectionDetailsDescription;

   public final View warningRl;

   public final View collectionDetailsText;

   public final View earningDetailsText;

   /**
    * The argument order must match the call in bind; the trailing four View parameters and the two
    * RecyclerView parameters would each compile if swapped.
    */
   private FragmentRideEarningDetailsBinding(RelativeLayout rootView,
       ImageView iconImage, TextView bonusText, TextView totalEarningText,
       TextView tripCountText, FrameLayout chartContainer, TextView emptyText,
       RecyclerView detailsList, RecyclerView earningsList,
       RelativeLayout footerLayout, View collectionDetailsDescription, View warningRl, View collectionDetailsText, View earningDetailsText) {
     this.rootView = rootView;
     this.iconImage = iconImage;
     this.bonusText = bonusText;
     this.totalEarningText = totalEarningText;
     this.tripCountText = tripCountText;
     this.chartContainer = chartContainer;
     this.emptyText = emptyText;
     this.detailsList = detailsList;
     this.earningsList = earningsList;
     this.footerLayout = footerLayout;
      this.collectionDetailsDescription = collectionDetailsDescription;
      this.warningRl = warningRl;
      this.collectionDetailsText = collectionDetailsText;
      this.earningDetailsText = earningDetailsText;
   }

   @Override
   public RelativeLayout getRoot() {
     return rootView;
   }

   public static FragmentRideEarningDetailsBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Inflates without attaching so the inflated root is returned; addView attaches it only when
     // requested, and then parent must be non-null.
     View root = inflater.inflate(2131558688, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static FragmentRideEarningDetailsBinding bind(View rootView) {
     // Records the ID being looked up, so after a break the exception can name the missing view.
     int id;
     missingId: {
       // A null from any lookup breaks out to the throw, so later IDs are not checked once one is
       // absent.
       id = 2131361906;
       ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       id = 2131362213;
       TextView bonusText = ViewBindings.findChildViewById(rootView, id);
       if (bonusText == null) {
         break missingId;
       }

       id = 2131362214;
       TextView totalEarningText = ViewBindings.findChildViewById(rootView, id);
       if (totalEarningText == null) {
         break missingId;
       }

       id = 2131362481;
       TextView tripCountText = ViewBindings.findChildViewById(rootView, id);
       if (tripCountText == null) {
         break missingId;
       }

       id = 2131362682;
       FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
       if (chartContainer == null) {
         break missingId;
       }

       id = 2131363452;
       TextView emptyText = ViewBindings.findChildViewById(rootView, id);
       if (emptyText == null) {
         break missingId;
       }

       id = 2131363897;
       RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
       if (detailsList == null) {
         break missingId;
       }

       id = 2131363904;
       RecyclerView earningsList = ViewBindings.findChildViewById(rootView, id);
       if (earningsList == null) {
         break missingId;
       }

       id = 2131365060;
       RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

         // These lookups use named R.id constants rather than literal integers and go through the
         // same null check.
         id = R.id.collectionDetailsDescription;
         View collectionDetailsDescription = ViewBindings.findChildViewById(rootView, id);
         if (collectionDetailsDescription == null) {
            break missingId;
         }

         id = R.id.warningRl;
         View warningRl = ViewBindings.findChildViewById(rootView, id);
         if (warningRl == null) {
            break missingId;
         }

         id = R.id.collectionDetailsText;
         View collectionDetailsText = ViewBindings.findChildViewById(rootView, id);
         if (collectionDetailsText == null) {
            break missingId;
         }

         id = R.id.earningDetailsText;
         View earningDetailsText = ViewBindings.findChildViewById(rootView, id);
         if (earningDetailsText == null) {
            break missingId;
         }

       // Runs only after all thirteen lookups succeed; the cast requires the layout root to be a
       // RelativeLayout.
       return new FragmentRideEarningDetailsBinding((RelativeLayout) rootView, iconImage,
           bonusText, totalEarningText, tripCountText, chartContainer, emptyText, detailsList,
           earningsList, footerLayout, collectionDetailsDescription, warningRl, collectionDetailsText, earningDetailsText);
     }
     // Turns the numeric ID into its resource name for the exception message; an ID the resources
     // do not know makes this call throw Resources.NotFoundException instead.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
