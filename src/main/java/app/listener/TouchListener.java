/*
 * Callback interface that is passed a view and its MotionEvent and returns a boolean.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
	public boolean onViewTouch(View v, MotionEvent e);
}
