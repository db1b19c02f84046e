/*
 * Handler that sets the AdView background colour from the first ad item's background colour
 * string, which is normalised by IdGenerator and parsed by Color.parseColor.
 */
package com.dorretec.android.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import app.location.IdGenerator;
import app.lib.core.net.model.AdItem;

class AdBackgroundHandler extends Handler {
	final AdView view;
	AdBackgroundHandler(AdView view) {
		this.view = view;
	}
	@Override
	public void handleMessage(Message msg) {
		// With no ad items nothing is set, so the previous colour stays.
		if( view.adverInfoBean.getAdItems().size() > 0) {
			try {
				AdItem adItem = (AdItem)view.adverInfoBean.getAdItems().get(0);
				String bgColor = "";
				if(adItem.getBackgroundColor() != null && !"".equals(adItem.getBackgroundColor()) && adItem.getBackgroundColor().trim().length() > 0){
					bgColor = IdGenerator.normalizeColor(adItem.getBackgroundColor());
					view.setAdBackgroundColor(Color.parseColor(bgColor.trim()));
				}else{
					view.setAdBackgroundColor(0);
				}
			}catch(Exception e){
				view.setAdBackgroundColor(0);
			}
		}
	}
};
