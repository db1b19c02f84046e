package com.zenderia.app.intro;

import com.zenderia.app.model.AppStatus;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.SettingsStore;

import j.na;

import rx.functions.Func0;

final class MessageCallable implements Func0<na<String>> {
   final AppStatus settings;

   MessageCallable(AppStatus settings) {
      this.settings = settings;
   }

   @Override
   public final na<String> call() {
      na<String> result;
      label18: {
         try {
            // Notice off, the setting disabled, or any exception from the check or the load all
            // give the same na.f("") result.
            if (this.settings.getNotice() && SettingsStore.isNoticeEnabled()) {
               result = Apis.loadNotice();
               break label18;
            }
         } catch (Exception e) {
            result = na.f("");
            break label18;
         }

         result = na.f("");
      }

      return result;
   }
}
