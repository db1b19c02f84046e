/*
 * Keeps one Realm row per gallery, keyed by gallery id. The nested Companion, shared through the
 * static field, both looks rows up and writes them: create copies the id, name and stamp from a
 * GalleryInfo, adds the expiry and update time, and stores the row in a transaction of its own.
 * The shared instance stands in for static methods, so callers write
 * GalleryHistory.companion.create(...).
 */
package com.zenderia.app.realm;

import com.zenderia.app.response.GalleryInfo;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A gallery's visit history, one row per gallery: the manager-situation stamp last seen, until when
 * the situation row stays dismissed (expire; 0 shows it, Long.MAX_VALUE never), and the last update.
 */
public class GalleryHistory extends RealmObject {

    /**
     * The only instance, since Companion's constructor is private.
     */
    public static final Companion companion = new Companion();

    @PrimaryKey
    @Nullable
    private String galleryId;
    @Nullable
    private String name;
    @Nullable
    private String stamp;
    private long expire;
    private long lastUpdate;

    public static final class Companion {

        private Companion() {
        }

        @Nullable
        public GalleryHistory findByGalleryId(@NotNull Realm realm, @NotNull String galleryId) {
            // Gives null when no row has this gallery id.
            return realm.where(GalleryHistory.class).equalTo("galleryId", galleryId).findFirst();
        }

        /** Writes the gallery's row (replacing the one there), last updated now. */
        @NotNull
        public GalleryHistory create(@NotNull Realm realm, @NotNull GalleryInfo info, long expire) {
            // For example, a call at time 1,700,000,000,000 stores that value as lastUpdate.
            return create(realm, info, expire, System.currentTimeMillis());
        }

        @NotNull
        public GalleryHistory create(@NotNull Realm realm, @NotNull GalleryInfo info, long expire, long lastUpdate) {
            GalleryHistory history = new GalleryHistory();
            history.galleryId = info.getGalleryId();
            history.name = info.getName();
            history.stamp = info.getStamp();
            history.expire = expire;
            history.lastUpdate = lastUpdate;
            // A one-element array, because the lambda can only write to an effectively final
            // local.
            GalleryHistory[] saved = new GalleryHistory[1];
            // executeTransaction runs the write at once on this thread and opens its own
            // transaction, so it must not be called inside another write transaction.
            // copyToRealmOrUpdate replaces a row with the same galleryId and returns the managed
            // copy, not the detached object built above.
            realm.executeTransaction(r -> saved[0] = r.copyToRealmOrUpdate(history, new ImportFlag[0]));
            return saved[0];
        }
    }

    @Nullable
    public String getGalleryId() {
        return galleryId;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getStamp() {
        return stamp;
    }

    public long getExpire() {
        return expire;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }
}
