/*
 * Builds a one-image capture of a post page from bitmaps drawn off live views. The web view is cut
 * into bounded pieces, reply rows are redrawn at the list width, and the text strips and footer
 * are written to a cache folder as JPEG parts under fixed names. combine then reads whichever
 * parts exist, stacks everything top to bottom and recycles the inputs, and saveCombined writes
 * the result and recycles it too. Each strip must be saved, or deleted by saving null, before
 * combine runs, or a part left from an earlier capture is used.
 */
package com.zenderia.app.read.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.PostReadAdapter
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.SettingsStore
import com.zenderia.app.view.PostReadFooterView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pieces of a post capture (CapturePostReadJob). The strips above and below the page (gallery
 * name, post header, footer, address) are drawn and kept as JPEG files in the cache until
 * [combine] stacks them with the page and the replies into one image, which [saveCombined] saves
 * in the download folder.
 */
object CaptureImg {
    /**
     * Upper bound on the rows in one content bitmap, so a long page becomes several bitmaps
     * instead of one very tall one.
     */
    private const val PIECE_HEIGHT = 2048
    private const val GALLERY_INFO = "gallery_info.jpeg"
    private const val HEADER = "header_capture.jpeg"
    private const val FOOTER = "footer_view.jpeg"
    private const val URL = "url_info.jpeg"

    /**
     * Created on every call, so saveBitmap and combine can rely on the folder being there.
     */
    private fun partsDir(context: Context) = File(context.cacheDir, "capture").apply { mkdirs() }

    /** The web view's whole page (not only what is on screen), in pieces [PIECE_HEIGHT] tall at most. */
    @Suppress("DEPRECATION")
    fun captureContent(webView: WebView): List<Bitmap> {
        val width = webView.width
        // The content height in CSS pixels is scaled to view pixels. For example, contentHeight
        // 3000 at scale 2.0 gives 6000, which is more than a 1900-pixel view height, so 6000 is
        // used.
        val height = maxOf(webView.height, (webView.contentHeight * webView.scale).toInt())
        val pieces = mutableListOf<Bitmap>()
        var top = 0
        // A zero width gives an empty list. With a height of 6000 the loop makes pieces of 2048,
        // 2048 and 1904 rows.
        while (width > 0 && top < height) {
            val bitmap = Bitmap.createBitmap(width, minOf(PIECE_HEIGHT, height - top), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // A white fill first, so transparent areas come out white once the image is saved as
            // JPEG.
            canvas.drawColor(Color.WHITE)
            // Shifts the drawing up so that page row top lands on the bitmap's first row, and each
            // pass draws the next slice.
            canvas.translate(0f, -top.toFloat())
            webView.draw(canvas)
            pieces.add(bitmap)
            top += bitmap.height
        }
        return pieces
    }

    /** The post's footer row (its like bar) among the rows collected, with the width it is drawn at; null without one. */
    fun buildFooter(post: PostInfo, viewCache: SparseArray<*>): Pair<View, Int>? {
        // The cached holders are walked in key order and the first footer found wins; entries that
        // are not view holders are skipped.
        for (i in 0 until viewCache.size()) {
            val view = (viewCache.valueAt(i) as? RecyclerView.ViewHolder)?.itemView
            if (view is PostReadFooterView) {
                // The width is recorded now, so toBitmap later draws the footer at the width it
                // had on screen.
                return Pair(view, view.width)
            }
        }
        return null
    }

    fun toBitmap(footer: Pair<View, Int>?): Bitmap? = footer?.let { captureView(it.first, it.second) }

    /** The view drawn at the width (laid out first when it has no size yet); null at no width. */
    fun captureView(view: View, width: Int = view.width): Bitmap? {
        if (width <= 0) {
            return null
        }
        // A view that is off screen may have no size, or a different width. Measuring at the exact
        // width with an unspecified height lets it take its full content height, and layout then
        // gives view.height that value.
        if (view.width != width || view.height == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, width, view.measuredHeight)
        }
        // Still empty after layout, so there is nothing to draw.
        if (view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /** Keeps a part under its name; a null bitmap removes the part kept from an earlier capture. */
    fun saveBitmap(context: Context, bitmap: Bitmap?, name: String): File? {
        val file = File(partsDir(context), name)
        if (bitmap == null) {
            // Deleting the file matters because combine uses any part file that exists.
            file.delete()
            return null
        }
        // FileOutputStream truncates an existing part, and `use` closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The strip with the gallery's name, after the minor gallery's icon. */
    fun saveGalleryInfo(context: Context, gallName: String?, galleryType: GalleryType) {
        saveBitmap(context, textStrip(context, gallName.orEmpty(), galleryType.iconRes), GALLERY_INFO)
    }

    /** The strip with the post's address. */
    fun saveUrl(context: Context, url: String?) {
        saveBitmap(context, textStrip(context, url.orEmpty(), 0), URL)
    }

    /**
     * Draws one text line, with an optional icon, across the full screen width.
     */
    private fun textStrip(context: Context, text: String, iconRes: Int): Bitmap {
        val metrics = context.resources.displayMetrics
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.DKGRAY
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics)
        }
        // The strip is the text size plus the padding above and below. At density 3 this is 42 + 2
        // × 36 = 114 pixels.
        val height = (paint.textSize + padding * 2).toInt()
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        var left = padding
        val icon = if (iconRes != 0) ContextCompat.getDrawable(context, iconRes) else null
        if (icon != null) {
            val size = paint.textSize.toInt()
            // The icon is a square as tall as the text, centred vertically. With 114 and 42 it
            // spans rows 36 to 78.
            icon.setBounds(left.toInt(), (height - size) / 2, left.toInt() + size, (height + size) / 2)
            icon.draw(canvas)
            left += size + padding / 2
        }
        // ascent is negative, so this baseline puts the text's glyph box at the middle of the
        // strip.
        canvas.drawText(text, left, (height - paint.ascent() - paint.descent()) / 2, paint)
        return bitmap
    }

    /** The reply rows of the page (ads left out), drawn at the list's width. */
    fun captureReplies(viewCache: SparseArray<*>, readState: PostReadAdapter, recycler: RecyclerView): List<Bitmap> {
        val replies = mutableListOf<Bitmap>()
        val range = readState.pageRange
        // The range is inclusive at both ends. Positions whose holder is not in the cache are
        // skipped.
        for (i in range.first..range.second) {
            val holder = viewCache.get(i) as? RecyclerView.ViewHolder ?: continue
            // Rows of this one view type are left out; every other type in the range is drawn.
            if (readState.getItemViewType(i) != 10000014) {
                // Drawn at the list's width, so all replies come out as wide as the list even if a
                // holder was laid out at another width.
                captureView(holder.itemView, recycler.width)?.let { replies.add(it) }
            }
        }
        return replies
    }

    /**
     * One image of the gallery strip, the header, the page, the footer, the replies and the address,
     * top to bottom, as wide as the widest; null when there is nothing to draw.
     */
    fun combine(context: Context, contents: List<Bitmap>, replies: List<Bitmap>): Bitmap? {
        // A part that is missing, or that BitmapFactory cannot decode, gives an empty list and
        // simply drops out of the stack.
        fun part(name: String): List<Bitmap> = listOfNotNull(File(partsDir(context), name).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) })
        val parts = part(GALLERY_INFO) + part(HEADER) + contents + part(FOOTER) + replies + part(URL)
        // Narrower parts are drawn at the left edge, and the white fill shows to their right.
        val width = parts.maxOfOrNull { it.width } ?: 0
        // For example, parts 114, 300, 2048 and 400 tall give a 2862-pixel image.
        val height = parts.sumOf { it.height }
        if (width <= 0 || height <= 0) {
            return null
        }
        val combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combined)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        for (part in parts) {
            canvas.drawBitmap(part, 0f, top, null)
            top += part.height
            // Every part is recycled once drawn, including the contents and replies lists passed
            // in, so the caller must not draw those bitmaps again.
            part.recycle()
        }
        return combined
    }

    /** Saves the capture in the download folder as capture_<date>.jpg. */
    fun saveCombined(context: Context, bitmap: Bitmap): File {
        val dir = File(SettingsStore.getDownloadPath()).apply { mkdirs() }
        // The name has second resolution. Locale.ENGLISH keeps the digits ASCII whatever the
        // device language is.
        val file = File(dir, "capture_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The bitmap is recycled after writing, so the caller must not use it afterwards.
        bitmap.recycle()
        return file
    }
}
