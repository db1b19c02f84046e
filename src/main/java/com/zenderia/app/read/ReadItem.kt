/*
 * Describes one row of the read list and builds the rows for replies. Each ReadItem is an
 * immutable set of optional fields whose meaning depends on type. ReplyFactory maps a ReplyItem to
 * a reply row type and display name, and the companion holds one shared factory and an ItemOptions
 * builder. equals and hashCode define which rows count as having the same content.
 */
package com.zenderia.app.read

import android.content.Context
import com.zenderia.app.R
import com.zenderia.app.model.GalleryPosts
import com.zenderia.app.model.PostInfo
import com.zenderia.app.response.ReplyItem

/**
 * One row of the read list (PostReadAdapter): its view type and what the row shows. Type 0 is the
 * post body (text is its HTML page), 10000002 the header, 10000003 the footer, 10000004..7 and
 * 10000019 replies, 10000009/10 the pager rows, 10000008 the reply state, 10000018 the sort row,
 * 10000011/13/17 the gallery's other posts, the others ad rows.
 */
class ReadItem @JvmOverloads constructor(
    val type: Int,
    val text: String? = null,
    val reply: ReplyItem? = null,
    val name: String? = null,
    val memo: CharSequence? = null,
    val pageInfo: PageInfo? = null,
    val postInfo: PostInfo? = null,
    val options: ItemOptions? = null,
    val header: PostHeader? = null,
    val contentId: Long = reply?.replyNumber?.toLong() ?: 0L
) {
    val viewType: Int get() = type
    val content: String? get() = text
    /** Tells a page already shown in a web view from a new one. */
    val loadHash: Int get() = text?.hashCode() ?: 0
    val adData: ItemOptions? get() = options
    /**
     * Prefers the explicit header; otherwise each read builds a new PostHeader from postInfo whose
     * relatedPosts starts null, so posts set on it are lost by the next read.
     */
    val article: PostHeader? get() = header ?: postInfo?.let { PostHeader(it) }
    /**
     * Reads header only, so a row that carries just postInfo always gives null.
     */
    val relatedPosts: GalleryPosts? get() = header?.relatedPosts

    /**
     * memo is compared as text, so spans with the same characters match; postInfo is compared by
     * reference, so an equal but distinct PostInfo makes rows differ; contentId is not compared.
     */
    override fun equals(other: Any?): Boolean = other is ReadItem && other.type == type && other.text == text &&
            other.reply == reply && other.name == name && other.memo?.toString() == memo?.toString() &&
            other.pageInfo == pageInfo && other.postInfo === postInfo && other.options == options && other.header == header

    /**
     * Uses only type, text and reply, all of which equals also compares, so equal rows always hash
     * alike; e.g. type 0 with null text and reply hashes to 0.
     */
    override fun hashCode(): Int = type * 31 + (text?.hashCode() ?: 0) + (reply?.hashCode() ?: 0)

    /** Page of the replies: the page shown, the number of pages and of replies. */
    data class PageInfo @JvmOverloads constructor(val currentPage: Int = 0, val maxPage: Int = 0, val replyCount: Int = 0) {
        val totalPage: Int get() = maxPage
        val commentCount: Int get() = replyCount
    }

    /** The post whose gallery the "other posts" rows show, with the posts once loaded. */
    data class PostHeader(val galleryId: String?, val galleryName: String?, val postNo: Int) {
        /**
         * Copies the three fields from post; relatedPosts starts null.
         */
        constructor(post: PostInfo) : this(post.galleryId, post.galleryName, post.postNumber)

        @Transient
        var relatedPosts: GalleryPosts? = null
    }

    /** Makes the row of a reply: deleted, DC-con image, voice or text. */
    class ReplyFactory {
        fun create(context: Context, reply: ReplyItem, galleryName: String?): ReadItem {
            val name = reply.name ?: ""
            // Appends the IP only when there is no user id and the IP is not empty: name "a" with
            // ip "b" shows "a (b)"; a null name becomes an empty string first.
            val shownName = if (reply.userId.isNullOrEmpty() && !reply.ip.isNullOrEmpty()) "$name (${reply.ip})" else name
            // A deleted reply takes precedence over voice and image: any non-empty deleteFlag
            // gives type 10000019 with the deletion message as memo.
            if (!reply.deleteFlag.isNullOrEmpty()) {
                return ReadItem(10000019, reply = reply, name = shownName,
                        memo = context.getString(R.string.reply_deleted_message))
            }
            // Voice is checked before DC-con, so a reply with both becomes 10000005; text is set
            // only on these rows, so a deleted row has null text and loadHash 0.
            val type = when {
                !reply.voiceUrl.isNullOrEmpty() -> 10000005
                !reply.dcConUrl.isNullOrEmpty() -> 10000004
                else -> 10000007
            }
            return ReadItem(type, text = reply.memo, reply = reply, name = shownName, memo = reply.memo)
        }
    }

    companion object {
        @JvmField
        val replyFactory = ReplyFactory()

        /** ReadItem.ItemOptions(...): the options of the ad rows, see [com.zenderia.app.read.ItemOptions]. */
        @JvmStatic
        fun ItemOptions(id: String?, blocked: Boolean, forced: Boolean) = com.zenderia.app.read.ItemOptions(id, blocked, forced)
    }
}
