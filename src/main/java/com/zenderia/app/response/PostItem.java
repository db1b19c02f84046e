/*
 * Holds one row of a gallery's post list. Gson fills it from the server's keys, or the list builds
 * it itself as a page header or the More footer, which then carries only viewType and page. The
 * row crosses Android components as a Parcel, so writeToParcel and the Parcel constructor must
 * list the fields in one order. The five row marks travel together as one boolean array, and page
 * and viewType come last.
 */
package com.zenderia.app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.util.GsonRule;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a gallery's post list ("gall_list"): number, subject, writer, counts and the marks
 * the row shows (notice, best, recommended, image, voice).
 */
public class PostItem implements Parcelable {

    public static final Parcelable.Creator<PostItem> CREATOR = new PostItemCreator();

    @SerializedName("no")
    private int postNo;
    @SerializedName("subject")
    private String subject;
    @SerializedName("headtext")
    private String subjectPrefix;
    @SerializedName("subject_suffix")
    private String subjectSuffix;
    @SerializedName("name")
    private String name;
    @SerializedName("user_id")
    private String userId;
    /** 0 a guest's post, else a member's. */
    @SerializedName("member_icon")
    private int memberType;
    @SerializedName("ip")
    private String ip;
    @SerializedName("date")
    private String date;
    @SerializedName("hit")
    private int hitCount;
    @SerializedName("recommend")
    private int recommendCount;
    @SerializedName("total_comment")
    private int commentCount;
    @SerializedName("total_voice")
    private int voiceCommentCount;
    @SerializedName("memo")
    private String content;
    @SerializedName("is_notice")
    private boolean notice;
    @SerializedName("is_best")
    private boolean best;
    @SerializedName("is_recommend")
    private boolean recommended;
    @SerializedName("img")
    private boolean image;
    @SerializedName("voice")
    private boolean voice;
    /** The list page the row came on; set by the list, not the server. */
    @GsonRule.Exclude
    private int page;
    /** 0 a post; a row the list adds: 1 and 2 a page's header (odd and even pages), 3 the More footer. */
    @GsonRule.Exclude
    private int viewType;

    /**
     * Every field starts at its default, so viewType 0 marks the row a post unless something sets
     * it.
     */
    public PostItem() {
    }

    /** A row the list adds: a page header or the More footer. */
    public PostItem(int viewType, int page) {
        // Leaves every post field at its default: PostItem(3, 2) is the More footer carrying page
        // 2, and its getSubject() is null.
        this.viewType = viewType;
        this.page = page;
    }

    public PostItem(Parcel in) {
        postNo = in.readInt();
        subject = in.readString();
        subjectPrefix = in.readString();
        subjectSuffix = in.readString();
        name = in.readString();
        userId = in.readString();
        memberType = in.readInt();
        ip = in.readString();
        date = in.readString();
        hitCount = in.readInt();
        recommendCount = in.readInt();
        commentCount = in.readInt();
        voiceCommentCount = in.readInt();
        content = in.readString();
        // The array length must be 5, the count writeToParcel writes; readBooleanArray fails on
        // another length. It fills the array in place, in the order notice, best, recommended,
        // image, voice, which must match the writer.
        boolean[] marks = new boolean[5];
        in.readBooleanArray(marks);
        notice = marks[0];
        best = marks[1];
        recommended = marks[2];
        image = marks[3];
        voice = marks[4];
        // page and viewType follow the marks, so a header or footer row keeps its kind after
        // parceling.
        page = in.readInt();
        viewType = in.readInt();
    }

    /**
     * getPostNo, getPostNumber and getNumber all return the same no value.
     */
    public int getPostNo() { return postNo; }
    public int getPostNumber() { return postNo; }
    public int getNumber() { return postNo; }
    public String getSubject() { return subject; }
    public String getSubjectPrefix() { return subjectPrefix; }
    public String getSubjectSuffix() { return subjectSuffix; }
    public String getName() { return name; }
    public String getUserId() { return userId; }
    public int getMemberType() { return memberType; }
    public String getIp() { return ip; }
    public String getDate() { return date; }
    public int getHitCount() { return hitCount; }
    public int getRecommendCount() { return recommendCount; }
    public int getCommentCount() { return commentCount; }
    public int getVoiceCommentCount() { return voiceCommentCount; }
    public String getContent() { return content; }
    public boolean isNotice() { return notice; }
    public int getPage() { return page; }
    /**
     * page is the only field that can change after construction.
     */
    public void setPage(int page) { this.page = page; }
    public int getViewType() { return viewType; }

    /**
     * These four marks are read through static helpers that take the row rather than through
     * instance getters; a null item throws NullPointerException.
     */
    public static boolean isBest(PostItem item) { return item.best; }
    public static boolean isRecommended(PostItem item) { return item.recommended; }
    public static boolean hasImage(PostItem item) { return item.image; }
    public static boolean hasVoice(PostItem item) { return item.voice; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(postNo);
        dest.writeString(subject);
        dest.writeString(subjectPrefix);
        dest.writeString(subjectSuffix);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeInt(memberType);
        dest.writeString(ip);
        dest.writeString(date);
        dest.writeInt(hitCount);
        dest.writeInt(recommendCount);
        dest.writeInt(commentCount);
        dest.writeInt(voiceCommentCount);
        dest.writeString(content);
        // Packs the five marks into one array, in the order the Parcel constructor unpacks them.
        dest.writeBooleanArray(new boolean[]{notice, best, recommended, image, voice});
        dest.writeInt(page);
        dest.writeInt(viewType);
    }
}
