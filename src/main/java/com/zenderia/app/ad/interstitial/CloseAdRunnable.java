/*
 * Runnable that clears the controller's shown flag, posts message 105 and then starts a new load,
 * in that order.
 */
package com.zenderia.app.ad.interstitial;

final class CloseAdRunnable implements Runnable {
   final InterstitialAdController loader;

   public final void run() {
      this.loader.setShown(false);
      this.loader.sendHandlerMessage(105);
      this.loader.load();
   }

   CloseAdRunnable(InterstitialAdController loader) {

      this.loader = loader;
   }
}
