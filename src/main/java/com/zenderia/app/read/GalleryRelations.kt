/*
 * Keeps a process-wide map from gallery id to that gallery's relation map, filled from
 * GalleryInfo, and picks one random relation entry for a gallery with its value URL-decoded.
 */
package com.zenderia.app.read

import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.util.ToastUtils
import java.net.URLDecoder

object GalleryRelations {

    /**
     * Later stores for an id replace earlier ones; entries are never removed.
     */
    private val relations = hashMapOf<String, Map<String, String>?>()

    @JvmStatic
    fun storeRelations(info: GalleryInfo?) {
        info?.let {
            val key = it.id
            // Empty relation maps count as null, so they are not stored and any earlier map for
            // the id stays.
            val result = it.relationMap?.run { if (isEmpty()) null else this }

            if ((key != null) && (result != null)) {
                relations[key] = result
            }
        }
    }

    @JvmStatic
    fun pickRelation(galleryId: String): Pair<String, String> {
        // An unknown id gives an empty pair rather than null.
        val map = relations[galleryId] ?: return "" to ""

        if (map.isEmpty()) return "" to ""
        else {
            // The random double is truncated to an index into the keys; for example, 2.7 with 3
            // entries picks the third key.
            val index = ToastUtils.random(0.0, map.size.toDouble()).toInt()
            val key = map.keys.toTypedArray()[index]
            val value = map[key] ?: return "" to ""
            // A value that fails to decode is returned as stored.
            val decoded = try {
                URLDecoder.decode(value, "UTF-8")
            } catch (e: Exception) {
                null
            }

            return key to (decoded ?: value)
        }
    }
}
