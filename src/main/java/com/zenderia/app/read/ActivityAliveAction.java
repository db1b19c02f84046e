/*
 * Rx callback that hides the writer's progress indicator only while its activity is still
 * reachable and not destroyed; the Boolean argument is ignored.
 */
package com.zenderia.app.read;

import com.zenderia.app.PostReadActivity;

import rx.functions.Action1;

import java.lang.ref.WeakReference;

final
class ActivityAliveAction<T> implements Action1<Boolean> {

	final ReadReplyWriter owner;

	@Override
	public final void call(Boolean isForeground) {
		WeakReference<PostReadActivity> ref = ReadReplyWriter.access$getActivity$p(owner);
		// Any of a missing reference, a collected activity or a destroyed activity skips
		// hideProgress.
		if (ref != null) {
			PostReadActivity activity = ref.get();
			if (activity != null) {
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "it");
				if ((!activity.isDestroyed() ? activity : null) != null) {
					owner.hideProgress();
				}
			}
		}
	}

	ActivityAliveAction(ReadReplyWriter owner) {
		this.owner = owner;
	}
}
