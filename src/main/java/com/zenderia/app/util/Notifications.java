package com.zenderia.app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.w;

import com.zenderia.app.R;

import f.C;
import f.b.la;
import f.l.b.I;
import f.l.b.v;
import f.l.h_2;

import i.c.b.e_2;

import java.util.List;

@C(bv = {1, 0, 3}, d1 =
        {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u0000 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/zenderia/app/util/Notifications;", "", "()V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class Notifications {
   public static final Notifications.Companion COMPANION = new Notifications.Companion((v)null);
   @e_2
   public static final String CHANNEL_ALL = "notification_channel_all";
   @e_2
   public static final String CHANNEL_MUTE = "notification_channel_mute";
   @e_2
   public static final String CHANNEL_SOUND = "notification_channel_sound";
   @e_2
   public static final String CHANNEL_STEALTH = "notification_channel_stealth";
   @e_2
   public static final String CHANNEL_VIBRATE = "notification_channel_vibrate";

   @h_2
   @e_2
   public static final w.f_2 createNotificationBuilder(@e_2 Context context, @e_2 String channelId) {
      return COMPANION.createNotificationBuilder(context, channelId);
   }

   @h_2
   public static final void createNotificationChannels(@e_2 Context context) {
      COMPANION.createNotificationChannels(context);
   }

   @h_2
   public static final void notify(@e_2 Context context, int notificationId, @e_2 Notification notification) {
      COMPANION.notify(context, notificationId, notification);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(v marker) {
         this();
      }

      @h_2
      @e_2
      public final w.f_2 createNotificationBuilder(@e_2 Context context, @e_2 String channelId) {
         I.f(context, "context");
         I.f(channelId, "channelId");
         return new w.f_2(context, channelId);
      }

      @h_2
      public final void createNotificationChannels(@e_2 Context context) {
         I.f(context, "context");
         if (Build.VERSION.SDK_INT < 26) {
            return;
         }
         Object service = context.getSystemService("notification");
         NotificationManager manager = service instanceof NotificationManager ? (NotificationManager) service : null;
         if (manager != null) {
            List<NotificationChannel> existingChannels = manager.getNotificationChannels();
            boolean needCreate = true;
            if (existingChannels != null && !existingChannels.isEmpty()) {
               // only (re)create when some existing channel is not one of the app's channels
               needCreate = false;
               for (NotificationChannel existing : existingChannels) {
                  String id = existing != null ? existing.getId() : null;
                  if (!CHANNEL_VIBRATE.equals(id) && !CHANNEL_SOUND.equals(id) && !CHANNEL_STEALTH.equals(id)
                          && !CHANNEL_ALL.equals(id) && !CHANNEL_MUTE.equals(id)) {
                     needCreate = true;
                     break;
                  }
               }
            }

            if (needCreate) {
               NotificationChannel stealth = new NotificationChannel("notification_channel_stealth",
                       context.getString(R.string.notification_channel_stealth), 1);
               NotificationChannel mute = new NotificationChannel("notification_channel_mute",
                       context.getString(R.string.notification_channel_mute), 2);
               NotificationChannel sound = new NotificationChannel("notification_channel_sound",
                       context.getString(R.string.notification_channel_sound), 3);
               NotificationChannel vibrate = new NotificationChannel("notification_channel_vibrate",
                       context.getString(R.string.notification_channel_vibrate), 3);
               vibrate.enableVibration(true);
               vibrate.setSound(null, null);
               NotificationChannel all = new NotificationChannel("notification_channel_all",
                       context.getString(R.string.notification_channel_all), 3);
               all.enableVibration(true);
               NotificationChannel[] channels = new NotificationChannel[]{stealth, mute, sound, vibrate, all};
               manager.createNotificationChannels(la.c(channels));
            }
         }
      }

      @h_2
      public final void notify(@e_2 Context context, int notificationId, @e_2 Notification notification) {
         I.f(context, "context");
         I.f(notification, "notification");
         NotificationManager manager = (NotificationManager) context.getSystemService("notification");
         if (manager != null) {
            manager.notify(notificationId, notification);
         }
      }
   }
}
