/*
 * Opens a post from the "superidea" board at the number of the PostSummary tagged on the clicked
 * view. A click on a view with no such tag is ignored.
 */
package com.zenderia.app.intro

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.model.PostSummary
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.PostNavigator

internal object SuperIdeaClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        // A missing tag, or a tag of another type, ends the click without navigating.
        val item = view.getTag(R.id.main_value) as? PostSummary ?: return
        // Assumes the activity found for the view is an AppCompatActivity; otherwise the cast
        // throws.
        val activity = ToastUtils.getActivity(view) as AppCompatActivity
        PostNavigator.openPostReadAt(activity, "superidea", item.no)
    }
}
