/*
 * Rx filter function that keeps an AdSettings2 only while its exit ad set is active. The shared
 * INSTANCE is reused as the predicate.
 */
package com.zenderia.app.ad.interstitial;

import com.zenderia.app.model.AdSettingItem;
import com.zenderia.app.model.AdSettings2;

import rx.functions.Func1;

final class AdItemFilter<T, R> implements Func1<T, R> {
   public static final AdItemFilter INSTANCE = new AdItemFilter();

   /**
    * The item must be an AdSettings2, because any other type throws ClassCastException in the
    * cast.
    */
   @Override
   public Object call(Object item) {
      return isValidAd((AdSettings2) item);
   }

   public final boolean isValidAd(AdSettings2 adSettings) {
      if (!AdSettingItem.Companion.isActive(adSettings.getExitAdSet()))
         return false;
      return true;
   }

   AdItemFilter() {
   }
}
