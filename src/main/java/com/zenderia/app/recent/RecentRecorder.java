/*
 * Records viewing history: page views go to a fire-and-forget coroutine on GlobalScope, and
 * gallery visits are written to Realm as an async transaction whose errors are printed.
 * lastGalleryId holds the last accepted id, so consecutive calls for the same gallery write once.
 */
package com.zenderia.app.recent;

import com.zenderia.app.response.GalleryInfo;

import io.realm.Realm;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentRecorder {
    private String lastGalleryId = "";

    public final void recordPost(@NotNull String galleryId, int page) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentInsertLogTask(page, galleryId));
    }

    public final void saveRecentGallery(@Nullable Realm realm, @Nullable GalleryInfo gallery) {
        if (gallery != null) {
            // Passes the gallery id as title and the gallery name as url.
            recordGallery(realm, gallery.getGalleryId(), gallery.getGalleryName());
        }
    }

    // Skips the write when the same entry was the last one saved.
    public final void recordGallery(@Nullable Realm realm, @Nullable String title, @Nullable String url) {
        if (title != null && title.length() > 0 && url != null && url.length() > 0 &&
                !title.equals(lastGalleryId) && realm != null && !realm.isClosed()) {
            // Set before the write is queued, so a repeated call with the same id is skipped
            // whatever the transaction's outcome.
            lastGalleryId = title;
            try {
                realm.executeTransactionAsync(new SaveRecentTransaction(title, url), ErrorLogCallback.INSTANCE);
            } catch (Exception e) {
                // An exception thrown while queuing the transaction is printed and not rethrown.
                e.printStackTrace();
            }
        }
    }
}
