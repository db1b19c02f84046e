package com.zenderia.app.ad.interstitial;

import com.zenderia.app.model.AdSettingItem;
import com.zenderia.app.model.AdSettings2;

import j.d.A;

final class AdItemFilter<T, R> implements A<T, R> {
   public static final AdItemFilter INSTANCE = new AdItemFilter();

   @Override
   public Object a(Object item) {
      // The item must be an AdSettings2, otherwise the cast throws.
      return isValidAd((AdSettings2) item);
   }

   /**
    * True only when the exit ad set of the settings is active.
    */
   public final boolean isValidAd(AdSettings2 adSettings) {
      if (!AdSettingItem.Companion.isActive(adSettings.getExitAdSet()))
         return false;
      return true;
   }

   AdItemFilter() {
   }
}
