/*
 * Builds and runs every server call of the app as an RxJava Observable. get() and post() start an
 * ApiBase builder whose URL is the base URL from AppBaseUrl, then ApiPathProvider's segments, then
 * the call's name. Each call adds its query parameters or form fields and hands execute() a
 * function that turns the response body into the Observable. Most of those functions go through
 * request(json, type), which parses with the shared gson and turns parse failures, null models and
 * unsuccessful Result models into errors, so callers only see failures through onError. The two ad
 * calls keep cached Observables in static fields guarded by the Apis class lock, and getApiService
 * replaces the stored directory in Realm as its result passes through.
 */
package com.zenderia.app.util;

import com.zenderia.app.R;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.json.JsonConverter;
import com.zenderia.app.model.AppStatus;
import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.GalleryRanking;
import com.zenderia.app.model.MajorRanking;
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

    /**
     * One Gson serves every parse here, including the list parses in fetchImages and fetchPosts
     * that skip request(json, type); fields picked out by GsonRule.ExcludeStrategy are neither
     * read nor written. It is created once when the class loads, and Gson instances are
     * thread-safe, so calls on any thread share it.
     */
    public static final Gson gson = new GsonBuilder().setExclusionStrategies(new GsonRule.ExcludeStrategy()).create();

    /**
     * Only static members; the private constructor keeps instances from being made.
     */
    private Apis() {
    }

    /** A bare GET builder; the caller sets the URL. */
    public static ApiBase.GetBuilder request() {
        // Each call gets a fresh builder, so URL parts, parameters and fields never carry over
        // between calls; searchYoutube uses this bare form to point at a URL of its own.
        return new ApiBase.GetBuilder();
    }

    /** GET api/name.php. */
    static ApiBase.GetBuilder get(String name) {
        // The URL is assembled in configuration order: the base from AppBaseUrl, then
        // ApiPathProvider's segments, then the name, so get("notice.php") ends in the provider's
        // path followed by notice.php. The lambda returns Unit.INSTANCE because configureUrl takes
        // a Kotlin function type.
        return request().setUrlGetter(AppBaseUrl.INSTANCE).configureUrl(ApiPathProvider.INSTANCE).configureUrl(add -> {
            add.invoke(name);
            return Unit.INSTANCE;
        });
    }

    /** POST api/name.php with a multipart form. */
    static ApiBase.PostBuilder post(String name) {
        // Same URL assembly as get(), on a PostBuilder; callers then add text fields with
        // addFormField and file parts with addEncodedFormField before execute().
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
            // Any exception from parsing, such as malformed JSON or a body of another shape, is
            // handed with the raw body to ErrorMatcher.match, which builds the Observable returned
            // in its place.
            model = JsonConverter.Parsers.fromJson(gson, json, type);
        } catch (Exception e) {
            return ErrorMatcher.match(json, e);
        }
        // A parse that yields no object is treated like a failed parse, with the generic
        // failed_access_server2 message as the error ErrorMatcher receives.
        if (model == null) {
            return ErrorMatcher.match(json, new MessageException(R.string.failed_access_server2));
        }
        // Only models implementing Result are checked for success. A cause that
        // ErrorMatcher.isBlank judges blank becomes the generic message; any other cause is passed
        // on as the IOException's text, so the server's own words reach the user. Example: a
        // Result with success false and cause "closed" errors with IOException("closed").
        if (model instanceof Result && !((Result) model).isSuccess()) {
            String cause = ((Result) model).getCause();
            return Observable.error(ErrorMatcher.isBlank(cause) ? new MessageException(R.string.failed_access_server2) : new IOException(cause));
        }
        // Everything above runs at once where the body is converted; the Observable only carries
        // the outcome, emitting the model once and completing, which lets callers chain a second
        // parse or check with flatMap.
        return Observable.just(model);
    }

    // == start: app status, update version, notice, the main page's rankings

    /** GET api/app_check.php: the server's state and its app version; see AppStatus.parse. */
    public static Observable<AppStatus> getAccess() {
        // The body goes to AppStatus.parse as is, skipping request(json, type) and its null and
        // Result checks, so the outcome depends on that parser alone.
        return get("app_check.php").execute(AppStatus::parse);
    }

    /** GET api/app_version.php: the latest version and the text of its update notice. */
    public static Observable<VersionInfo> getVersionInfo() {
        return get("app_version.php").execute(body -> request(body, VersionInfo.class));
    }

    /** GET api/notice.php: the notice text, empty while the server's notice is off. */
    public static Observable<String> loadNotice() {
        // Boolean.parseBoolean is true only for the text "true" in any letter case, so a null, "1"
        // or "on" notice flag counts as off. Example: notice "TRUE" with memo "Maintenance" gives
        // "Maintenance"; notice "1", or a null memo, gives the empty string.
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
        // The arguments come in as name then id but are sent as gall_id from id and gall_koname
        // from name; swapping them at the call site would send the wrong values without any error.
        return post("favorite_toggle.php").addFormField(add -> {
            add.invoke("gall_id", id);
            add.invoke("gall_koname", name);
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/favorite_delete.php: removes the galleries of the ids. */
    public static Observable<BaseResponse> removeFavorite(List<String> ids) {
        return post("favorite_delete.php").addFormField(add -> {
            // All ids travel in one field joined by commas, in the list's order; for example ["a",
            // "b"] becomes "a,b".
            add.invoke("gall_ids", String.join(",", ids));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    // ---- End of the shared part. Each area adds its calls below, in a block of its own headed by a
    // ---- comment line naming the area ("// == <area>: ..."), with the paths it calls.

    // == login: api/login.php

    /**
     * POST api/login.php: opens the server's session for the account and answers it as a Login
     * (not yet stored). A refusal fails with the server's cause. The two last arguments are
     * null at every call, and the login needs nothing more than the id and password.
     */
    public static Observable<com.zenderia.app.realm.Login> login(String id, String password, String unused, String unused2) {
        // The body is parsed twice: first as BaseResponse, so a refused login fails in
        // request(json, type) before the second parse runs; on success that value is dropped and
        // the same body is parsed again as Login, which is what subscribers receive.
        return post("login.php").addFormField(add -> {
            add.invoke("user_id", id);
            add.invoke("password", password);
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class).flatMap(ok -> request(body, com.zenderia.app.realm.Login.class)));
    }

    /** A page of the site under the base URL, e.g. "member/find_id", for the browser. */
    public static String loginPageUrl(String page) {
        // Plain concatenation with no separator or encoding, so the page text follows the base
        // URL's text directly; "member/find_id" gives the base URL immediately followed by
        // member/find_id.
        return AppBaseUrl.INSTANCE.invoke() + page;
    }

    // == gallery info: relations, the gallery's management, minor gallery info and rankings, the
    // == manager hand-over, and the web addresses of a gallery and its manager pages

    /** GET api/gallery_relation.php: the gallery's post count, related galleries and DC-cons. */
    public static Observable<com.zenderia.app.model.RelationData> getRelation(String galleryId) {
        // configureParams adds query parameters to the GET; the gallery id goes as id, the same
        // name the gallery_info and minor_info calls below use.
        return get("gallery_relation.php").configureParams(add -> {
            add.invoke("id", galleryId);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.RelationData.class));
    }

    /** GET api/gallery_info.php: a major gallery with its management. */
    public static Observable<com.zenderia.app.response.GalleryExtraInfo> requestGallery(String galleryId) {
        return get("gallery_info.php").configureParams(add -> {
            add.invoke("id", galleryId);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.response.GalleryExtraInfo.class));
    }

    /** GET api/minor_info.php: a minor gallery's info; an unknown gallery gives one without id. */
    public static Observable<com.zenderia.app.model.MinorInfo> requestMinorInfo(String galleryId) {
        return get("minor_info.php").configureParams(add -> {
            add.invoke("id", galleryId);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.MinorInfo.class));
    }

    /** GET api/minor_ranking.php: the minor galleries' ranking, first place first. */
    public static Observable<List<com.zenderia.app.model.MinorRanking>> requestMinorRankings() {
        // The server's JSON array is parsed to an array and wrapped by Arrays.asList, a fixed-size
        // view: callers may replace elements, but adding or removing throws
        // UnsupportedOperationException.
        return get("minor_ranking.php").execute(body -> request(body, com.zenderia.app.model.MinorRanking[].class).map(java.util.Arrays::asList));
    }

    /** POST api/manager_entrust.php: the logged-in manager hands the gallery's manager role to the user. */
    public static Observable<com.zenderia.app.response.ManagerEntrust> entrustManager(String galleryId, String userName) {
        // gall_id carries the gallery and user_id carries the userName argument, the same field
        // name login uses for the account id.
        return post("manager_entrust.php").addFormField(add -> {
            add.invoke("gall_id", galleryId);
            add.invoke("user_id", userName);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.response.ManagerEntrust.class));
    }

    /** The gallery's web address (its post list on the site). */
    public static String galleryUrl(String galleryId) {
        // HttpUrl.get throws IllegalArgumentException when the base URL is not a valid http or
        // https URL. addPathSegments splits on slashes and appends after the base URL's path, and
        // addQueryParameter percent-encodes the id, so an id with spaces or an ampersand stays one
        // value.
        return okhttp3.HttpUrl.get(AppBaseUrl.INSTANCE.invoke()).newBuilder().addPathSegments("board/lists").addQueryParameter("id", galleryId).build().toString();
    }

    /** The web page of the gallery's DC-cons (the DC-con shop's list for it). */
    public static String dcconUrl(String galleryId) {
        // Built the same way as galleryUrl, on the dccon/lists path.
        return okhttp3.HttpUrl.get(AppBaseUrl.INSTANCE.invoke()).newBuilder().addPathSegments("dccon/lists").addQueryParameter("id", galleryId).build().toString();
    }

    /** The minor gallery manager's web page that blocks the writer of a post. */
    public static String minorBlockUrl(String galleryId, int postNo) {
        // postNo is sent as its decimal text beside the id; gallery "abc" and post 12 give the
        // block path with id=abc&no=12.
        return okhttp3.HttpUrl.get(AppBaseUrl.INSTANCE.invoke()).newBuilder().addPathSegments("mgallery/management/block")
                .addQueryParameter("id", galleryId).addQueryParameter("no", String.valueOf(postNo)).build().toString();
    }

    /** The minor gallery manager's web page that blocks a reply's writer for the duration and reason given. */
    public static String minorUserBlockUrl(String nick, Integer duration, Integer type) {
        // A null duration or reason is passed to addQueryParameter as a null value, which OkHttp
        // writes as the bare parameter name with no equals sign; the nick is percent-encoded like
        // any value.
        return okhttp3.HttpUrl.get(AppBaseUrl.INSTANCE.invoke()).newBuilder().addPathSegments("mgallery/management/block_user")
                .addQueryParameter("nick", nick).addQueryParameter("duration", duration == null ? null : String.valueOf(duration))
                .addQueryParameter("reason", type == null ? null : String.valueOf(type)).build().toString();
    }

    // == gallery directory and total search: api/search.php, search_post.php, live_rank.php, gallery_all.php

    /** GET api/search.php for the galleries whose name has the text, as the search box is typed. */
    public static Observable<com.zenderia.app.totalsearch.SearchResult> search(String query) {
        // Gallery-name search uses the GALLERY category type as its only category and, through the
        // overload below, page 1.
        return search(query, com.zenderia.app.totalsearch.SearchResult.SearchCategoryType.GALLERY);
    }

    /** GET api/search.php: the first page of the search in the categories. */
    public static Observable<com.zenderia.app.totalsearch.SearchResult> search(String query,
            com.zenderia.app.totalsearch.SearchResult.SearchCategory... categories) {
        return search(query, 1, categories);
    }

    /** GET api/search.php: a page of the search in the categories (e.g. the wiki by title). */
    public static Observable<com.zenderia.app.totalsearch.SearchResult> search(String query, int page,
            com.zenderia.app.totalsearch.SearchResult.SearchCategory... categories) {
        // keyword and page go first. The loop then adds one repeated category parameter per
        // argument, lowercased with Locale.ROOT so the names don't change with the device language
        // (GALLERY always becomes gallery). With no categories, no category parameter is sent.
        return get("search.php").configureParams(add -> {
            add.invoke("keyword", query);
            add.invoke("page", String.valueOf(page));
            for (com.zenderia.app.totalsearch.SearchResult.SearchCategory category : categories) {
                add.invoke("category", category.name().toLowerCase(java.util.Locale.ROOT));
            }
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.totalsearch.SearchResult.class));
    }

    /** GET api/search_post.php: a page of the posts whose text has the keyword, newest or best first. */
    public static Observable<com.zenderia.app.totalsearch.SearchResult> searchPosts(String query, int page,
            com.zenderia.app.totalsearch.SearchResult.SearchCategoryType category,
            com.zenderia.app.totalsearch.SearchResult.SearchSort sort) {
        // category and sort are single enum values here, lowercased in the same locale-independent
        // way as in search.
        return get("search_post.php").configureParams(add -> {
            add.invoke("keyword", query);
            add.invoke("page", String.valueOf(page));
            add.invoke("category", category.name().toLowerCase(java.util.Locale.ROOT));
            add.invoke("sort", sort.name().toLowerCase(java.util.Locale.ROOT));
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.totalsearch.SearchResult.class));
    }

    /** GET api/live_rank.php: the searches ranked now in a category. */
    public static Observable<List<com.zenderia.app.totalsearch.LiveRankItem>> fetchLiveRank(String keyword,
            com.zenderia.app.totalsearch.SearchResult.RankCategory category) {
        // keyword and the rank category are the only parameters; the array answer is wrapped as a
        // fixed-size list like the ranking lists.
        return get("live_rank.php").configureParams(add -> {
            add.invoke("keyword", keyword);
            add.invoke("category", category.name().toLowerCase(java.util.Locale.ROOT));
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.totalsearch.LiveRankItem[].class).map(java.util.Arrays::asList));
    }

    /**
     * GET api/gallery_all.php: the directory's categories with their galleries, stored in place of
     * the ones kept (realm ArchiveFolder with its ArchiveFolderItem children).
     */
    public static Observable<List<com.zenderia.app.realm.ArchiveFolder>> getApiService() {
        // The directory's array answer is stored before it is emitted, inside the map step, so the
        // Realm write runs on whatever thread delivers the response.
        return get("gallery_all.php").execute(body -> request(body, com.zenderia.app.realm.ArchiveFolder[].class)
                .map(categories -> {
                    // try-with-resources closes the Realm instance after the write, so no instance
                    // is left open on that thread.
                    try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
                        // executeTransaction makes the swap atomic: items are deleted before their
                        // folders, then the new folders are copied in with their children. If any
                        // step throws, the transaction is cancelled, the old rows stay, and the
                        // exception becomes the Observable's error.
                        realm.executeTransaction(r -> {
                            r.where(com.zenderia.app.realm.ArchiveFolderItem.class).findAll().deleteAllFromRealm();
                            r.where(com.zenderia.app.realm.ArchiveFolder.class).findAll().deleteAllFromRealm();
                            r.copyToRealmOrUpdate(java.util.Arrays.asList(categories));
                        });
                    }
                    // The emitted list holds the parsed, unmanaged objects rather than the copies
                    // Realm made, so it stays readable after the Realm above is closed.
                    return java.util.Arrays.asList(categories);
                }));
    }

    // == read: a post with its replies, likes, manager actions and the gallery's other posts
    // == (view.php, view_img.php, comment.php, comment_delete.php, recommend.php, post_action.php,
    // == head_change.php, gall_posts.php; the writer's gallog is gallog.php)

    /** GET api/view.php: the post (its view_info, with the body as "memo"). */
    public static Observable<com.zenderia.app.model.PostInfo> fetchPost(String galleryId, int postNo) {
        // The post lives inside the response's info; a response without one becomes the generic
        // failed_access_server2 error instead of emitting null.
        return get("view.php").configureParams(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.PostReadResponse.class)
                .flatMap(response -> response.getInfo() == null
                        ? Observable.<com.zenderia.app.model.PostInfo>error(new MessageException(R.string.failed_access_server2))
                        : Observable.just(response.getInfo())));
    }

    /** GET api/view_img.php: the post's images at their original size. */
    public static Observable<List<com.zenderia.app.model.PostImage>> fetchImages(String galleryId, int postNo) {
        return get("view_img.php").configureParams(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            return Unit.INSTANCE;
        }).execute(body -> {
            try {
                // The list is parsed directly with gson and a TypeToken, because the generic
                // List<PostImage> type cannot be passed as a Class to request(json, type). This
                // skips that method's null and Result checks, so a null result is replaced by an
                // empty list here, and parse exceptions still go to ErrorMatcher.
                List<com.zenderia.app.model.PostImage> images = gson.fromJson(body,
                        new com.google.gson.reflect.TypeToken<List<com.zenderia.app.model.PostImage>>() { }.getType());
                return Observable.just(images == null ? java.util.Collections.<com.zenderia.app.model.PostImage>emptyList() : images);
            } catch (Exception e) {
                return ErrorMatcher.match(body, e);
            }
        });
    }

    /** GET api/comment.php: one page of the post's replies in the order asked (page 0: the first). */
    public static Observable<com.zenderia.app.response.CommentListResponse> requestComments(com.zenderia.app.model.PostInfo post, int count,
            int page, com.zenderia.app.type.ReplySort sort) {
        // page is sent as re_page, and the sort's name is lowercased with Locale.ENGLISH. After
        // parsing, only a result of exactly "false" fails, with an IOException holding the
        // server's cause; any other result, null included, lets the response through.
        return get("comment.php").configureParams(add -> {
            add.invoke("id", post.getGalleryId());
            add.invoke("no", String.valueOf(post.getPostNumber()));
            add.invoke("re_page", String.valueOf(page));
            add.invoke("sort", sort.name().toLowerCase(java.util.Locale.ENGLISH));
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.response.CommentListResponse.class)
                .flatMap(response -> "false".equals(response.getResult())
                        ? Observable.<com.zenderia.app.response.CommentListResponse>error(new IOException(response.getCause()))
                        : Observable.just(response)));
    }

    /** POST api/comment_delete.php: deletes the reply; a guest's reply needs its password. */
    public static Observable<BaseResponse> deleteReply(com.zenderia.app.model.PostInfo post, int replyNo, String password) {
        return post("comment_delete.php").addFormField(add -> {
            add.invoke("id", post.getGalleryId());
            add.invoke("no", String.valueOf(post.getPostNumber()));
            add.invoke("comment_no", String.valueOf(replyNo));
            // A null password is sent as an empty password field, so the field is present for
            // members' replies as well.
            add.invoke("password", password == null ? "" : password);
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/recommend.php: likes (or dislikes) the post, once each per reader. */
    public static Observable<com.zenderia.app.model.LikeResult> like(boolean like, String galleryId, int postNo) {
        // Without a captcha code, no code or md5 field is sent.
        return like(like, galleryId, postNo, null, null);
    }

    /** The same with the guest's captcha: the md5 of the image shown and the code typed. */
    public static Observable<com.zenderia.app.model.LikeResult> like(boolean like, String galleryId, int postNo, String md5, String code) {
        // LikeResult is checked here by its own isResult flag: false becomes the generic error
        // when its cause is blank, and otherwise an IOException with the cause. This is the same
        // rule request(json, type) applies to Result models.
        return post("recommend.php").addFormField(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            // The like flag picks the type value: true sends recommend, false sends nonrecommend.
            add.invoke("type", like ? "recommend" : "nonrecommend");
            // The captcha fields depend on code alone: an md5 without a code is not sent, and a
            // code without an md5 goes with an empty md5.
            if (code != null) {
                add.invoke("code", code);
                add.invoke("md5", md5 == null ? "" : md5);
            }
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.LikeResult.class)
                .flatMap(result -> result.isResult() ? Observable.just(result)
                        : Observable.<com.zenderia.app.model.LikeResult>error(ErrorMatcher.isBlank(result.getCause())
                        ? new MessageException(R.string.failed_access_server2) : new IOException(result.getCause()))));
    }

    /** The writer's gallog (their page of posts), opened in the browser. */
    public static String gallogUrl(String userId) {
        // A null user id leaves the user_id value empty; otherwise the id is appended as given.
        return AppBaseUrl.INSTANCE.invoke() + "api/gallog.php?user_id=" + (userId == null ? "" : userId);
    }

    /** POST api/post_action.php: a manager's "notice" or "recommend" toggle on the post. */
    public static Observable<BaseResponse> postAction(String galleryId, int postNo, String action) {
        return post("post_action.php").addFormField(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            // The action text is sent unchanged, for example "notice".
            add.invoke("action", action);
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/head_change.php: a manager moves the post under another head. */
    public static Observable<BaseResponse> changeHead(String galleryId, int postNo, com.zenderia.app.response.PostHead head) {
        return post("head_change.php").addFormField(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            // A null head sends an empty head field; otherwise the head's id goes as decimal text.
            add.invoke("head", head == null ? "" : String.valueOf(head.getId()));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** GET api/gall_posts.php: the gallery's latest posts under the label shown; 404 for a gallery that isn't there. */
    public static Observable<com.zenderia.app.model.GalleryPosts> fetchPosts(String galleryId, String label) {
        // Only the gallery id is sent; label never reaches the server and is carried into the
        // GalleryPosts together with the parsed items.
        return get("gall_posts.php").configureParams(add -> {
            add.invoke("id", galleryId);
            return Unit.INSTANCE;
        }).execute(body -> {
            try {
                // Parsed straight to List<GallerySummary> with gson, as in fetchImages. A null
                // result becomes a new ArrayList, so GalleryPosts always gets a mutable list, and
                // parse exceptions go to ErrorMatcher.
                List<com.zenderia.app.model.GallerySummary> items = gson.fromJson(body,
                        new com.google.gson.reflect.TypeToken<List<com.zenderia.app.model.GallerySummary>>() { }.getType());
                return Observable.just(new com.zenderia.app.model.GalleryPosts(galleryId, label,
                        items == null ? new java.util.ArrayList<>() : items));
            } catch (Exception e) {
                return ErrorMatcher.match(body, e);
            }
        });
    }

    // == list: a gallery's posts and the search in them, api/gall_list.php

    /** GET api/gall_list.php: page (from 1, 30 posts) of the gallery's list of the head (null: all) and type, without notices when hideNotice. */
    public static Observable<PostListResponse> getPosts(String galleryId, int page, PostHead head, PostType type, boolean hideNotice) {
        // The plain list is the search call with no search type, text or page token, so none of
        // the search parameters are added.
        return searchPosts(galleryId, page, null, null, null, head, type, hideNotice);
    }

    /**
     * GET api/gall_list.php with the search: the posts whose text of the SearchType holds the text, from the page
     * token on (null: the newest posts); the gallery info gives the next token and the page count.
     */
    public static Observable<PostListResponse> searchPosts(String galleryId, int page, SearchType searchType, String text, String pageToken,
                                                           PostHead head, PostType type, boolean hideNotice) {
        // After parsing, a result of exactly "false" becomes an IOException with the server's
        // cause; any other result passes the response through.
        return get("gall_list.php").configureParams(add -> {
            add.invoke("id", galleryId);
            add.invoke("page", String.valueOf(page));
            // The search type is only sent together with a text; a text with a null search type
            // searches with SearchType.ALL's value.
            if (text != null) {
                add.invoke("s_type", searchType == null ? SearchType.ALL.getValue() : searchType.getValue());
                add.invoke("serval", text);
            }
            // A token is sent as search_pos to continue a search from where the previous answer
            // left off; a null token sends none.
            if (pageToken != null) {
                add.invoke("search_pos", pageToken);
            }
            if (head != null) {
                add.invoke("headid", String.valueOf(head.getId()));
            }
            // Only RECOMMENDED and NOTICE add a flag; any other type, null included, asks for the
            // unfiltered list. Example: text "cat" with no search type, head id 3, PostType
            // RECOMMENDED and hideNotice send id, page, s_type with ALL's value, serval=cat,
            // headid=3, recommend=1 and hide_notice=1.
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

    // == start: the main screen's gallery ranking (main/view/CrowdView), major and minor galleries

    /** GET api/major_ranking.php: the major galleries by rank. */
    public static Observable<List<MajorRanking>> requestMajorRankings() {
        // Same array-to-fixed-size-list wrapping as the minor ranking.
        return get("major_ranking.php").execute(body -> request(body, MajorRanking[].class).map(Arrays::asList));
    }


    // == post actions and replies: post_delete.php, post_modify.php, report.php, hit.php,
    // == comment_write.php (text, DC-con and voice replies), comment_view.php, dccon_detail.php;
    // == the captcha image is captcha.php

    /** The post's address, as the browser and the clipboard get it. */
    public static String postUrl(String galleryId, int postNo) {
        // Built by plain concatenation; gallery "abc" and post 12 give the base URL followed by
        // api/view.php?id=abc&no=12.
        return AppBaseUrl.INSTANCE.invoke() + "api/view.php?id=" + galleryId + "&no=" + postNo;
    }

    /** POST api/post_delete.php: deletes the post; a guest's post needs its password. */
    public static Observable<BaseResponse> deletePost(String galleryId, int postNo, String password) {
        return post("post_delete.php").addFormField(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            // A null password goes as an empty field, as in deleteReply.
            add.invoke("password", password == null ? "" : password);
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/post_modify.php: what the write screen needs to modify the post (the password checked). */
    public static Observable<com.zenderia.app.model.PostModify> modifyInfo(com.zenderia.app.model.PostInfo post, String password) {
        // Gallery and number come from the PostInfo, and a null password is sent empty, as in the
        // delete calls.
        return post("post_modify.php").addFormField(add -> {
            add.invoke("id", post.getGalleryId());
            add.invoke("no", String.valueOf(post.getPostNumber()));
            add.invoke("password", password == null ? "" : password);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.PostModify.class));
    }

    /** POST api/report.php: reports the post to the gallery's managers. */
    public static Observable<BaseResponse> reportPost(String galleryId, int postNo) {
        return post("report.php").addFormField(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/hit.php: recommends the post to the "hit" gallery, once per reader. */
    public static Observable<BaseResponse> hitPost(String galleryId, int postNo) {
        return post("hit.php").addFormField(add -> {
            add.invoke("id", galleryId);
            add.invoke("no", String.valueOf(postNo));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** GET api/captcha.php: the captcha image for the md5 the app made (a new code each md5). */
    public static String captchaUrl(com.zenderia.app.type.CaptchaType type, String key, boolean required, String md5) {
        // Every null part becomes empty text rather than the word null, the type goes as its
        // lowercased name, and required goes as 1 or 0. Example: key "k", required true and md5
        // "m" give id=k&required=1&md5=m after the type.
        return AppBaseUrl.INSTANCE.invoke() + "api/captcha.php?type=" + (type == null ? "" : type.name().toLowerCase(java.util.Locale.ENGLISH))
                + "&id=" + (key == null ? "" : key) + "&required=" + (required ? 1 : 0) + "&md5=" + (md5 == null ? "" : md5);
    }

    /** The reply's fields: its post, mode (write, reply under, modify), guest name and password, captcha. */
    private static void replyFields(kotlin.jvm.functions.Function2<? super String, ? super String, Unit> add,
            com.zenderia.app.download.DownloadRequest request) {
        // The reply's fields are read from DownloadRequest getters: getModel() gives the post,
        // getReader() the mode (null means ReplyMode.WRITE's code), and getHandler() the reply
        // whose number goes as comment_no.
        com.zenderia.app.model.PostInfo post = request.getModel();
        add.invoke("id", post.getGalleryId());
        add.invoke("no", String.valueOf(post.getPostNumber()));
        add.invoke("mode", request.getReader() == null ? com.zenderia.app.read.ReplyMode.WRITE.getCode() : request.getReader().getCode());
        if (request.getHandler() != null) {
            add.invoke("comment_no", String.valueOf(request.getHandler().getReplyNumberValue()));
        }
        // getUrl() goes as the guest name and getReferer() as its password, both only when
        // getUrl() is not null; a missing referer then sends an empty password.
        if (request.getUrl() != null) {
            add.invoke("name", request.getUrl());
            add.invoke("password", request.getReferer() == null ? "" : request.getReferer());
        }
        // getSubtitle() is the captcha code and getTitle() its md5; neither is sent without a
        // code, and a code without an md5 sends an empty one.
        if (request.getSubtitle() != null) {
            add.invoke("md5", request.getTitle() == null ? "" : request.getTitle());
            add.invoke("code", request.getSubtitle());
        }
    }

    /** POST api/comment_write.php: a text reply (its text in the footer). */
    public static Observable<BaseResponse> writeReply(com.zenderia.app.download.DownloadRequest request) {
        return post("comment_write.php").addFormField(add -> {
            replyFields(add, request);
            // Text replies take their memo from getFooter(); null sends an empty memo.
            add.invoke("memo", request.getFooter() == null ? "" : request.getFooter());
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/comment_write.php: a DC-con reply (the DC-con's image tag in the message, its detail index). */
    public static Observable<BaseResponse> execute(com.zenderia.app.download.DownloadRequest request) {
        return post("comment_write.php").addFormField(add -> {
            replyFields(add, request);
            // The DC-con reply's memo comes from getMessage() rather than the footer, and
            // getRetryCount() is sent as detail_idx.
            add.invoke("memo", request.getMessage() == null ? "" : request.getMessage());
            add.invoke("detail_idx", String.valueOf(request.getRetryCount()));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** POST api/comment_write.php: a voice reply, the recording uploaded with its subject. */
    public static Observable<BaseResponse> writeVoiceReply(com.zenderia.app.download.DownloadRequest request) {
        return post("comment_write.php").addFormField(add -> {
            replyFields(add, request);
            add.invoke("memo", request.getFooter() == null ? "" : request.getFooter());
            return Unit.INSTANCE;
        }).addEncodedFormField(add -> {
            // With no cache file, only the text fields are sent. Otherwise the file goes as the
            // voice part under its own name, typed audio/mp4. OkHttp reads the file when the body
            // is written, so it must still exist when the request is sent.
            java.io.File file = request.getCacheFile();
            if (file != null) {
                add.invoke("voice", file.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("audio/mp4"), file));
            }
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** GET api/dccon_detail.php: the picked DC-con's image tag, which its reply carries. */
    public static Observable<com.zenderia.app.model.ImageResult> fetchDetail(com.zenderia.app.model.DetailItem item) {
        return get("dccon_detail.php").configureParams(add -> {
            // detail_idx is the picked item's detail index, as decimal text.
            add.invoke("detail_idx", String.valueOf(item.getDetailIdx()));
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.ImageResult.class));
    }

    /** POST api/comment_view.php: a reply's text to modify it (a guest's reply with its password). */
    public static Observable<com.zenderia.app.response.MemoResponse> readPost(com.zenderia.app.model.PostInfo post,
            com.zenderia.app.response.ReplyItem reply, String password) {
        // Unlike requestComments, only a result of exactly "true" passes here: false, null or any
        // other value becomes an IOException with the cause.
        return post("comment_view.php").addFormField(add -> {
            add.invoke("id", post.getGalleryId());
            add.invoke("no", String.valueOf(post.getPostNumber()));
            add.invoke("comment_no", String.valueOf(reply.getReplyNumberValue()));
            add.invoke("password", password == null ? "" : password);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.response.MemoResponse.class)
                .flatMap(response -> "true".equals(response.getResult()) ? Observable.just(response)
                        : Observable.<com.zenderia.app.response.MemoResponse>error(new IOException(response.getCause()))));
    }


    // == DC-con: my packages, the picker's packages, a package's detail and its purchase
    // == (dccon_list.php, dccon_save.php, dccon_packages.php, dccon_package.php, dccon_buy.php)

    /** GET api/dccon_list.php: the logged-in user's packages, those in use (in their order) and the others. */
    public static Observable<com.zenderia.app.response.ListStatusResponse> getDcconList() {
        return get("dccon_list.php").execute(body -> request(body, com.zenderia.app.response.ListStatusResponse.class));
    }

    /** POST api/dccon_save.php: the packages in use, in this order (package indices); the others are put out of use. */
    public static Observable<BaseResponse> saveDccons(String[] packageIdxs) {
        return post("dccon_save.php").addFormField(add -> {
            // The indices are joined by commas in the given order; ["3", "7"] sends "3,7".
            add.invoke("package_idx", String.join(",", packageIdxs));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /** GET api/dccon_packages.php: the packages in use, as the picker's tabs, each with its DC-cons. */
    public static Observable<com.zenderia.app.model.PackageResponse> getPackages() {
        // The picker's packages pass only on a result of exactly "true"; anything else fails
        // through dcconFailure with the cause.
        return get("dccon_packages.php").execute(body -> request(body, com.zenderia.app.model.PackageResponse.class)
                .flatMap(response -> "true".equals(response.getResult()) ? Observable.just(response)
                        : Observable.<com.zenderia.app.model.PackageResponse>error(dcconFailure(response.getCause()))));
    }

    /** GET api/dccon_package.php: the package of a DC-con (by its detail index) or of a package index, with its DC-cons. */
    public static Observable<com.zenderia.app.model.DcConBuyLayer> getDcconDetail(String idx) {
        // The package answer is checked by its own isResult flag and fails through dcconFailure
        // when that flag is false.
        return get("dccon_package.php").configureParams(add -> {
            add.invoke("idx", idx);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.DcConBuyLayer.class)
                .flatMap(layer -> layer.isResult() ? Observable.just(layer)
                        : Observable.<com.zenderia.app.model.DcConBuyLayer>error(dcconFailure(layer.getCause()))));
    }

    /** POST api/dccon_buy.php: buys the package for the logged-in user; refused unless it was paid for. */
    public static Observable<BaseResponse> buyDccon(String packageIdx) {
        return post("dccon_buy.php").addFormField(add -> {
            add.invoke("package_idx", packageIdx);
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    /**
     * Same rule as request(json, type) uses for Result models: a blank cause gives the generic
     * failed_access_server2 message, and any other cause becomes the IOException's text.
     */
    private static Exception dcconFailure(String cause) {
        return ErrorMatcher.isBlank(cause) ? new MessageException(R.string.failed_access_server2) : new IOException(cause);
    }


    // == YouTube search: the YouTube Data API's search, an outside service at the address
    // == of the setting "zenderia.youtube" (by default the API's own, youtube/v3/search)

    /**
     * GET search: a page of the videos found for the text, the first page for a null token. A
     * refusal fails with the message of its error (YoutubeSearchResult.parseErrorMessage).
     */
    public static Observable<com.zenderia.app.youtube.YoutubeSearchResult> searchYoutube(String text, String pageToken) {
        // The URL getter reads the zenderia.youtube system property each time the builder asks for
        // its URL, falling back to the API's own address, and search is appended as the path.
        return request().setUrlGetter(() -> System.getProperty("zenderia.youtube", "https://www.googleapis.com/youtube/v3/")).configureUrl(add -> {
            add.invoke("search");
            return Unit.INSTANCE;
        }).configureParams(add -> {
            // Each call asks for up to 20 videos with their snippet; the page token selects the
            // next page, and the key comes from ToastUtils.getDeveloperKey().
            add.invoke("part", "snippet");
            add.invoke("type", "video");
            add.invoke("maxResults", "20");
            add.invoke("q", text);
            add.invoke("pageToken", pageToken);
            add.invoke("key", ToastUtils.getDeveloperKey());
            return Unit.INSTANCE;
        }).setFailConvert(com.zenderia.app.youtube.YoutubeSearchResult::parseErrorMessage)
                .execute(body -> request(body, com.zenderia.app.youtube.YoutubeSearchResult.class));
    }


    // == ads: the ad settings (ad_setting.php), the script ads (ad_script.php) and the search
    // == ads of a keyword (search_ad.php)

    private static Observable<com.zenderia.app.model.AdSettings2> adSetting;
    /**
     * Together with adSetting above, this field holds a shared cached call. Both fields are only
     * read and written under the Apis class lock, by the synchronized methods and by their error
     * handlers.
     */
    private static Observable<com.zenderia.app.model.AdScripts> adScript;

    /** GET api/ad_setting.php: which ads each place shows; asked once and kept, asked again after a failure. */
    public static synchronized Observable<com.zenderia.app.model.AdSettings2> cachedAdSetting() {
        // The first caller builds the call. cache() runs it once, on its first subscriber, and
        // replays the same settings or error to every later subscriber, so all places share one
        // request.
        if (adSetting == null) {
            Observable<com.zenderia.app.model.AdSettings2> call = get("ad_setting.php")
                    .execute(body -> request(body, com.zenderia.app.model.AdSettings2.class)).cache();
            // The stored Observable is the cached call wrapped with doOnError. When the call
            // fails, the field is cleared under the same class lock the synchronized method holds,
            // so the next caller builds a fresh call while current subscribers still receive the
            // error.
            adSetting = call.doOnError(e -> {
                synchronized (Apis.class) {
                    adSetting = null;
                }
            });
        }
        return adSetting;
    }

    /** GET api/ad_setting.php as the read screen's image ads read it. */
    public static Observable<com.zenderia.app.model.AdSettingResult> getAdSetting() {
        // Not cached: every call makes a new request and reads the same answer as AdSettingResult.
        return get("ad_setting.php").execute(body -> request(body, com.zenderia.app.model.AdSettingResult.class));
    }

    /** GET api/ad_script.php: the script ads of every ad port; asked once and kept, asked again after a failure. */
    public static synchronized Observable<com.zenderia.app.model.AdScripts> cachedAdScript() {
        // Same build-once, cache and clear-on-error scheme as cachedAdSetting, here for the script
        // ads.
        if (adScript == null) {
            Observable<com.zenderia.app.model.AdScripts> call = get("ad_script.php")
                    .execute(body -> request(body, com.zenderia.app.model.AdScripts.class)).cache();
            adScript = call.doOnError(e -> {
                synchronized (Apis.class) {
                    adScript = null;
                }
            });
        }
        return adScript;
    }

    /** GET api/search_ad.php: the search ads of a keyword (in a gallery, when one is given). */
    public static Observable<List<com.zenderia.app.model.SearchAdLine>> getSearchAds(String galleryId, String keyword) {
        return get("search_ad.php").configureParams(add -> {
            // A null gallery id or keyword is sent as an empty value, so both parameters are
            // always present; a response without ads emits a new empty list rather than null.
            add.invoke("id", galleryId == null ? "" : galleryId);
            add.invoke("keyword", keyword == null ? "" : keyword);
            return Unit.INSTANCE;
        }).execute(body -> request(body, com.zenderia.app.model.SearchAdResponse.class)
                .map(response -> response.getAds() == null
                        ? new java.util.ArrayList<com.zenderia.app.model.SearchAdLine>() : response.getAds()));
    }


    // == write: a new post and a modified one, api/write.php and api/write_modify.php (multipart with the pictures)

    /** POST api/write.php: the new post of the request; the answer's cause is its number. */
    public static Observable<BaseResponse> writePost(com.zenderia.app.model.PostWriteRequest request) {
        // Passing 0 as the post number leaves the no field out, which is what separates a new post
        // from a modification in sendPost.
        return sendPost("write.php", request, 0);
    }

    /** POST api/write_modify.php: the post's new subject, head and body, with the password it was opened with. */
    public static Observable<BaseResponse> modifyPost(com.zenderia.app.model.PostWriteRequest request, int postNo) {
        return sendPost("write_modify.php", request, postNo);
    }

    /** POST api/write_voice.php: a recording for the post being written; the answer's cause is its player's address. */
    public static Observable<BaseResponse> uploadVoice(java.io.File record) {
        return post("write_voice.php").addEncodedFormField(add -> {
            // The recording goes as the voice file part under its own file name, typed audio/mp4;
            // the file is read when the body is written.
            add.invoke("voice", record.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("audio/mp4"), record));
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    private static Observable<BaseResponse> sendPost(String name, com.zenderia.app.model.PostWriteRequest request, int postNo) {
        // The write and modify calls share this form: id, subject and memo are always sent, while
        // no goes only for a post number above 0.
        return post(name).addFormField(add -> {
            add.invoke("id", request.getGalleryId());
            if (postNo > 0) {
                add.invoke("no", String.valueOf(postNo));
            }
            add.invoke("subject", request.getTitle());
            add.invoke("memo", request.getContent());
            // Guest name, password and head are each added only when set; a head goes as its id
            // under headtext.
            if (request.getNickname() != null) {
                add.invoke("name", request.getNickname());
            }
            if (request.getPassword() != null) {
                add.invoke("password", request.getPassword());
            }
            if (request.getHead() != null) {
                add.invoke("headtext", String.valueOf(request.getHead().getId()));
            }
            // As in the other captcha calls, the md5 goes only with a code and is empty when the
            // code has no md5.
            if (request.getCaptcha() != null) {
                add.invoke("code", request.getCaptcha());
                add.invoke("md5", request.getCaptchaMd5() == null ? "" : request.getCaptchaMd5());
            }
            return Unit.INSTANCE;
        }).addEncodedFormField(add -> {
            // Each upload part becomes a file field under its part name and the file's name, with
            // the media type from the part; a null upload list sends only the text fields.
            if (request.getUploads() != null) {
                for (com.zenderia.app.http.upload.UploadPart part : request.getUploads()) {
                    add.invoke(part.getName(), part.getFile().getName(),
                            okhttp3.RequestBody.create(okhttp3.MediaType.parse(part.getMediaType()), part.getFile()));
                }
            }
            return Unit.INSTANCE;
        }).execute(body -> request(body, BaseResponse.class));
    }

    // == recent and favourites: util/UriBuilderMapper's step. The app's calls have no
    // == common query parameters; what every call shares is its start (base URL and "api"), set here
    // == on an android Uri.Builder as get() and post() set it on theirs. No request of the app uses it.

    /** Sets the base URL's scheme, host and path, then "api", on the builder; the call's name follows. */
    public static void configureBuilder(android.net.Uri.Builder builder) {
        // Copies the scheme, encoded authority and encoded path from the parsed base URL onto the
        // builder, replacing any it had. appendPath then adds api as one encoded segment, and the
        // caller appends the call's name after it.
        android.net.Uri base = android.net.Uri.parse(AppBaseUrl.INSTANCE.invoke());
        builder.scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).encodedPath(base.getEncodedPath()).appendPath("api");
    }
}
