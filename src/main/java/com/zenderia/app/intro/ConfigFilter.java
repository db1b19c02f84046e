/*
 * Rx predicate that decides whether to show an update prompt. It passes only when the stored
 * settings ask for update notices and IntroFragment reports an update for settings.getVersion().
 */
package com.zenderia.app.intro;

import com.zenderia.app.model.AppStatus;

import rx.functions.Func1;

final class ConfigFilter<T, R> implements Func1<T, R> {
   final IntroFragment owner;
   final AppStatus settings;

   ConfigFilter(IntroFragment owner, AppStatus settings) {
      this.owner = owner;
      this.settings = settings;
   }

   @Override
   public Object call(Object value) {
      return this.canShow((AppStatus)value);
   }

   /**
    * The status argument is ignored; only the settings captured at construction are read.
    */
   public final boolean canShow(AppStatus status) {
      boolean noticeUpdate = this.settings.getNoticeUpdate();
      boolean show = false;
      if (noticeUpdate) {
         Boolean available = null;

         try {
            available = IntroFragment.isUpdateAvailable(this.owner, this.settings.getVersion());
         } catch (Exception e) {
            // a failed version check counts as no update
         }

         // A null here means the check threw, so show stays false.
         if (available != null ? available.booleanValue() : false) {
            show = true;
         }
      }

      return show;
   }
}
