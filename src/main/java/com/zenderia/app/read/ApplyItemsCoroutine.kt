/*
 * Builds the full row list for the read screen from the adapter's post, an optional web content
 * item and the current reply page, then hands it to the recycler. Along the way it records on the
 * manager the reply page, the total page count and the indexes of the web, footer and native ad
 * rows. It diffs the new list against the manager's current items and posts a ReplaceItemsRunnable
 * carrying that diff and a scroll target.
 */
package com.zenderia.app.read

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.zenderia.app.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.util.ErrorMatcher

internal fun applyItems(
    manager: ReadItemManager,
    replyItems: List<ReplyItem>?,
    replyPageParam: String?,
    replyTotalPageParam: Int,
    replyPageParamFallback: Int,
    throwable: Throwable?,
    anchorId: Int
) {
    // The function returns with no change if the adapter, the recycler reference or its context is
    // missing.
    val adapter = manager.adapter ?: return
    val recycler = adapter.recyclerRef?.get() ?: return
    val context: Context = recycler.context ?: return

    val post: PostInfo = adapter.post
    val name = post.name
    val id = post.id
    val blocked = "Y" == post.blocked
    val itemOptions = ReadItem.ItemOptions(id, blocked, false)

    manager.buyPosition = -1

    val itemList = mutableListOf<ReadItem>()
    val webItem = manager.webContentItem

    if (webItem != null) {
        itemList.add(ReadItem(10000015, options = itemOptions))
        itemList.add(ReadItem(10000002, postInfo = post))
        itemList.add(ReadItem(10000013, name = name, options = itemOptions))
        itemList.add(webItem)
        itemList.add(ReadItem(10000003, postInfo = post))
        itemList.add(ReadItemManager.spacerItem)

        // With a web item the list holds six rows, so positionNativeAd is 4 and positionFooter is
        // 3, the web item's index.
        manager.positionNativeAd = itemList.size - 2
        manager.positionFooter = manager.positionNativeAd - 1
    } else {
        manager.positionNativeAd = -1
        manager.positionFooter = -1
    }

    val replyCount = replyItems?.size ?: 0

    // A null page means page 1, and "default" means the last page. Any other value is parsed with
    // toInt, which throws on non-numeric text.
    manager.replyPage = when {
        replyPageParam == null -> 1
        replyPageParam == "default" -> replyTotalPageParam
        else -> replyPageParam.toInt()
    }

    manager.replyPageTotal = replyTotalPageParam
    var pageText = context.getString(
        R.string.pages,
        manager.replyPage,
        replyTotalPageParam
    )
    val topPageInfo = ReadItem.PageInfo(manager.replyPage, replyTotalPageParam, replyPageParamFallback)
    itemList.add(ReadItem(10000009, text = pageText, pageInfo = topPageInfo))

    // The sort row appears only when there are at least two replies.
    if (replyCount >= 2) {
        val sortText = manager.replySort.toString()
        itemList.add(ReadItem(10000018, text = sortText))
    }

    replyItems?.forEach { replyItem ->
        val postInfo = adapter.post
        val item = ReadItem.replyFactory.create(context, replyItem, postInfo?.name)
        itemList.add(item)
    }

    // The footer is inserted two slots before the current end, ahead of the last two replies. For
    // example, 6 web rows, a page row, a sort row and 8 replies give 16 rows, so positionWeb is
    // 14.
    if (replyCount >= 8) {
        manager.positionWeb = itemList.size - 2
        itemList.add(manager.positionWeb, ReadItemManager.footerItem)
        adapter.replyDecorator?.load()
    } else {
        manager.positionWeb = -1
    }

    // An error row is added only when the throwable's message is not blank according to
    // ErrorMatcher.
    if (throwable != null && !ErrorMatcher.isBlank(throwable.message)) {
        itemList.add(ReadItem(10000008, text = throwable.message))
    }

    // The bottom page row and the native ad row are added only with three or more replies.
    if (replyCount >= 3) {
        pageText = context.getString(
            R.string.pages,
            manager.replyPage,
            replyTotalPageParam
        )
        val bottomPageInfo = ReadItem.PageInfo(manager.replyPage, replyTotalPageParam, replyPageParamFallback)
        itemList.add(ReadItem(10000010, text = pageText, pageInfo = bottomPageInfo))
        itemList.add(ReadItemManager.nativeAdItem)
    }

    val header = ReadItem.PostHeader(post)
    itemList.add(ReadItem(10000011, name = name, header = header))
    itemList.add(ReadItem(10000017, text = post.title, name = name))

    // The scroll target is computed against the new list, before diffing.
    val scrollPosition = manager.findReplyMovePosition(itemList, anchorId)

    // toList snapshots the current items, and that snapshot is the old side of the diff.
    val oldList = manager.items.toList()
    val diffResult = DiffUtil.calculateDiff(PostDiffCallback(oldList, itemList))

    adapter.postToRecycler(ReplaceItemsRunnable(manager, itemList, diffResult, adapter, scrollPosition, oldList))
}
