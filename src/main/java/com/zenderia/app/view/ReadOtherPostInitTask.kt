/*
 * Updates this view from the chart view, and does nothing when the chart view is null.
 */
package com.zenderia.app.view

import android.view.View

internal fun ReadOtherPostView.initReadOtherPost(chartView: View?) {
    chartView?.let { updateView(this, it) }
}
