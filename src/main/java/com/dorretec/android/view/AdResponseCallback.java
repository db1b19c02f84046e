/*
 * AdManager listener tied to an EndingAdLoadCallback holder. Load results become failure codes on
 * its adView, and a check result sets enabled and then requests a refresh.
 */
package com.dorretec.android.view;

import app.ads.AdManager;
import app.net.request.Request2;

	class AdResponseCallback implements AdManager.AdListener2{
		
		final EndingAdLoadCallback holder;
	
		AdResponseCallback(EndingAdLoadCallback holder){
			this.holder = holder;
		}
		@Override
		public void onAdLoaded(Request2.Status status) {
			// A timeout reports -2000, and every other status reports -200.
			if(status == Request2.Status.TIMEOUT){
				holder.adView.failAd(-2000);
			}else{
				holder.adView.failAd(-200);
			}
		}

		@Override
		public void onCheckResult(boolean status) {
			holder.adView.enabled = status;
			holder.adView.requestRefresh();
		}
		
		
	};
