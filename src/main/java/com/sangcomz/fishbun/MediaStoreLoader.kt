/*
 * Both public calls share one query on the external Files table: image and video rows only,
 * optionally limited to one bucket, newest date_added first, with rows that lack a _data path
 * skipped. albums folds the rows into one Album per bucket_id, and items keeps one bucket's rows
 * that suit the mode. Both block on the resolver and belong off the main thread.
 */
package com.sangcomz.fishbun

import android.content.ContentResolver
import android.provider.MediaStore

/**
 * Reads the device's pictures and videos from the MediaStore, newest first. In GIF mode an album
 * shows its still images and videos (a GIF is not made of GIFs); else its images, GIFs included.
 */
internal object MediaStoreLoader {
    private const val IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
    private const val VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
    /**
     * The callbacks read columns by index, so this order is fixed: 0 _id, 1 _data, 2 bucket_id, 3
     * bucket_display_name, 4 mime_type, 5 media_type.
     */
    private val PROJECTION = arrayOf("_id", "_data", "bucket_id", "bucket_display_name", "mime_type", "media_type")

    fun albums(resolver: ContentResolver): List<Album> {
        // LinkedHashMap keeps buckets in the order their newest item appears. The list is
        // therefore sorted by most recent media, and the first row seen for a bucket becomes its
        // thumb.
        val albums = LinkedHashMap<Long, Album>()
        query(resolver, null) { cursor, item ->
            val album = albums.getOrPut(cursor.getLong(2)) { Album(cursor.getLong(2), cursor.getString(3)) }
            if (album.thumb == null) album.thumb = item.path
            when {
                item.isVideo -> album.videoCount++
                item.isGif -> { album.imageCount++; album.gifCount++ }
                else -> album.imageCount++
            }
        }
        return albums.values.toList()
    }

    fun items(resolver: ContentResolver, bucketId: Long, isGif: Boolean): List<PickerItem> {
        val items = ArrayList<PickerItem>()
        // GIF mode drops GIFs and keeps still images and videos; otherwise videos are dropped and
        // GIFs stay.
        query(resolver, bucketId) { _, item ->
            if (if (isGif) !item.isGif else !item.isVideo) items.add(item)
        }
        return items
    }

    private fun query(resolver: ContentResolver, bucketId: Long?, each: (android.database.Cursor, PickerItem) -> Unit) {
        val types = "(media_type=? OR media_type=?)"
        val selection = if (bucketId == null) types else "bucket_id=? AND $types"
        // listOfNotNull drops the bucket argument when bucketId is null, so the arguments line up
        // with the placeholders. For bucket 42 they are "42", then the image type, then the video
        // type, matching bucket_id=? and the two media_type=?.
        val args = listOfNotNull(bucketId?.toString(), IMAGE.toString(), VIDEO.toString()).toTypedArray()
        // A null cursor skips the loop and gives an empty result; use closes the cursor even if a
        // callback throws.
        resolver.query(MediaStore.Files.getContentUri("external"), PROJECTION, selection, args, "date_added DESC")?.use {
            while (it.moveToNext()) {
                // A row with a null _data is skipped before any callback, so it adds to no count
                // and never becomes a thumb.
                val path = it.getString(1) ?: continue
                // isVideo is true only when media_type equals the video constant; every other row
                // that passes the query is an image.
                each(it, PickerItem(it.getLong(0), path, it.getString(4), it.getInt(5) == VIDEO))
            }
        }
    }
}
