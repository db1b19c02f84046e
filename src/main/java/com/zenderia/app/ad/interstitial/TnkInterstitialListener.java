/*
 * TNK listener that holds the controller by a plain reference and reports load, show and close as
 * handler messages. For an inactive activity it only skips posting and clears nothing.
 */
package com.zenderia.app.ad.interstitial;

import com.tnkfactory.ad.TnkAdListener;

public final class TnkInterstitialListener implements TnkAdListener {
   final InterstitialAdController loader;

   public void onLoad() {
      if (this.loader.isActivityInactive()) {
         return;
      }
      this.loader.sendHandlerMessage(106);
   }

   public void onFailure(int errCode) {
      if (this.loader.isActivityInactive()) {
         return;
      }
      this.loader.sendHandlerMessage(104);
   }

   public void onShow() {
      this.loader.sendHandlerMessage(102);
   }

   public void onClose(int type) {
      this.loader.setShown(false);
      try {
         // Close type 0 posts 105 and starts a new load, while any other type posts 104 only.
         if (type == 0) {
            this.loader.sendHandlerMessage(105);
            this.loader.load();
         } else {
            this.loader.sendHandlerMessage(104);
         }
      } catch (Exception e) {
      }
   }

   TnkInterstitialListener(InterstitialAdController loader) {
      this.loader = loader;
   }
}
