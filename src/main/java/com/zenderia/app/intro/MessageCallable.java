package com.zenderia.app.intro;

import com.zenderia.app.model.AppStatus;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.SettingsStore;

import rx.Observable;

import rx.functions.Func0;

final class MessageCallable implements Func0<Observable<String>> {
   final AppStatus settings;

   MessageCallable(AppStatus settings) {
      this.settings = settings;
   }

   @Override
   public final Observable<String> call() {
      Observable<String> result;
      label18: {
         try {
            // Notice off, the setting disabled, or any exception from the check or the load all
            // give the same Observable.just("") result.
            if (this.settings.getNotice() && SettingsStore.isNoticeEnabled()) {
               result = Apis.loadNotice();
               break label18;
            }
         } catch (Exception e) {
            result = Observable.just("");
            break label18;
         }

         result = Observable.just("");
      }

      return result;
   }
}
