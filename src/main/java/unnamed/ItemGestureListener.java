/*
 * Sorts touches for RecyclerItemClickListener. A single tap is reported as handled, and a long
 * press becomes onLongItemClick for the row under the finger.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaldaro.pokemap.utils.RecyclerItemClickListener;

    public class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

        final RecyclerItemClickListener listener;
        final RecyclerView recyclerView;

        public ItemGestureListener(RecyclerItemClickListener listener, RecyclerView recyclerView) {
            this.listener = listener;
            this.recyclerView = recyclerView;
        }

        /**
         * A single tap counts as a click, so onInterceptTouchEvent delivers onItemClick.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Null when the press lands between rows or outside them, in which case nothing is
            // reported.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Read through the static accessor on every press. If it returns null, long presses
            // are ignored.
            RecyclerItemClickListener.OnItemClickListener itemClickListener = RecyclerItemClickListener.getItemClickListener(listener);
            if (child != null && itemClickListener != null) {
                itemClickListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
        }
    }
