/*
 * Prepares the first listed item's image through AdView.cacheImage, then queues AdViewShowTask
 * with mode 0 through the view's post.
 */
package com.dorretec.android.view;

/**
 * The web (media type 0) banner: the first item's image is cached, then the ad is shown on the
 * main thread.
 */
class AdViewRefreshRunnable implements Runnable {
	final AdView view;

	AdViewRefreshRunnable(AdView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.adverInfoBean.getAdItems().size() > 0) {
			String url = view.adverInfoBean.getAdItems().get(0).getImageUrl();
			String name = view.adverInfoBean.getAdItems().get(0).getImageName();
			// A null image name is passed on as "", so cacheImage never gets null; the false flag
			// is passed as it is.
			view.cacheImage(url, name == null ? "" : name, false);
		}
		// Posted even when the list is empty, so the show step runs with or without a cached
		// image.
		view.post(new AdViewShowTask(view, 0));
	}
}
