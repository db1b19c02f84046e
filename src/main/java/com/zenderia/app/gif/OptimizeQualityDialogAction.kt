/*
 * Shows the optimize-quality confirm dialog and subscribes to its button results. The result is
 * routed through SizeOptionMapper, which may open a size picker, and ends in ResultConsumer. The
 * subscription is stored on the fragment.
 */
package com.zenderia.app.gif

import com.zenderia.app.R
import com.zenderia.app.perform.ConfirmDialogBuilder
import com.zenderia.app.util.ImageSize
import rx.functions.Func1

internal class OptimizeQualityDialogAction (
	@JvmField val owner: OptimizeSizeCalculator,
	@JvmField val sizeLabels: List<String>,
	@JvmField val sizes: List<ImageSize?>
) {
	fun run() {
		// Drops any earlier dialog chain so only one subscription stays active on the fragment.
		owner.fragment.sizeSubscription?.unsubscribe()

		val b = ConfirmDialogBuilder.with(owner.activity)
			.customize(OptimizeSizeMsgLambda.INSTANCE).positive(android.R.string.ok)
			.customize { it.setTitle(R.string.gif_optimize_quality) }
			.negative(android.R.string.cancel)

		// The neutral button is offered only when a size other than the original exists.
		if (sizeLabels.size > 1) {
			b.neutral(R.string.gif_optimize_size_neutral)
		}
		// Errors anywhere in the chain are replaced through ErrorFallbackMapper before they reach
		// ResultConsumer.
		owner.fragment.sizeSubscription = b.showButtons().filter(SizeSelectionMapper<Any, Any>(this)).map(MinusOneFilter.INSTANCE as Func1<Int, Boolean>).flatMap(SizeOptionMapper(this)).onErrorReturn(ErrorFallbackMapper.INSTANCE).subscribe(ResultConsumer<Any>(this))
	}
}
