package com.zenderia.app.read;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.view.popupmenu.PostReadMenu;

/**
 * Guests are asked for input first; everyone else gets a single null, so subscribers must accept a
 * null string.
 */
final
class ShareUrlCallable implements j.d.z {

	final PostInfo postInfo;

	final ReplyItem request;

	final PostReadActivity activity;

	@Override
	public final j.na<String> call() {
		PostPermission permission = PostPermission.Companion.forPostAndReply(this.postInfo, this.request);
		j.na result;
		if (permission.getGuest()) {
			result = PostReadMenu.INSTANCE.requestInput(this.activity);
		} else {
			result = j.na.f((Object) null);
		}

		return result;
	}

	ShareUrlCallable(PostInfo postInfo, ReplyItem request, PostReadActivity activity) {
		this.postInfo = postInfo;
		this.request = request;
		this.activity = activity;
	}
}
