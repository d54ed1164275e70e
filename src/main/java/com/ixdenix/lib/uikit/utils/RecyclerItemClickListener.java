/*
 * Turns raw touches on a RecyclerView into item clicks and long clicks. onInterceptTouchEvent
 * feeds events to a GestureDetector; a completed single tap makes it report the child under the
 * finger and consume the event. A long press is reported from the detector's own callback.
 */
package com.ixdenix.lib.uikit.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener){
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(child!=null && listener!=null){
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child
                    // whose adapter position is unknown.
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View child = view.findChildViewUnder(event.getX(), event.getY());
        // Because of short-circuit evaluation, the detector only sees events that land on a child
        // while a listener is set; onSingleTapUp returning true is what makes onTouchEvent return
        // true when a tap is released.
        if(child!=null && listener!=null && gestureDetector.onTouchEvent(event)){
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
