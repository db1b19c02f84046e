/*
 * Callback interface for a click, a long click, a position change and a checked-state change on
 * views.
 */
package app.listener;

import android.view.View;

public interface ViewEventListener {
	public void onViewClick(View v);
	public void onViewLongClick(View v);
	public void onItemChanged(View v, int position);
	public void onCheckChanged(View v, boolean checked);
}
