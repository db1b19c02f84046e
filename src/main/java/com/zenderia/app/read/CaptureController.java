/*
 * Holds the activity, its content RecyclerView and the jobs of a running capture, and routes every
 * start and teardown through cancelJobs. The static accessors let other classes in the package
 * read and set this state and raise the completion notification. release cancels all work and then
 * drops the activity and recycler references.
 */
package com.zenderia.app.read;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.Application;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.read.capture.ReadHtmlBuilder;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.HomePathUtil;
import com.zenderia.app.util.Notifications;
import com.zenderia.app.util.PermissionHelper;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.wv.AdHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

import kotlinx.coroutines.Job;

/**
 * Runs post captures. capture scrolls the list and posts layoutRunnable; saveAsPdf builds an
 * HTML view through ReadHtmlBuilder. Each entry point cancels earlier work first, so only one
 * capture is active.
 */
public final class CaptureController {

   /**
    * Render job started by saveAsPdf. It is stored alongside adHost, and both are cleared by
    * cancelJobs.
    */
   private Job renderJob;
   private PostReadActivity activity;
   /**
    * Host returned with renderJob by ReadHtmlBuilder. It is destroyed, not just dropped, on
    * cancel.
    */
   private AdHost adHost;
   /**
    * Created once in the constructor. The same instance is posted and removed, which is what lets
    * removeCallbacks find a pending post.
    */
   private final Runnable layoutRunnable;
   /**
    * Set from outside through setCaptureJob. It is cancelled and cleared here.
    */
   private Job captureJob;
   private RecyclerView recycler;

   /**
    * Removes any pending layoutRunnable post, cancels both jobs and destroys the host, nulling
    * each field, so a second call finds nothing to stop.
    */
   private final void cancelJobs() {
      RecyclerView currentRecycler = this.recycler;
      if (currentRecycler != null) {
         currentRecycler.removeCallbacks(this.layoutRunnable);
      }

      Job currentCapture = this.captureJob;
      if (currentCapture != null) {
         currentCapture.cancel(null);
      }

      this.captureJob = null;
      AdHost currentHost = this.adHost;
      if (currentHost != null) {
         currentHost.onDestroy();
      }

      this.adHost = null;
      Job currentRender = this.renderJob;
      if (currentRender != null) {
         currentRender.cancel(null);
      }

      this.renderJob = null;
   }

   private final void showCaptureNotification(@NotNull PostReadActivity activity, File file, int notificationId, int titleRes) {
      String path = file.getPath();
      Intent intent = new Intent();
      // Id 201 gets an image-viewer intent. Any other id gets a file-viewer intent from API 19 on,
      // and an empty Intent below that.
      if (notificationId == 201) {
         intent = ToastUtils.getImageViewIntent(path);
      } else if (Build.VERSION.SDK_INT >= 19) {
         intent = ToastUtils.getFileViewIntent(path);
      }

      String title;
      PostInfo info = activity.getPost();
      CharSequence subject;
      // titleRes is formatted with the subject only when the post has a non-empty subject.
      // Otherwise the title is the app name followed directly by "doc", with no space.
      if (info != null && (subject = info.getSubject()) != null && subject.length() > 0) {
         title = activity.getString(titleRes, new Object[]{info.getSubject()});
      } else {
         title = activity.getString(R.string.app_name) + "doc";
      }

      PendingIntent pendingIntent = null;

      try {
         // Any exception here is swallowed and pendingIntent stays null, so the notification is
         // still posted, just without a content intent.
         pendingIntent = PendingIntent.getActivity(activity, 0, intent, 134217728);
      } catch (Exception ignored) {
      }

      String fileName = HomePathUtil.replaceHomePath(path);
      androidx.core.app.NotificationCompat.Builder builder = Notifications.COMPANION.createNotificationBuilder(activity, "notification_channel_vibrate");
      builder.setContentTitle((CharSequence) title);
      builder.setContentText((CharSequence) fileName);
      builder.setTicker((CharSequence) fileName);
      builder.setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText((CharSequence) fileName));
      builder.setColor(ThemeTintUtils.resolveData(activity, R.attr.colorPrimary));
      builder.setSmallIcon(R.drawable.ic_symbol);
      builder.setAutoCancel(true);
      builder.setContentIntent(pendingIntent);
      Notification notification = builder.build();
      Notifications.COMPANION.notify(activity, notificationId, notification);
   }

   /**
    * cancelJobs runs before the permission check, so even a call that stops for the permission
    * request ends any earlier capture.
    */
   public final void capture() {
      this.cancelJobs();
      if (PermissionHelper.requestStoragePermission(this.activity, 112)) {
         return;
      }

      if (Build.VERSION.SDK_INT >= 21) {
         // From API 21 on, WebView normally draws only its visible part. This process-wide switch
         // lets a whole-document draw include offscreen WebView content.
         WebView.enableSlowWholeDocumentDraw();
      }

      try {
         RecyclerView currentRecycler = this.recycler;
         if (currentRecycler != null) {
            // The list is first moved to the top, and layoutRunnable runs 100 ms later, giving the
            // recycler time to lay out position 0.
            currentRecycler.scrollToPosition(0);
            currentRecycler.postDelayed(this.layoutRunnable, 100L);
         }
      } catch (Exception e) {
         String message = e.getMessage();
         String text;
         if (message == null) {
            text = Application.companion.getContext().getString(R.string.capture_view_fail);
         } else {
            text = message;
         }

         ToastUtils.showToast(this.activity, text);
      }
   }

   @Nullable
   public final kotlin.Unit saveAsPdf() {
      PostReadActivity currentActivity = this.activity;
      if (currentActivity == null) {
         return null;
      }
      this.cancelJobs();
      // Uses request code 115, where capture uses 112.
      if (PermissionHelper.requestStoragePermission(this.activity, 115)) {
         return kotlin.Unit.INSTANCE;
      }
      PostInfo post = currentActivity.getPost();
      if (post == null) {
         return kotlin.Unit.INSTANCE;
      }
      RecyclerView currentRecycler = this.recycler;
      if (currentRecycler == null) {
         return kotlin.Unit.INSTANCE;
      }
      // Unchecked cast: the recycler's adapter must be a PostReadAdapter, or this throws
      // ClassCastException.
      PostReadAdapter adapter = (PostReadAdapter) currentRecycler.getAdapter();
      if (adapter == null) {
         return kotlin.Unit.INSTANCE;
      }
      String url = Apis.postUrl(post.getGalleryId(), post.getPostNo());
      // The builder returns the host and the render job together. Both are kept so the next
      // cancelJobs can destroy and cancel them.
      kotlin.Pair pair = ReadHtmlBuilder.createPostView(currentActivity, adapter, post, url);
      AdHost host = (AdHost) pair.component1();
      Job job = (Job) pair.component2();
      adHost = host;
      renderJob = job;
      return kotlin.Unit.INSTANCE;
   }

   // Accessors used by the capture runnable and callback
   public static final PostReadActivity getActivity(CaptureController owner) {
      return owner.activity;
   }

   public static final Job getCaptureJob(CaptureController owner) {
      return owner.captureJob;
   }

   public static final RecyclerView getRecycler(CaptureController owner) {
      return owner.recycler;
   }

   public static final void showCaptureNotificationFrom(CaptureController owner, PostReadActivity activity, File file, int notificationId, int titleRes) {
      owner.showCaptureNotification(activity, file, notificationId, titleRes);
   }

   public static final void setCaptureJob(CaptureController owner, Job captureJob) {
      owner.captureJob = captureJob;
   }

   public static final void setActivity(CaptureController owner, PostReadActivity activity) {
      owner.activity = activity;
   }

   public static final void setRecycler(CaptureController owner, RecyclerView recycler) {
      owner.recycler = recycler;
   }

   /**
    * After this, capture finds no recycler, and saveAsPdf returns null.
    */
   public final void release() {
      // Cancelling happens while recycler is still set, so the pending layoutRunnable post can
      // still be removed.
      this.cancelJobs();
      this.activity = null;
      this.recycler = null;
   }

   public CaptureController(@Nullable PostReadActivity activity) {
      super();
      this.activity = activity;
      PostReadActivity currentActivity = this.activity;
      // The recycler is read once from mContentRecycler. A null activity leaves it null, so
      // capture schedules nothing.
      this.recycler = currentActivity != null ? currentActivity.mContentRecycler : null;
      // The runnable receives this controller. CaptureCallback reaches showCaptureNotificationFrom
      // through runnable.owner.
      this.layoutRunnable = new ReadLayoutRunnable(this);
   }
}
