/*
 * Runnable that has the controller's close ad request a new ad against the controller's activity.
 * It does nothing when the reference yields no activity or no close ad exists.
 */
package com.zenderia.app.ad.interstitial;

import com.zenderia.app.base.ThemedActivity;
import com.fsn.cauly.CaulyCloseAd;

final class CloseAdRequestTask implements Runnable {
   final InterstitialAdController loader;

   public final void run() {
      ThemedActivity activity = (ThemedActivity)this.loader.getActivityRef().get();
      if (activity != null) {
         CaulyCloseAd closeAd = this.loader.getCloseAd();
         if (closeAd != null) {
            closeAd.request(activity);
         }

      }
   }

   CloseAdRequestTask(InterstitialAdController loader) {

      this.loader = loader;
   }
}
