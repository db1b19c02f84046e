package com.zenderia.app.util;

import com.zenderia.app.R;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.json.JsonConverter;
import com.zenderia.app.model.AppStatus;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.GalleryRanking;
import com.zenderia.app.model.Notice;
import com.zenderia.app.model.Result;
import com.zenderia.app.model.VersionInfo;
import com.zenderia.app.response.PostHead;
import com.zenderia.app.response.PostListResponse;
import com.zenderia.app.type.PostType;
import com.zenderia.app.type.SearchType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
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

    // == list (issue 7): a gallery's posts and the search in them, api/gall_list.php

    /** GET api/gall_list.php: page (from 1, 30 posts) of the gallery's list of the head (null: all) and type, without notices when hideNotice. */
    public static Observable<PostListResponse> getPosts(String galleryId, int page, PostHead head, PostType type, boolean hideNotice) {
        return searchPosts(galleryId, page, null, null, null, head, type, hideNotice);
    }

    /**
     * GET api/gall_list.php with the search: the posts whose text of the SearchType holds the text, from the page
     * token on (null: the newest posts); the gallery info gives the next token and the page count.
     */
    public static Observable<PostListResponse> searchPosts(String galleryId, int page, SearchType searchType, String text, String pageToken,
                                                           PostHead head, PostType type, boolean hideNotice) {
        return get("gall_list.php").configureParams(add -> {
            add.invoke("id", galleryId);
            add.invoke("page", String.valueOf(page));
            if (text != null) {
                add.invoke("s_type", searchType == null ? SearchType.ALL.getValue() : searchType.getValue());
                add.invoke("serval", text);
            }
            if (pageToken != null) {
                add.invoke("search_pos", pageToken);
            }
            if (head != null) {
                add.invoke("headid", String.valueOf(head.getId()));
            }
            if (type == PostType.RECOMMENDED) {
                add.invoke("recommend", "1");
            } else if (type == PostType.NOTICE) {
                add.invoke("notice", "1");
            }
            if (hideNotice) {
                add.invoke("hide_notice", "1");
            }
            return Unit.INSTANCE;
        }).execute(body -> request(body, PostListResponse.class).flatMap(response -> "false".equals(response.getResult())
                ? Observable.<PostListResponse>error(new IOException(response.getCause())) : Observable.just(response)));
    }
}
