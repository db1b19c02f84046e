/*
 * A shared no-op listener, passed where MediaScannerConnection.scanFile takes a completion
 * callback whose result is not used.
 */
package com.zenderia.app.read;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

   public static final EmptyMediaScanListener INSTANCE = new EmptyMediaScanListener();

   @Override
   public final void onScanCompleted(String path, Uri uri) {}
}
