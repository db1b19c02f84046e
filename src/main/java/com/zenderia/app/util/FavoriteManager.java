/*
 * Keeps the favourites list for the chosen login and reports its state to listeners. A live Realm
 * query on logins with flagChoose set picks the mode. Mode 0, used when there is no real id, keeps
 * favourites only in the local database as type 0 rows. Mode 1 first fetches them from a server
 * and then reads type 1 rows. load, toggleFavorite and removeFavorites all go through
 * pendingSubscription, so only one remote request runs at a time; release drops listeners and
 * queries.
 */
package com.zenderia.app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.realm.Login;
import com.zenderia.app.helper.text.StringUtils;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmResults;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteManager {

    public static final int STATE_ERROR = 0;
    public static final int STATE_IDLE = 2;
    public static final int STATE_LOADING = 1;

    @Nullable
    private RealmResults<Login> flagFavorites;

    @Nullable
    private RealmResults<FavoriteItem> baseFavorites;
    @Nullable
    private RealmResults<FavoriteItem> typedFavorites;

    @Nullable
    private ArrayList<OnStateChangeListener> listeners = new ArrayList<>();
    @Nullable
    private Subscription pendingSubscription;

    private List<FavoriteItem> favorites;
    private int mode;
    @Nullable
    private Throwable error;

    @Nullable
    private Realm realm;

    /**
     * With a null realm nothing is queried, and load and toggleFavorite return at once.
     */
    public FavoriteManager(@Nullable Realm realm) {
        this.realm = realm;

        if (realm != null) {
            this.baseFavorites = realm.where(FavoriteItem.class).findAllAsync();
            this.flagFavorites = realm.where(Login.class).equalTo("flagChoose", true).findAllAsync();

            // Realm calls this when it delivers the async result and on each later change, so this
            // listener drives the first load.
            flagFavorites.addChangeListener(this::onFlagChanged);
        }
    }

    public void addListener(@NonNull OnStateChangeListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    @Nullable
    public List<FavoriteItem> getFavorites() {
        return favorites;
    }

    public int getMode() {
        return mode;
    }

    @Nullable
    public String getFlagChoose() {
        Login flags = flagFavorites != null && flagFavorites.size() > 0 ? flagFavorites.first() : null;

        return flags != null ? flags.getName() : null;
    }

    private int getState() {
        // A stored error takes precedence and gives STATE_ERROR even while a request runs;
        // otherwise a live subscription gives STATE_LOADING, and none gives STATE_IDLE.
        return error == null ? !DisposableUtils.isUnsubscribed(pendingSubscription) ? STATE_LOADING : STATE_IDLE : STATE_ERROR;
    }

    public void release() {
        // Cancels the request first, so its callbacks, which touch these fields, stop.
        if (pendingSubscription != null) {
            DisposableUtils.unsubscribe(pendingSubscription);

            pendingSubscription = null;
        }

        if (listeners != null) {
            listeners.clear();
        }

        listeners = null;

        if (flagFavorites != null && flagFavorites.isValid()) {
            flagFavorites.removeAllChangeListeners();
        }

        flagFavorites = null;

        if (baseFavorites != null && baseFavorites.isValid()) {
            baseFavorites.removeAllChangeListeners();
        }

        baseFavorites = null;

        if (typedFavorites != null && typedFavorites.isValid()) {
            typedFavorites.removeAllChangeListeners();
        }

        typedFavorites = null;

        favorites = null;
        realm = null;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    private void reloadFavorites() {
        // Listeners receive detached copies of the current query results, or null when no query
        // has been set up.
        favorites = typedFavorites == null ? null : typedFavorites.getRealm().copyFromRealm(typedFavorites);

        notifyListeners();
    }

    private void onFlagChanged(@NonNull final RealmResults<Login> flags) {
        // A change of chosen login cancels any running request before the mode is recomputed; an
        // empty or missing real id selects local mode 0.
        DisposableUtils.unsubscribe(pendingSubscription);

        Login currentFlag = flags.size() > 0 ? flags.first() : null;
        String realId = currentFlag == null ? null : currentFlag.getRealId();

        mode = StringUtils.isEmpty(realId) ? 0 : 1;

        load(realId);
    }

    public void load(@Nullable String realId) {
        if (baseFavorites == null || realm == null) return;

        // A null realId (a retry, or the reload after a change) stands for the chosen login's.
        if (realId == null && flagFavorites != null && flagFavorites.size() > 0) {
            realId = flagFavorites.first().getRealId();
        }

        // Clears an earlier error, so listeners see loading or idle again.
        error = null;

        if (typedFavorites != null) {
            // Detaching the old query's listener keeps results of a previous mode from reaching
            // listeners.
            typedFavorites.removeAllChangeListeners();
        }

        if (mode == 0) {
            // Local mode discards any running request and watches type 0 rows; listeners hear of
            // it once the async query delivers.
            FavoriteApi.prepare();

            DisposableUtils.unsubscribe(pendingSubscription);

            typedFavorites = baseFavorites.where().equalTo("type", 0).findAllAsync();
            typedFavorites.addChangeListener(result -> reloadFavorites());
        } else {
            // In remote mode, a call made while a request is running is ignored, so that request
            // is not restarted.
            if (!DisposableUtils.isUnsubscribed(pendingSubscription)) return;

            // The local rows are read only after the fetch succeeds. On failure the error is
            // stored, and listeners get STATE_ERROR with the previous list.
            pendingSubscription = FavoriteApi.fetchFavorites(realId).subscribe(result -> {
                DisposableUtils.unsubscribe(pendingSubscription);

                typedFavorites = baseFavorites.where().equalTo("type", 1).findAllAsync();
                typedFavorites.addChangeListener(response -> reloadFavorites());
            }, throwable -> {
                error = throwable;

                notifyListeners();
            });
        }
    }

    private void notifyListeners() {
        if (listeners != null) {
            int state = getState();
            for (OnStateChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(FavoriteManager.this, state, favorites);
                }
            }
        }
    }

    public void toggleFavorite(Context context, String name, String id) {
        if (realm == null) return;
        if (context == null) return;
        if (name == null) return;
        if (id == null) {
            return;
        }

        // Any running request blocks changes, and a toast reports it.
        if (!DisposableUtils.isUnsubscribed(pendingSubscription)) {
            ToastUtils.showToast(Application.getAppContext(), R.string.alert_favorite_change);
            return;
        }

        error = null;

        if (mode == 0) {
            realm.executeTransaction(transactionRealm -> {
                // Local ids are the mode number joined with the real id, so real id 42 is stored
                // as 042. An existing row is deleted and a missing one is created, so each call
                // flips the state.
                FavoriteItem favorite = realm.where(FavoriteItem.class).equalTo("id", mode + id).findFirst();

                if (favorite == null) {
                    favorite = new FavoriteItem();
                    favorite.setId(mode + id);
                    favorite.setRealId(id);
                    favorite.setName(name);
                    favorite.setType(mode);

                    realm.copyToRealmOrUpdate(favorite, new ImportFlag[0]);

                    ToastUtils.showToast(context, context.getString(R.string.favorite_add, name));
                } else {
                    favorite.deleteFromRealm();

                    ToastUtils.showToast(context, context.getString(R.string.favorite_remove, name));
                }

            });
        } else if (mode == 1) {
            pendingSubscription = Apis.toggleFavorite(name, id).subscribe(result -> {
                DisposableUtils.unsubscribe(pendingSubscription);

                // The server's answer decides which message shows, and load(null) rereads the list
                // for the chosen login.
                ToastUtils.showToast(context, context.getString(
                        ErrorMatcher.isAddSuccess(result.getCause()) ? R.string.favorite_add : R.string.favorite_remove, name));
                load(null);
            }, throwable -> {
                error = throwable;

                notifyListeners();
            });

            // Runs right after subscribing, so while the request is still pending listeners see
            // STATE_LOADING.
            notifyListeners();
        }
    }

    public boolean isFavorite(String realId) {
        // Checks only the current mode's query results, and returns false for a null or empty id.
        return !StringUtils.isEmpty(realId) && typedFavorites != null && typedFavorites.where().equalTo("realId", realId).findFirst() != null;
    }

    /**
     * The listener is not called when a request is already running, or in mode 0 without a realm.
     */
    public void removeFavorites(@Nullable List<FavoriteItem> favorites, @NonNull OnResultListener listener) {
        if (!DisposableUtils.isUnsubscribed(pendingSubscription)) {
            ToastUtils.showToast(Application.getAppContext(), R.string.alert_favorite_change);
            return;
        }

        if (mode == 0) {
            if (realm == null) return;

            try {
                // The given list replaces every local type 0 row inside one transaction, so a
                // failure leaves the old rows in place.
                realm.executeTransaction(realm -> {
                    realm.where(FavoriteItem.class).equalTo("type", 0).findAll().deleteAllFromRealm();

                    if (favorites != null && !favorites.isEmpty()) {
                        realm.copyToRealmOrUpdate(favorites, new ImportFlag[0]);
                    }

                });

                error = null;

                listener.onResult(true);
            } catch (Exception e) {
                timber.log.Timber.w(e);

                error = e;

                listener.onResult(false);
            }
        } else if (mode == 1) {
            // A null list in mode 1 counts as empty, so every loaded favourite is removed.
            error = null;

            // Only the ids the kept list dropped are sent, as one list. When there are none, the
            // filter empties the stream and defaultIfEmpty still delivers null, so the success
            // path reloads and reports true without a server call.
            pendingSubscription = rx.Observable.from(removedIds(favorites == null ? new ArrayList<FavoriteItem>() : favorites)).toList().filter(ids -> !ids.isEmpty()).flatMap(Apis::removeFavorite).defaultIfEmpty(null).subscribe(result -> {
                DisposableUtils.unsubscribe(pendingSubscription);

                load(null);
                listener.onResult(true);
            }, throwable -> {
                error = throwable;

                listener.onResult(false);

                notifyListeners();
            });

            notifyListeners();
        }
    }

    /** The real ids of the loaded favourites that the kept list no longer holds. */
    private List<String> removedIds(@NonNull List<FavoriteItem> kept) {
        // Example: loaded real ids a, b and c with a kept list holding b give a and c. Nothing is
        // removed when no list is loaded.
        List<String> keptIds = new ArrayList<>();
        for (FavoriteItem item : kept) {
            keptIds.add(item.getRealId());
        }
        List<String> removed = new ArrayList<>();
        if (this.favorites != null) {
            for (FavoriteItem item : this.favorites) {
                if (!keptIds.contains(item.getRealId())) {
                    removed.add(item.getRealId());
                }
            }
        }
        return removed;
    }

    public interface OnStateChangeListener {

        void onStateChanged(@NonNull FavoriteManager manager, @State int state, @Nullable List<FavoriteItem> favorites);

    }

    public interface OnResultListener {

        void onResult(boolean result);

    }

    public @interface State {

    }

}
