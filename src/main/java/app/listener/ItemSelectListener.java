/*
 * Callback interface that reports a selected position together with its view.
 */
package app.listener;

import android.view.View;

public interface ItemSelectListener {
	public void onPositionSelected(View v, int position);
}
