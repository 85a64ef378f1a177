/*
 * Turns single taps on RecyclerView rows into item-click callbacks. Intercepted touches go to a
 * GestureDetector that reports only a single tap-up. When that fires over a child, the listener
 * gets the child and its adapter position, and the event is consumed.
 */
package org.meldera.michelin.listener

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class RecyclerItemClickListener(context: Context, private val mListener: OnItemClickListener?) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    internal val mGestureDetector = GestureDetector(context, RecyclerItemClickListenerGestureListener())

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        // The detector sees every event, even those that miss a child, so its tap tracking stays
        // in step with the gesture.
        val touchevent = mGestureDetector.onTouchEvent(e)
        // Interception happens only on the tap-up over a child with a listener set. All other
        // events, including scrolls, pass through to the list.
        if (childView != null && mListener != null && touchevent) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView))
            return true
        }
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private class RecyclerItemClickListenerGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true makes the detector's onTouchEvent report true on the finger lift that
         * ends a single tap.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }
}
