package com.zenderia.app.gif

import com.zenderia.app.R
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.util.ImageSize

internal class OptimizeQualityDialogAction (
	val owner: OptimizeSizeCalculator,
	val sizeLabels: List<String>,
	val sizes: List<ImageSize?>
) {
	fun run() {
		// Drop any earlier chain so only one size dialog subscription stays live.
		owner.fragment.sizeSubscription?.unsubscribe()

		val b = ConfirmDialogBuilder.with(owner.activity)
			.customize(OptimizeDialogStyle)
			.customize { it.setTitle(R.string.gif_optimize_quality) }
			.negative(android.R.string.cancel)

		// This message is added only when there is more than one size to pick.
		if (sizeLabels.size > 1) {
			b.neutral(R.string.gif_optimize_size_neutral)
		}
		owner.fragment.sizeSubscription = b.showButtons().filter(DialogButtonMapper(this)).map(MinusOneFilter).flatMap(SizeOptionMapper(this)).onErrorReturn(ErrorFallbackMapper).subscribe(ResultConsumer(this))
	}
}
