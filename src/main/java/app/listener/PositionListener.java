/*
 * Callback interface for a click and a long click on a view at a position.
 */
package app.listener;

import android.view.View;

public interface PositionListener {
    public void onPositionClick(View v, int position);

    public void onPositionLongClick(View v, int position);
}
