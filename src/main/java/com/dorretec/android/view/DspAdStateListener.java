/*
 * Reacts only to AdState.CLICK, and only when the bean has a non-empty click API URL. The request
 * goes out through AdView.requestApi with a Message tagged "Dsp_click" in obj.
 */
package com.dorretec.android.view;

import android.os.Message;

import app.constants.AdData;

/**
 * A DSP ad's web banner: a click is reported to the DSP.
 */
class DspAdStateListener implements AdView.AdStateListener {
	final AdView view;
	final AdData bean;

	DspAdStateListener(AdView view, AdData bean) {
		this.view = view;
		this.bean = bean;
	}

	@Override
	public void onStateChanged(AdView.AdState state) {
		// Other states, or a null or empty URL, send nothing.
		if (state == AdView.AdState.CLICK && bean.getClickApiUrl() != null && bean.getClickApiUrl().length() > 0) {
			Message message = new Message();
			message.obj = "Dsp_click";
			view.requestApi(bean.getClickApiUrl(), message);
		}
	}
}
