/*
 * Models the launch status response and turns a raw response body into an Rx Observable of it.
 * parse deserializes the body with the shared Gson instance. It emits the status only when result
 * is true and date is non-empty. Otherwise it emits a MessageException carrying the
 * failed_app_launch message and the server's cause. Parse exceptions and a null parse result both
 * go to ErrorMatcher along with the body.
 */
package com.zenderia.app.model;

import com.zenderia.app.R;
import com.zenderia.app.http.MessageException;
import com.zenderia.app.json.JsonConverter;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.ErrorMatcher;
import com.zenderia.app.helper.text.StringUtils;
import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class AppStatus {
    @SerializedName("result")
    private boolean result;
    @SerializedName("cause")
    private String cause;
    @SerializedName("date")
    private String date;
    @SerializedName("notice")
    private boolean notice;
    @SerializedName("notice_update")
    private boolean noticeUpdate;
    @SerializedName("ver")
    private String version;
    @SerializedName("gall_id")
    private String galleryId;

    public String getCause() {
        return cause;
    }

    public String getDate() {
        return date;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public String getVersion() {
        return version;
    }

    public boolean getNotice() {
        return notice;
    }

    public boolean getResult() {
        return result;
    }

    public boolean getNoticeUpdate() {
        return noticeUpdate;
    }

    public static Observable<AppStatus> parse(String body) {
        try {
            AppStatus status = JsonConverter.Parsers.fromJson(Apis.gson, body, AppStatus.class);

            if (status != null) {
                // Either condition fails the launch. A true result without a date is rejected, and
                // so is a false result that has a date.
                if (StringUtils.isEmpty(status.getDate()) || !status.getResult()) {
                    return Observable.error(new MessageException(R.string.failed_app_launch, status.getCause()));
                }

                return Observable.just(status);
            }
        } catch (Exception e) {
            // Any exception thrown while parsing is handed to ErrorMatcher with the raw body, and
            // ErrorMatcher decides which Observable is returned.
            return ErrorMatcher.match(body, e);
        }

        // Reached only when the parser returns null instead of throwing. ErrorMatcher still
        // receives the body, with "-" as the cause.
        return ErrorMatcher.match(body, new MessageException(R.string.failed_app_launch, "-"));
    }
}
