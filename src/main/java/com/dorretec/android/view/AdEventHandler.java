/*
 * Handler that starts location updates when the message carries the flag "1", then dispatches the
 * message normally.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.location.LocationHelper;

class AdEventHandler extends Handler {
	final EndingAdView view;
	AdEventHandler(EndingAdView view){
		this.view = view;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		
		// String.valueOf turns a null obj into "null", which fails the "1" check.
		String serviceYn = String.valueOf(msg.obj);
	    if (serviceYn != null && "1".equals(serviceYn)) {
	    	LocationHelper.startUpdates(view.context);
			
		}
		super.dispatchMessage(msg);
	}
	
};
