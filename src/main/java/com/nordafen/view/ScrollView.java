/*
 * Detects quick horizontal swipes on top of normal scrolling and reports them to a registered
 * Callback. ACTION_DOWN records the start x and time, and ACTION_UP compares against them to
 * choose leftEvent or rightEvent.
 */
package com.nordafen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ScrollView extends android.widget.ScrollView {

	private GestureDetector gestureScanner = null;
	private int DISTANCE_X = 60;
	private float mLastMotion = -1;
	private long time = 0;

	public ScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GestureDetector getGestureScanner() {
		return gestureScanner;
	}

	public void setGestureScanner(GestureDetector gestureScanner) {
		this.gestureScanner = gestureScanner;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		super.onTouchEvent(ev);
		final int action = ev.getAction();
		final float x = ev.getX();
		long nowtime = ev.getEventTime();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastMotion = x;
			time = nowtime;
			break;

		case MotionEvent.ACTION_UP:

			// A positive distance means the finger moved left. For example, down at x=300 and up
			// at x=200 after 400 ms gives 100, which is over the 60-pixel threshold, so leftEvent
			// fires. Nothing fires at 500 ms or longer, at 60 pixels or less, or with no callback
			// set.
			final int distanceX = (int) (mLastMotion - x);
			nowtime = ev.getEventTime() - time;
			if (distanceX > 0 && Math.abs(distanceX) > DISTANCE_X
					&& nowtime < 500 && callback != null) {
				callback.leftEvent();
			} else if (distanceX < 0 && Math.abs(distanceX) > DISTANCE_X
					&& nowtime < 500 && callback != null) {
				callback.rightEvent();
			}
			break;
		}
		// Returning true consumes every touch event.
		return true;
	}

	public interface Callback {
		void leftEvent();

		void rightEvent();
	}
	
	private Callback callback=null;
	public Callback getCallback() {
		return callback;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}	
	

}
