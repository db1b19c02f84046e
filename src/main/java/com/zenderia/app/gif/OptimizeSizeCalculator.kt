/*
 * Reads the source image's dimensions and builds a descending list of candidate output sizes with
 * labels. It then opens the quality dialog on the main thread.
 */
package com.zenderia.app.gif

import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.util.ImageSize
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class OptimizeSizeCalculator constructor(val fragment: GifPreviewFragment, val activity: AppCompatActivity) {

	suspend fun compute() {

		val file = File(fragment.sourcePath)
		val options = BitmapFactory.Options()
		// Decodes only the bounds, so no pixel memory is allocated.
		options.inJustDecodeBounds = true
		BitmapFactory.decodeFile(file.path, options)

		val width = options.outWidth
		val height = options.outHeight
		val scale = Math.max(width, height)

		// NOTE: 처음은 원본, 긴 변이 500px 보다 클 때 50씩 줄임, 항상 내림차순
		val sizes = mutableListOf<ImageSize?>()
		sizes.add(null)
		var resolution = scale
		// For 800x600 (scale 800), the loop adds 750x562, 700x525, 650x487, 600x450, 550x412 and
		// 500x375. With scale 820, the last step, 470, is clamped to 500.
		while (resolution > 500) {
			resolution -= 50
			sizes.add(ImageSize(width * Math.max(500, resolution) / scale, height * Math.max(500, resolution) / scale, true, false))
		}

		// The null first entry is labeled with the original-size string.
		val sizeLabels: List<String> = sizes.map {
			if (it != null) "${it.width}x${it.height}" else fragment.getString(R.string.gif_optimize_res_def)
		}

		// The dialog must be built on the main thread.
		withContext(Dispatchers.Main) {
			OptimizeQualityDialogAction(owner = this@OptimizeSizeCalculator, sizeLabels = sizeLabels, sizes = sizes).run()
		}
	}
}
