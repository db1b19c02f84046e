/*
 * Handler that wraps the view's adBitmap in a drawable, sets it as the container background and
 * reports code 0. Then, based on a Boolean in msg.obj, it either switches to full-screen video or
 * completes the click with the stored adResponse.
 */
package com.dorretec.android.view;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

class EndingAdImageHandler extends Handler {
	final EndingAdView view;
	EndingAdImageHandler(EndingAdView view){
		this.view = view;
	}
	
	@Override
	@TargetApi(16)
	public void dispatchMessage(Message msg) {
		BitmapDrawable drawable = null;
		if (Build.VERSION.SDK_INT >= 4) {
			drawable = new BitmapDrawable(view.getContext().getResources(),
					view.adBitmap);
		} else {
			drawable = new BitmapDrawable(view.adBitmap);
		}
		
		// 위 에서 생성한 drawable 을 setBackground() 메소드를 통해 설정한다
		if (Build.VERSION.SDK_INT >= 16) {
			view.container.setBackground(drawable);
		} else {
			view.container.setBackgroundDrawable(drawable);
		}
		view.failAd(0);
		
		Boolean isFullVideo = false;
		Object res = msg.obj;
		// A null obj skips both follow-ups, leaving only the background set.
		if (res != null) {
			isFullVideo = (Boolean) res;
			if(isFullVideo) {
				view.handleVideoFull(true);
			} else {
				view.handleClickCompleted(view.adResponse);
			}
		}
	}
}
