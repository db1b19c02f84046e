/*
 * Stores and reads per-gallery user memos in Realm, keeps a static in-memory cache of
 * value-to-memo maps keyed by gallery id, and builds the dialog used to enter a memo. Reads go
 * through loadMemoMap, which fills the cache from Realm once per gallery and then serves from
 * memory. Writes in putValues and deleteMemo update both Realm and the cached map, so the cache
 * stays in step only while changes pass through these methods. Each Realm-touching method either
 * joins a transaction already open on its Realm or opens and commits its own. A null Realm means
 * the default instance is opened and closed for the call.
 */
package com.zenderia.app.memo;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;
import com.zenderia.app.view.InputStringView;

import kotlin.text.StringsKt;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public final class MemoStore {
    /**
     * Maps galleryId to a map of userValue to memo text. Once an entry is made it is never
     * reloaded from Realm, even when it is an empty map made for a gallery with no memos.
     */
    private final static HashMap<String, HashMap<String, String>> memoCache;

    private MemoStore() {
    }

    /**
     * Removes the item from the gallery's cached map, if that map is loaded, and deletes the item
     * from Realm. A null item does nothing; a null gallery id skips only the cache step.
     */
    public static final void deleteMemo(@Nullable String galleryId, @Nullable MemoItem item) {
        if (item == null) {
            return;
        }

        if (galleryId != null) {
            String userValue = item.getUserValue();
            if (userValue != null) {
                HashMap<String, String> memoMap = memoCache.get(galleryId);
                if (memoMap != null) {
                    memoMap.remove(userValue);
                }
            }
        }

        // The item's own Realm is used, so the delete joins the caller's transaction when one is
        // open; otherwise it runs in its own transaction, which is cancelled and rethrown on
        // failure.
        Realm realm = item.getRealm();
        if (realm.isInTransaction()) {
            item.deleteFromRealm();
        } else {
            realm.beginTransaction();
            try {
                item.deleteFromRealm();
                realm.commitTransaction();
            } catch (Throwable throwable) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw throwable;
            }
        }
    }

    /**
     * Single-pair form of putValues, with the same result and Realm rules.
     */
    public static final boolean putValue(@Nullable final Realm realm, @NotNull final String galleryId, @NotNull final String key, @NotNull final String value) {
        return putValues(realm, galleryId, new Pair[]{TuplesKt.to(key, value)});
    }

    /**
     * Returns the cached map for galleryId, building it on first use from the gallery's MemoItem
     * list. Items with a null userValue are skipped, and later items with the same userValue
     * overwrite earlier ones. A missing gallery or an empty list yields an empty map, which is
     * still cached.
     */
    private final HashMap<String, String> loadMemoMap(String galleryId, final Realm realm) {
        // return HashMap<value, memo>

        HashMap<String, String> memoMap = memoCache.get(galleryId);

        if (memoMap == null) {
            // With no Realm given, the default instance is opened for the read and closed in
            // finally; the map holds only Strings, so nothing read depends on the closed instance.
            if (realm == null) {
                Realm defaultRealm = Realm.getDefaultInstance();
                Throwable cause = null;

                try {
                    GalleryMemo galleryMemo = defaultRealm
                            .where(GalleryMemo.class)
                            .equalTo("galleryId", galleryId)
                            .findFirst();

                    HashMap<String, String> loaded = null;

                    if (galleryMemo != null) {
                        RealmList<MemoItem> memos = galleryMemo.getMemos();

                        if (memos != null) {
                            // An empty list leaves loaded null, giving the same empty map as a
                            // missing gallery.
                            RealmList<MemoItem> nonEmptyMemos = (memos.isEmpty() ^ true) ? memos : null;

                            if (nonEmptyMemos != null) {
                                loaded = new HashMap<>();
                                Iterator<MemoItem> iterator = nonEmptyMemos.iterator();

                                while (iterator.hasNext()) {
                                    MemoItem memoItem = iterator.next();
                                    String key = memoItem.getUserValue();
                                    if (key != null) {
                                        String memo = memoItem.getMemo();
                                        loaded.put(key, memo);
                                    }
                                }
                            }
                        }
                    }

                    memoMap = loaded != null ? loaded : new HashMap<>();
                } catch (Throwable throwable) {
                    // Recording the throwable lets closeFinally close the Realm without hiding the
                    // original failure.
                    cause = throwable;
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(defaultRealm, cause);
                }
            } else {
                // A caller-supplied Realm is read directly and left open; closing it stays with
                // the caller.
                GalleryMemo galleryMemo = realm
                        .where(GalleryMemo.class)
                        .equalTo("galleryId", galleryId)
                        .findFirst();

                HashMap<String, String> loaded = null;

                if (galleryMemo != null) {
                    RealmList<MemoItem> memos = galleryMemo.getMemos();
                    if (memos != null) {
                        RealmList<MemoItem> nonEmptyMemos = (memos.isEmpty() ^ true) ? memos : null;

                        if (nonEmptyMemos != null) {
                            loaded = new HashMap<>();
                            Iterator<MemoItem> iterator = nonEmptyMemos.iterator();

                            while (iterator.hasNext()) {
                                MemoItem memoItem = iterator.next();
                                String key = memoItem.getUserValue();
                                if (key != null) {
                                    String memo = memoItem.getMemo();
                                    loaded.put(key, memo);
                                }
                            }
                        }
                    }
                }
                memoMap = loaded != null ? loaded : new HashMap<>();
            }

            memoCache.put(galleryId, memoMap);
        }

        return memoMap;
    }


    /**
     * Writes each pair as a MemoItem under the gallery, creating the gallery record if it is
     * absent, and mirrors each write into the cached map. Returns false when the gallery cannot be
     * obtained or any Exception is thrown; Errors propagate. Four branches cover a null or given
     * Realm, each either inside an open transaction or wrapped in its own. Example: with cache
     * {a=x} and pairs (a,y),(b,z), item a is updated, b is added, and the cache becomes {a=y,
     * b=z}.
     */
    public static final boolean putValues(@Nullable final Realm realm, @NotNull final String galleryId, @NotNull final Pair<String, String>... keyValues) {
        boolean result = true;
        try {
            if (realm == null) {

                Realm defaultRealm = Realm.getDefaultInstance();
                Throwable cause = null;

                try {
                    // If the default instance already has a transaction open, the writes join it
                    // and nothing is committed here.
                    if (defaultRealm.isInTransaction()) {
                        GalleryMemo galleryMemo = findGalleryMemo(defaultRealm, galleryId);


                        if (galleryMemo != null) {
                            RealmList<MemoItem> memos = galleryMemo.getMemos();

                            if (memos != null) {
                                // Loading here also seeds the cache from Realm if this gallery was
                                // not cached yet, before any pair is added.
                                Map<String, String> map = INSTANCE.loadMemoMap(galleryId, defaultRealm);
                                for (Pair<String, String> keyValue : keyValues) {
                                    String key = keyValue.component1();
                                    String memo = keyValue.component2();

                                    // Matches an existing entry by userValue within this gallery's
                                    // list only; if the same key appears twice among the pairs,
                                    // the last pair's memo wins.
                                    MemoItem galleryMemoItem = memos.where().equalTo("userValue", key).findFirst();

                                    if (galleryMemoItem == null) {
                                        // The new unmanaged item becomes managed when it is added
                                        // to the managed list.
                                        MemoItem newItem = new MemoItem();

                                        newItem.setUserValue(key);
                                        newItem.setMemo(memo);

                                        memos.add(newItem);

                                    } else {
                                        galleryMemoItem.setUserValue(key);
                                        galleryMemoItem.setMemo(memo);
                                    }

                                    map.put(key, memo);
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            // findGalleryMemo returns null only when its lookup or creation threw,
                            // so false here reports that failure.
                            result = false;
                        }

                    } else {

                        // Otherwise the whole batch runs in one transaction, so either every pair
                        // is written or, on an exception, the transaction is cancelled and nothing
                        // is stored in Realm.
                        defaultRealm.beginTransaction();

                        try {
                            GalleryMemo galleryMemo = findGalleryMemo(defaultRealm, galleryId);

                            RealmList<MemoItem> memos = null;
                            if (galleryMemo != null) {
                                memos = galleryMemo.getMemos();
                            }

                            if (memos != null) {
                                Map<String, String> map = INSTANCE.loadMemoMap(galleryId, defaultRealm);

                                for (Pair<String, String> keyValue : keyValues) {
                                    String key = keyValue.component1();
                                    String memo = keyValue.component2();

                                    MemoItem galleryMemoItem = memos.where().equalTo("userValue", key).findFirst();

                                    if (galleryMemoItem == null) {
                                        MemoItem newItem = new MemoItem();

                                        newItem.setUserValue(key);
                                        newItem.setMemo(memo);

                                        memos.add(newItem);

                                    } else {
                                        galleryMemoItem.setUserValue(key);
                                        galleryMemoItem.setMemo(memo);
                                    }
                                    map.put(key, memo);
                                }
                            } else {
                                result = false;
                            }

                            defaultRealm.commitTransaction();
                        } catch (Throwable throwable) {
                            if (defaultRealm.isInTransaction()) {
                                defaultRealm.cancelTransaction();
                            }
                            throw throwable;
                        }
                    }
                } catch (Throwable throwable) {
                    // Same close-and-rethrow pattern as loadMemoMap.
                    cause = throwable;
                    throw throwable;

                } finally {
                    CloseableKt.closeFinally(defaultRealm, cause);
                }
            } else if (realm.isInTransaction()) {
                GalleryMemo galleryMemo = findGalleryMemo(realm, galleryId);

                RealmList<MemoItem> memos = null;
                if (galleryMemo != null) {
                    memos = galleryMemo.getMemos();
                }

                if (memos != null) {
                    Map<String, String> map = INSTANCE.loadMemoMap(galleryId, realm);

                    for (Pair<String, String> keyValue : keyValues) {
                        String key = keyValue.component1();
                        String memo = keyValue.component2();

                        MemoItem galleryMemoItem = memos.where().equalTo("userValue", key).findFirst();

                        if (galleryMemoItem == null) {
                            MemoItem newItem = new MemoItem();

                            newItem.setUserValue(key);
                            newItem.setMemo(memo);

                            memos.add(newItem);

                        } else {
                            galleryMemoItem.setUserValue(key);
                            galleryMemoItem.setMemo(memo);
                        }
                        map.put(key, memo);
                    }

                } else {
                    result = false;
                }
            } else {
                // A caller's Realm with no transaction: one is opened and committed here, but the
                // Realm itself stays open.
                realm.beginTransaction();

                try {
                    GalleryMemo galleryMemo = findGalleryMemo(realm, galleryId);

                    RealmList<MemoItem> memos = null;
                    if (galleryMemo != null) {
                        memos = galleryMemo.getMemos();
                    }

                    if (memos != null) {
                        Map<String, String> map = INSTANCE.loadMemoMap(galleryId, realm);

                        for (Pair<String, String> keyValue : keyValues) {
                            String key = keyValue.component1();
                            String memo = keyValue.component2();

                            MemoItem galleryMemoItem = memos.where().equalTo("userValue", key).findFirst();

                            if (galleryMemoItem == null) {
                                MemoItem newItem = new MemoItem();

                                newItem.setUserValue(key);
                                newItem.setMemo(memo);

                                memos.add(newItem);

                            } else {
                                galleryMemoItem.setUserValue(key);
                                galleryMemoItem.setMemo(memo);
                            }

                            map.put(key, memo);
                        }
                    } else {
                        result = false;
                    }

                    realm.commitTransaction();
                } catch (Throwable throwable) {
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    throw throwable;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return result;
    }

    /**
     * Returns the gallery record with this id, creating and persisting an empty one when none
     * exists, and returns null if any Exception occurs. Creation joins an open transaction and
     * otherwise runs in its own, so a call made outside a transaction can write to Realm.
     */
    public static final @Nullable
    GalleryMemo findGalleryMemo(
            @NotNull Realm realm,
            @Nullable String galleryId) {

        try {
            GalleryMemo galleryMemo = realm
                    .where(GalleryMemo.class)
                    .equalTo("galleryId", galleryId)
                    .findFirst();

            if (galleryMemo != null) {
                return galleryMemo;
            }

            if (realm.isInTransaction()) {

                GalleryMemo newMemo = new GalleryMemo();
                newMemo.setGalleryId(galleryId);

                // copyToRealm returns the managed copy; newMemo itself stays unmanaged.
                return realm.copyToRealm(newMemo);
            }

            realm.beginTransaction();
            try {

                GalleryMemo newMemo = new GalleryMemo();
                newMemo.setGalleryId(galleryId);

                galleryMemo = realm.copyToRealm(newMemo);
                realm.commitTransaction();

                return galleryMemo;

            } catch (Throwable throwable) {
                if (realm.isInTransaction()) {
                    // Cancelling before the rethrow leaves the Realm usable; the outer catch then
                    // turns the failure into null.
                    realm.cancelTransaction();
                }
                throw throwable;
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up the memo for one value in a gallery, loading and caching that gallery's map on
     * first use. Returns null when either id is null, when no memo is stored, or when the stored
     * memo is null. A null realm means the default instance is opened just for the load.
     */
    public static final @Nullable
    String getMemoValue(@Nullable String galleryId, @Nullable String key, @Nullable Realm realm) {
        String memo = null;

        if (galleryId != null && key != null) {
            memo = INSTANCE.loadMemoMap(galleryId, realm).get(key);
        }

        return memo;
    }


    /**
     * True when the value contains a period; for example "a.b" gives true, while "ab" and null
     * give false. MemoListAdapter uses this to choose the guest label.
     */
    public static final boolean isDotted(@Nullable String value) {
        boolean result = false;
        if (value != null) {
            result = StringsKt.contains(value, '.', false);
        }

        return result;
    }

    /**
     * Fills the memo_list_type string resource with value and memo as its first and second format
     * arguments.
     */
    public static final @NotNull
    String formatMemoLabel(@NotNull Context context, @Nullable String value, @Nullable String memo) {
        String memoLabel = context.getString(R.string.memo_list_type, new Object[]{value, memo});

        return memoLabel;
    }

    /**
     * Shows a memo input dialog at once and returns an Observable that, once subscribed, emits the
     * entered text when the dialog is dismissed, or completes with no value when it is cancelled.
     * The title uses userId if it is non-empty, else userIp if that is non-empty, else no title;
     * input is capped at 15 characters.
     */
    public static final @NotNull
    Observable<String> promptMemo(@NotNull Context context, @Nullable final String userId, @Nullable final String userIp) {
        final InputStringView inputView = new InputStringView(context);

        String title = null;
        if (userId != null && userId.length() > 0) {
            title = context.getString(R.string.memo_by_id, userId);

        } else if (userIp != null && userIp.length() > 0) {
            title = context.getString(R.string.memo_by_ip, userIp);
        }

        inputView.setTitle(title);
        inputView.setHint(R.string.memo_need_input_hint);
        inputView.setMaxLength(15);

        // OK gets a listener that does nothing, leaving the standard button dismissal to close the
        // dialog and fire the dismiss listener; Cancel cancels the dialog instead, which fires the
        // cancel listener.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, NoOpClickListener.INSTANCE)
                .setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE)
                .setView(inputView)
                .show();

        // Done on the keyboard dismisses the dialog the same way OK does.
        inputView.getText().setOnEditorActionListener(new DoneActionDismissListener(dialog));

        // Subscribing installs the dialog listeners and posts a request to show the keyboard;
        // unsubscribing hides the keyboard and cancels the dialog, so dropping the subscription
        // also closes an open prompt.
        Observable observable = Observable
                .unsafeCreate(
                        new MemoInputSubscribe(dialog, inputView)
                )
                .doOnSubscribe(new PostCopyAction(inputView))
                .doOnUnsubscribe(new CopyAndCancelAction(inputView, dialog));

        return observable;
    }

    /**
     * Overload taking a bit mask: when bit 1 is set, realm is replaced with null so the default
     * instance is used; marker is ignored.
     */
    public static final boolean putValues(Realm realm, String galleryId, Pair[] keyValues, int defaultMask, Object marker) {
        if ((defaultMask & 1) != 0) {
            realm = null;
        }

        return putValues(realm, galleryId, keyValues);
    }

    /**
     * Same bit-1 rule as above, for a single pair.
     */
    public static final boolean putValue(Realm realm, String galleryId, String key, String value, int defaultMask, Object marker) {
        if ((defaultMask & 1) != 0) {
            realm = null;
        }

        return putValue(realm, galleryId, key, value);
    }

    /**
     * Here bit 4 of the mask, not bit 1, sets realm to null.
     */
    public static String getMemoValue(String galleryId, String key, Realm realm, int defaultMask, Object marker) {
        if ((defaultMask & 4) != 0) {
            realm = null;
        }

        return getMemoValue(galleryId, key, realm);
    }


    /**
     * Shared instance, used only to call the instance method loadMemoMap.
     */
    public static final MemoStore INSTANCE;

    static {
        MemoStore memoStore = new MemoStore();

        INSTANCE = memoStore;

        memoCache = new HashMap<>();
    }
}
