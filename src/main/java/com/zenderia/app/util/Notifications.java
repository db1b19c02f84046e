package com.zenderia.app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenderia.app.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@kotlin.Metadata(bv = {1, 0, 3}, d1 =
        {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u0000 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/zenderia/app/util/Notifications;", "", "()V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class Notifications {
   public static final Notifications.Companion COMPANION = new Notifications.Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final String CHANNEL_ALL = "notification_channel_all";
   @NotNull
   public static final String CHANNEL_MUTE = "notification_channel_mute";
   @NotNull
   public static final String CHANNEL_SOUND = "notification_channel_sound";
   @NotNull
   public static final String CHANNEL_STEALTH = "notification_channel_stealth";
   @NotNull
   public static final String CHANNEL_VIBRATE = "notification_channel_vibrate";

   @JvmStatic
   @NotNull
   public static final NotificationCompat.Builder createNotificationBuilder(@NotNull Context context, @NotNull String channelId) {
      return COMPANION.createNotificationBuilder(context, channelId);
   }

   @JvmStatic
   public static final void createNotificationChannels(@NotNull Context context) {
      COMPANION.createNotificationChannels(context);
   }

   @JvmStatic
   public static final void notify(@NotNull Context context, int notificationId, @NotNull Notification notification) {
      COMPANION.notify(context, notificationId, notification);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @JvmStatic
      @NotNull
      public final NotificationCompat.Builder createNotificationBuilder(@NotNull Context context, @NotNull String channelId) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(channelId, "channelId");
         return new NotificationCompat.Builder(context, channelId);
      }

      @JvmStatic
      public final void createNotificationChannels(@NotNull Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         if (Build.VERSION.SDK_INT < 26) {
            return;
         }
         Object service = context.getSystemService("notification");
         NotificationManager manager = service instanceof NotificationManager ? (NotificationManager) service : null;
         if (manager != null) {
            List<NotificationChannel> existingChannels = manager.getNotificationChannels();
            boolean needCreate = true;
            if (existingChannels != null && !existingChannels.isEmpty()) {
               // only (re)create when fewer channels than the app's five exist, or some existing
               // channel is not one of the app's channels
               needCreate = existingChannels.size() < 5;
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
               manager.createNotificationChannels(CollectionsKt.listOf(channels));
            }
         }
      }

      @JvmStatic
      public final void notify(@NotNull Context context, int notificationId, @NotNull Notification notification) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(notification, "notification");
         NotificationManager manager = (NotificationManager) context.getSystemService("notification");
         if (manager != null) {
            manager.notify(notificationId, notification);
         }
      }
   }
}
