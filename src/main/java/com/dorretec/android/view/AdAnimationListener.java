/*
 * Animation callback for AdView: on animation end it reposts startRunnable while animating is
 * still set; otherwise it flips which of the two images is current and schedules the next refresh.
 */
package com.dorretec.android.view;

import android.view.animation.Animation;

class AdAnimationListener implements Animation.AnimationListener {
	final AdView view;
	AdAnimationListener(AdView view){
		this.view = view;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		if (view.animating)
			view.image1.post(view.startRunnable);
		else {
			if (view.useImage1)
				view.useImage1 = false;
			else {
				view.useImage1 = true;
			}
			view.scheduleRefresh();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

};
