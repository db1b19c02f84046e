/*
 * Keeps one row for each vote the reader gave a post, keyed by gallery id, post number and kind,
 * and tells whether such a row exists. saveLike and saveDislike both go through save, which stops
 * on a null post or an existing row of the same kind. Otherwise it writes a new row stamped with
 * the current time in one transaction on the default Realm. exists opens and closes its own
 * default Realm for each query. LikeRule reads exists, together with the server's state, to decide
 * what the reader may still do.
 */
package com.zenderia.app.realm;

import com.zenderia.app.model.PostInfo;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;

/**
 * A like or dislike the reader gave a post from this app, kept so that each is given once per
 * post (see LikeRule). kind is LIKE or DISLIKE.
 */
public class LikeChecker extends RealmObject {

    /**
     * LIKE and DISLIKE are the only values save writes into kind, so a post can have one row of
     * each, and a like and a dislike are tracked apart.
     */
    public static final int LIKE = 1;
    public static final int DISLIKE = 2;

    /**
     * Its constructor is private, so this is the only Companion instance.
     */
    public static final Companion Companion = new Companion();

    private String galleryId;
    private int postNumber;
    private int kind;
    private long time;

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public int getPostNumber() {
        return postNumber;
    }

    public void setPostNumber(int postNumber) {
        this.postNumber = postNumber;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static final class Companion {

        private Companion() {
        }

        public void saveLike(PostInfo post) {
            save(post, LIKE);
        }

        public void saveDislike(PostInfo post) {
            save(post, DISLIKE);
        }

        /** Whether the reader already gave the post this kind of vote. */
        public boolean exists(PostInfo post, int kind) {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The field names are given as strings, so renaming galleryId, postNumber or kind
                // breaks this query only at run time.
                return realm.where(LikeChecker.class).equalTo("galleryId", post.getGalleryId())
                        .equalTo("postNumber", post.getPostNumber()).equalTo("kind", kind).findFirst() != null;
            }
        }

        private void save(PostInfo post, int kind) {
            // A second save for the same post and kind writes nothing, because exists already
            // finds the first row. A null post returns here, before exists would read from it.
            if (post == null || exists(post, kind)) {
                return;
            }
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(txRealm -> {
                    LikeChecker record = new LikeChecker();
                    record.setGalleryId(post.getGalleryId());
                    record.setPostNumber(post.getPostNumber());
                    record.setKind(kind);
                    record.setTime(System.currentTimeMillis());
                    // The class has no primary key, so each copy adds a new row; only the exists
                    // check above keeps one row per post and kind.
                    txRealm.copyToRealm(record, new ImportFlag[0]);
                });
            }
        }
    }
}
