/*
 * Turns touches on a RecyclerView into item clicks. A GestureDetector built around an
 * ItemGestureListener, which is given this instance and the RecyclerView, decides whether an event
 * completes a gesture; onInterceptTouchEvent then reports the child view under the touch and its
 * adapter position to the OnItemClickListener. The static getter hands out the private listener to
 * callers holding an instance.
 */
package com.jaldaro.pokemap.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ItemGestureListener;

/**
 * Improved click handler for recycler view (ListView)
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Created once in the constructor and fed every intercepted event that lands over a child
     * while a listener is set.
     */
    GestureDetector gestureDetector;
    private OnItemClickListener itemClickListener;

    public static OnItemClickListener getItemClickListener(RecyclerItemClickListener listener) {
        return listener.itemClickListener;
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        gestureDetector = new GestureDetector(context, new ItemGestureListener(this, recyclerView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean handled = false;

        // Null when the touch falls outside every child, in which case nothing is reported and the
        // event passes on.
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // the gesture detector only sees events over a child while a listener is set
        if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
            // Returning true after the click makes the RecyclerView intercept the gesture, so the
            // child view does not get the rest of it.
            itemClickListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            handled = true;
        }

        return handled;
    }

    /**
     * Empty because clicks are resolved in onInterceptTouchEvent; events routed here after
     * interception are ignored.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    /**
     * Requests from children to stop interception are ignored.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Callback for item gestures; this class itself only calls onItemClick.
     */
    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onLongItemClick(View view, int position);
    }
}
