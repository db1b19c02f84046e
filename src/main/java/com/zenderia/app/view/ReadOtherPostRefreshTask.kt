/*
 * Refreshes this view from the chart view, and skips null chart views.
 */
package com.zenderia.app.view

import android.view.View

internal fun ReadOtherPostView.refreshReadOtherPost(chartView: View?) {
    chartView?.let { updateView(this, it) }
}
