/*
 * Handles the end of a list capture, given either the saved image file or an error. It first
 * re-enables layout on the RecyclerView, hides the progress indicator and refreshes the adapter,
 * then reports the result in a toast. On success it also asks the media scanner to index the file
 * as JPEG and posts a notification through the runnable's owning CaptureController.
 */
package com.zenderia.app.read;

import android.media.MediaScannerConnection;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.R;
import com.zenderia.app.util.HomePathUtil;
import com.zenderia.app.util.ProgressHelper;
import com.zenderia.app.util.ToastUtils;

import org.jetbrains.annotations.Nullable;

import java.io.File;

final class CaptureCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

   final RecyclerView recycler;
   final PostReadActivity activity;
   final PostReadAdapter adapter;
   final ReadLayoutRunnable runnable;

   public final void onCaptured(@Nullable File file, @Nullable Throwable t) {
      // Layout is re-enabled before notifyDataSetChanged so the rebinding that follows can lay out
      // the rows.
      this.recycler.suppressLayout(false);
      ProgressHelper.hideProgress(this.activity);
      this.adapter.notifyDataSetChanged();
      String message;
      if (t != null) {
         Crashlytics.logException(t);
         // The exception's own message is shown as is. Only a null message falls back to the
         // generic failure string.
         message = t.getMessage();
         if (message == null) {
            message = this.activity.getString(R.string.capture_view_fail);
         }

         ToastUtils.showToast(this.activity, message);
      } else {
         if (file != null) {
            String path = file.getPath();
            // The toast shows the path after HomePathUtil.replaceHomePath, while the scanner and
            // the notification get the real path.
            message = HomePathUtil.replaceHomePath(path);
            String successMessage = this.activity.getString(R.string.capture_view_success, new Object[]{message});
            ToastUtils.showToast(this.activity, successMessage);
            String[] paths = new String[]{path};
            String[] mimeTypes = new String[]{"image/jpeg"};
            MediaScannerConnection.scanFile(this.activity, paths, mimeTypes, EmptyMediaScanListener.INSTANCE);
            // Id 201 makes showCaptureNotification build an image-viewer intent for the file.
            CaptureController.showCaptureNotificationFrom(this.runnable.owner, this.activity, file, 201, R.string.capture_success);
         } else {
            // With neither a file nor an error, the result is still reported as a failure.
            ToastUtils.showToast(this.activity, R.string.capture_view_fail);
         }

      }
   }

   @Override
   public Object invoke(Object file, Object error) {
      // The casts are unchecked: an argument that is not a File or a Throwable throws
      // ClassCastException.
      this.onCaptured((File)file, (Throwable)error);
      return kotlin.Unit.INSTANCE;
   }

   CaptureCallback(ReadLayoutRunnable runnable, RecyclerView recycler, PostReadActivity activity, PostReadAdapter adapter) {
      super(2);
      this.runnable = runnable;
      this.recycler = recycler;
      this.activity = activity;
      this.adapter = adapter;
   }
}
