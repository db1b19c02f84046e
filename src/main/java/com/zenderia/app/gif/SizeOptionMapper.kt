/*
 * Turns the dialog's boolean into an observable of a size index, mapped into a pair by
 * IndexToPairMapper.
 */
package com.zenderia.app.gif

import com.zenderia.app.util.ImageSize
import rx.Observable
import rx.functions.Func1

internal class SizeOptionMapper (@JvmField val owner: OptimizeQualityDialogAction) : Func1<Boolean, Observable<Pair<Boolean, ImageSize?>>> {
	override fun call(hasDefineResolution : Boolean) : Observable<Pair<Boolean, ImageSize?>> {
		// With only one label there is nothing to choose, so index 0, the original size, is used
		// without opening the picker.
		return (if (owner.sizeLabels.size > 1)
			QualityChoiceMapper(owner).call(hasDefineResolution) else
			Observable.just(0)
		).map(IndexToPairMapper<Int, Pair<Boolean, ImageSize?>>(this, hasDefineResolution) as Func1<Int, Pair<Boolean, ImageSize?>>)
	}
}
