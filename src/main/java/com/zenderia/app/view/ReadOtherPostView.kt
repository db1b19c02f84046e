/*
 * A padded row holding one TextView on a DividerLinearLayout. bind stores the post and the related
 * posts, then calls initReadOtherPost with the title view.
 */
package com.zenderia.app.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.model.GalleryPosts
import com.zenderia.app.read.ReadItem
import com.zenderia.app.util.DisplayUtil

/**
 * The line above a post's "other posts": the gallery they come from, and how many there are once
 * loaded (view type 10000011).
 */
class ReadOtherPostView(context: Context) : DividerLinearLayout(context) {

    internal val titleView = TextView(context)
    internal var article: ReadItem.PostHeader? = null
    internal var related: GalleryPosts? = null

    init {
        val padding = DisplayUtil.dpToPx(12)
        // 12dp on the top and sides, none at the bottom.
        setPadding(padding, padding, padding, 0)
        addView(titleView)
    }

    fun bind(article: ReadItem.PostHeader?, related: GalleryPosts?) {
        this.article = article
        this.related = related
        initReadOtherPost(titleView)
    }

    companion object {
        /** Shows the gallery's name (and the count of its posts once loaded) in the title view. */
        @JvmStatic
        fun bindView(owner: ReadOtherPostView, view: View) {
            // The name is the post's gallery name, else the related posts' label, else empty. A
            // view that is not a TextView is left alone.
            val name = owner.article?.galleryName ?: owner.related?.label ?: ""
            (view as? TextView)?.text = owner.context.getString(R.string.read_other_posts, name)
        }
    }
}

/**
 * Top-level form of bindView.
 */
internal fun updateView(owner: ReadOtherPostView, view: View) = ReadOtherPostView.bindView(owner, view)
