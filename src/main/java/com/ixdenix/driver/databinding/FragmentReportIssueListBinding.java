/*
 * Holds a typed reference to the single RecyclerView in a layout whose root is a FrameLayout.
 * inflate builds the tree and passes it to bind, which finds the list by ID or throws, naming the
 * missing resource.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReportIssueListBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final RecyclerView issueList;

   private FragmentReportIssueListBinding(FrameLayout rootView,
       RecyclerView issueList) {
     this.rootView = rootView;
     this.issueList = issueList;
   }

   @Override
   public FrameLayout getRoot() {
     return rootView;
   }

   public static FragmentReportIssueListBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Inflates without attaching and then calls addView itself when asked, so the returned root
     // is the inflated view and not the parent.
     View root = inflater.inflate(2131558686, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static FragmentReportIssueListBinding bind(View rootView) {
     int id;
     missingId: {
       id = 2131363930;
       RecyclerView issueList = ViewBindings.findChildViewById(rootView, id);
       if (issueList == null) {
         break missingId;
       }

       // The cast requires the layout root to be a FrameLayout.
       return new FragmentReportIssueListBinding((FrameLayout) rootView, issueList);
     }
     // Converts the numeric ID into its resource name so the exception can name the view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
