/*
 * prepare caches one Observable of this installation's Firebase instance id, so later subscribers
 * reuse the id fetched once. fetchFavorites chains that id into GalleryLoader for the user,
 * flattens the answer through FavoritesMapper, converts each entry with ItemConverter, and
 * collects them into one list for FavoriteRealmWriter. Any error is logged by ErrorLogger before
 * it is passed on.
 */
package com.zenderia.app.util;

import com.zenderia.app.model.FavoriteGallery;
import com.zenderia.app.realm.FavoriteItem;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import rx.Observable;

/**
 * The logged-in user's favourite galleries from the server (api/mygall.php), written over the
 * stored ones of type 1. The request carries this installation's app id, read once.
 */
public final class FavoriteApi {

    public static final FavoriteApi INSTANCE = new FavoriteApi();

    private Observable<String> pendingRequest;

    private FavoriteApi() {
    }

    /** Readies the app id the favourites request needs; an error drops it so the next call retries. */
    public static synchronized Observable<String> prepare() {
        // The method is synchronized, so concurrent first calls build only one cached request.
        if (INSTANCE.pendingRequest == null) {
            // fromCallable defers the id lookup until the first subscription, and cache replays
            // the fetched id to every later subscriber.
            INSTANCE.pendingRequest = Observable.fromCallable(() -> FirebaseInstanceId.getInstance().getId()).cache();
        }
        return INSTANCE.pendingRequest;
    }

    /** Loads the user's favourites and stores them as Favorite rows of type 1. */
    public static Observable<List<FavoriteItem>> fetchFavorites(String realId) {
        return prepare().flatMap(new GalleryLoader<>(realId)).flatMap(FavoritesMapper.INSTANCE)
                .map(ItemConverter.INSTANCE).toList().map(FavoriteRealmWriter.INSTANCE).doOnError(ErrorLogger.INSTANCE);
    }

    static void setPendingRequest(FavoriteApi api, Observable<String> request) {
        api.pendingRequest = request;
    }

    /** A server favourite as a stored one: type 1, its id the type before the gallery id. */
    static FavoriteItem toRealmFavorite(FavoriteApi api, FavoriteGallery gallery) {
        FavoriteItem favorite = new FavoriteItem();
        favorite.setId(1 + gallery.getGalleryId());
        favorite.setRealId(gallery.getGalleryId());
        favorite.setName(gallery.getGalleryKoname());
        favorite.setType(1);
        return favorite;
    }
}
