/*
 * Handler that marks badRequest and, when the AdData result code is 1, sends each non-empty SSP
 * and DSP impression URL through requestApi with its own tag in the message obj.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.constants.AdData;

	class AdImpressionHandler extends Handler{	
		final AdView view;
		AdImpressionHandler(AdView view){
			this.view = view;
		}
		@Override
		public void dispatchMessage(Message msg) {
			
			AdData impData = (AdData) msg.obj;
			
			view.badRequest = true;
			
			// Integer.valueOf throws on a non-numeric code, and the exception is not caught here;
			// badRequest has already been set by then.
			if(1 == Integer.valueOf(impData.getResultCode())) {
				if(impData.getSspImpUrl() != null && !"".equals(impData.getSspImpUrl())) {
					Message message = new Message();
					message.obj = "5Ssp_imp";
					view.requestApi(impData.getSspImpUrl(), message);
				}
				if(impData.getDspImpUrl() != null && !"".equals(impData.getDspImpUrl())) {
					Message message = new Message();
					message.obj = "Dsp_imp";
					view.requestApi(impData.getDspImpUrl(), message);
				}
			}
			
		}
	};
