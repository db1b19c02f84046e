/*
 * Handler that acts on msg.arg1. When it is 0, it sets size 0 and calls requestApi with the bound
 * request and URL; any other value sets size -3000.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.constants.AdData;

class AdResultHandler extends Handler {
	final String subName;
	final AdData bindRequest;
	final AdContainerView view;
	
	AdResultHandler(AdContainerView view, AdData bindRequest, String subName) {
		this.view = view;
		this.bindRequest = bindRequest;
		this.subName = subName;
	}
	
	@Override
	public void dispatchMessage(Message msg) {

		boolean b = msg.arg1 == 0;
		if (b) {
			view.setSize(0);
			// The target is responseUrl, then "/", then subName.
			view.requestApi(bindRequest,view.responseUrl+"/" + subName, 1);
		}else{
			view.setSize(-3000);
		}		
	}
}
