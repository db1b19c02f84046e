package com.zenderia.app.util;

import com.zenderia.app.R;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.json.JsonConverter;
import com.zenderia.app.model.AppStatus;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.GalleryRanking;
import com.zenderia.app.model.MajorRanking;
import com.zenderia.app.model.MinorRanking;
import com.zenderia.app.model.Notice;
import com.zenderia.app.model.Result;
import com.zenderia.app.model.VersionInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import rx.Observable;

/**
 * Every call the app makes to the community server. A call is `api/<name>.php` under the base URL
 * ({@link AppBaseUrl}): GET with a query, or POST with a multipart form; the answer is JSON read
 * into the model with {@link #gson}.
 */
public final class Apis {

    public static final Gson gson = new GsonBuilder().setExclusionStrategies(new GsonRule.ExcludeStrategy()).create();

    private Apis() {
    }

    /** A bare GET builder; the caller sets the URL. */
    public static ApiBase.GetBuilder request() {
        return new ApiBase.GetBuilder();
    }

    /** GET api/name.php. */
    static ApiBase.GetBuilder get(String name) {
        return request().setUrlGetter(AppBaseUrl.INSTANCE).configureUrl(ApiPathProvider.INSTANCE).configureUrl(add -> {
            add.invoke(name);
            return Unit.INSTANCE;
        });
    }

    /** POST api/name.php with a multipart form. */
    static ApiBase.PostBuilder post(String name) {
        return new ApiBase.PostBuilder().setUrlGetter(AppBaseUrl.INSTANCE).configureUrl(ApiPathProvider.INSTANCE).configureUrl(add -> {
            add.invoke(name);
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads an answer into its model. An answer that is not that model goes to ErrorMatcher; a
     * {result, cause} model that isn't a success fails with its cause.
     */
    public static <T> Observable<T> request(String json, Class<T> type) {
        T model;
        try {
            model = JsonConverter.Parsers.fromJson(gson, json, type);
        } catch (Exception e) {
            return ErrorMatcher.match(json, e);
        }
        if (model == null) {
            return ErrorMatcher.match(json, new MessageException(R.string.failed_access_server2));
        }
        if (model instanceof Result && !((Result) model).isSuccess()) {
            String cause = ((Result) model).getCause();
            return Observable.error(ErrorMatcher.isBlank(cause) ? new MessageException(R.string.failed_access_server2) : new IOException(cause));
        }
        return Observable.just(model);
    }

    // == start: app status, update version, notice, the main page's rankings

    /** GET api/app_check.php: the server's state and its app version; see AppStatus.parse. */
    public static Observable<AppStatus> getAccess() {
        return get("app_check.php").execute(AppStatus::parse);
    }

    /** GET api/app_version.php: the latest version and the text of its update notice. */
    public static Observable<VersionInfo> getVersionInfo() {
        return get("app_version.php").execute(body -> request(body, VersionInfo.class));
    }

    /** GET api/notice.php: the notice text, empty while the server's notice is off. */
    public static Observable<String> loadNotice() {
        return get("notice.php").execute(body -> request(body, Notice.class)
                .map(notice -> Boolean.parseBoolean(notice.getNotice()) && notice.getMemo() != null ? notice.getMemo() : ""));
    }

    /** GET api/main_ranking.php: the main page's best posts, hit posts and new galleries. */
    public static Observable<GalleryRanking> getGalleryRanking() {
        return get("main_ranking.php").execute(body -> request(body, GalleryRanking.class));
    }

    // == favourites (the logged-in user's, by the login's session; the list itself: FavoriteApi)

    /** POST api/favorite_toggle.php: adds the gallery, or removes it when it is there; the cause tells which. */
    public static Observable<BaseResponse> toggleFavorite(String name, String id) {
        return post("favorite_toggle.php").addFormField(add -> {
            add.invoke("gall_id", id);
            add.invoke("gall_koname", name);
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/favorite_delete.php: removes the galleries of the ids. */
    public static Observable<BaseResponse> removeFavorite(List<String> ids) {
        return post("favorite_delete.php").addFormField(add -> {
            add.invoke("gall_ids", String.join(",", ids));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    // ---- End of the shared part. Each area adds its calls below, in a block of its own headed by a
    // ---- comment line naming the area ("// == <area>: ..."), with the paths its stand-in endpoints serve.

    // == start: the main screen's gallery ranking (main/view/CrowdView), major and minor galleries

    /** GET api/major_ranking.php: the major galleries by rank. */
    public static Observable<List<MajorRanking>> requestMajorRankings() {
        return get("major_ranking.php").execute(body -> request(body, MajorRanking[].class).map(Arrays::asList));
    }

    /** GET api/minor_ranking.php: the minor galleries by rank. */
    public static Observable<List<MinorRanking>> requestMinorRankings() {
        return get("minor_ranking.php").execute(body -> request(body, MinorRanking[].class).map(Arrays::asList));
    }
}
