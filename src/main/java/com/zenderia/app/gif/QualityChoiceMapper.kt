/*
 * Ignores its boolean and returns the fragment's size-picker observable, built from the dialog's
 * size labels.
 */
package com.zenderia.app.gif

import rx.Observable
import rx.functions.Func1

internal class QualityChoiceMapper (val owner: OptimizeQualityDialogAction) : Func1<Boolean, Observable<Int>> {
	override fun call(b : Boolean) : Observable<Int> {
		val sizes = owner.sizeLabels
		return owner.owner.fragment.showSizeDialog(owner.owner.activity, sizes.toTypedArray())
	}
}
