/*
 * One shared, stateless listener opens a post from the tapped view, passing the tagged
 * PostSummary's number with a fixed source key to PostNavigator.
 */
package com.zenderia.app.intro

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.model.PostSummary
import com.zenderia.app.util.PostNavigator
import com.zenderia.app.util.ToastUtils

internal object SuperIdeaClickListener2 : View.OnClickListener {

    override fun onClick(v: View) {
        // A missing or differently typed tag makes the click do nothing.
        val summary = v.getTag(R.id.main_value) as? PostSummary ?: return
        PostNavigator.openPostReadAt(
            ToastUtils.getActivity(v) as AppCompatActivity,
            "superidea",
            summary.no
        )

    }
}
