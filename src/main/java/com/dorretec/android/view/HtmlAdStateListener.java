/*
 * Sends a request through AdView.requestApi, tagged "Ssp_click" in Message.obj, to the bean's
 * click tracking URL, but only for AdState.CLICK and a non-empty URL.
 */
package com.dorretec.android.view;

import android.os.Message;

import app.constants.AdData;

/**
 * An HTML ad's web banner: a click is reported to the SSP.
 */
class HtmlAdStateListener implements AdView.AdStateListener {
	final AdView view;
	final AdData bean;

	HtmlAdStateListener(AdView view, AdData bean) {
		this.view = view;
		this.bean = bean;
	}

	@Override
	public void onStateChanged(AdView.AdState state) {
		// Any other state, or a null or empty URL, sends nothing. The listener keeps no state, so
		// repeated clicks each send a request.
		if (state == AdView.AdState.CLICK && bean.getClickTrackingUrl() != null && bean.getClickTrackingUrl().length() > 0) {
			Message message = new Message();
			message.obj = "Ssp_click";
			view.requestApi(bean.getClickTrackingUrl(), message);
		}
	}
}
