/*
 * Deferred source that decides on each subscription whether a password prompt is needed: when the
 * permission for this post and reply requires a modify password, it returns the password dialog
 * observable; otherwise it emits a single null.
 */
package com.zenderia.app.read;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.view.popupmenu.PostReadMenu;

final
class ShareUrlCallable implements rx.functions.Func0 {

	final PostInfo postInfo;

	final ReplyItem request;

	final PostReadActivity activity;

	@Override
	public final rx.Observable<String> call() {
		PostPermission permission = PostPermission.forPostAndReply(this.postInfo, this.request);
		rx.Observable result;
		if (permission.isModifyInputPw()) {
			result = PostReadMenu.INSTANCE.pwDialog(this.activity);
		} else {
			// Downstream must accept a null value here.
			result = rx.Observable.just((Object) null);
		}

		return result;
	}

	ShareUrlCallable(PostInfo postInfo, ReplyItem request, PostReadActivity activity) {
		this.postInfo = postInfo;
		this.request = request;
		this.activity = activity;
	}
}
