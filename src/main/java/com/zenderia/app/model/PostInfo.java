/*
 * Holds a post's header parsed by Gson from view_info. Its getters read the fields as they are,
 * and a few setters let a screen change the like and notice states after the server answers. Vote
 * counts move in and out as one three-element array in the order likes, member likes, dislikes.
 * The static helpers in Companion, reached through the single Companion instance, test the
 * reader's like state and authorship without failing on a null post.
 */
package com.zenderia.app.model;

import com.zenderia.app.response.PostHead;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post's header as the server's "view_info" gives it: gallery, number, subject, writer, counts,
 * the reader's like state and the manager settings. Several screens name the same field
 * differently; those getters read the one field.
 */
public class PostInfo {

    /**
     * This is the one instance through which static callers reach the Companion helpers, and its
     * private constructor keeps it the only one.
     */
    public static final Companion Companion = new Companion();

    @SerializedName("gall_id")
    private String galleryId;
    @SerializedName("gall_name")
    private String galleryName;
    @SerializedName("no")
    private int postNo;
    @SerializedName("subject")
    private String subject;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("headtext")
    private String headText;
    @SerializedName("name")
    private String userName;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("ip")
    private String ip;
    @SerializedName("date")
    private String date;
    @SerializedName("hit")
    private int viewCount;
    @SerializedName("total_comment")
    private int commentCount;
    @SerializedName("recommend")
    private int recommendCount;
    @SerializedName("recommend_member")
    private int recommendMemberCount;
    @SerializedName("nonrecommend")
    private int nonRecommendCount;
    /** The reader's vote: "A" none yet, "U" liked, "D" disliked. */
    @SerializedName("recommend_state")
    private String likeState;
    @SerializedName("is_notice")
    private boolean noticeSet;
    @SerializedName("is_recommend")
    private boolean recommSet;
    /** The gallery's heads (categories), set by its managers. */
    @SerializedName("head_list")
    private List<PostHead> managers;
    @SerializedName("manager_ids")
    private List<String> managerIds;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("caption")
    private String caption;
    @SerializedName("caption_suffix")
    private String captionSuffix;
    /** "1" marks a post whose writer can't be matched to a login (e.g. written on the PC site). */
    @SerializedName("flag")
    private String flag;
    @SerializedName("restricted")
    private boolean restricted;
    @SerializedName("memo")
    private String content;
    /** The post is in a minor (user-made) gallery. */
    @SerializedName("is_minor")
    private boolean minor;
    /** "Y" when the reader has blocked the writer. */
    @SerializedName("blocked")
    private String blocked;
    /** 0 a guest's post, else a member's. */
    @SerializedName("member_icon")
    private int memberType;
    /** The captcha asked of guests: how many codes a reply and a like take, if any. */
    @SerializedName("reply_code_count")
    private Integer replyCodeCount;
    @SerializedName("recommend_code_count")
    private Integer recommendCodeCount;
    @SerializedName("code_required")
    private boolean required;
    /** The minor gallery's block length (days) its managers give a reply's writer. */
    @SerializedName("block_duration")
    private Integer duration;

    public String getGalleryId() { return galleryId; }
    public String getGalleryName() { return galleryName; }
    /**
     * These aliases read the same fields as getGalleryName, getPostNo, getSubject, getUserName,
     * getUserId and getCommentCount, so their values never differ from those getters.
     */
    public String getGallName() { return galleryName; }
    public int getPostNo() { return postNo; }
    public int getPostNumber() { return postNo; }
    public int getPostId() { return postNo; }
    public String getSubject() { return subject; }
    public String getTitle() { return subject; }
    public String getSubtitle() { return subtitle; }
    public String getHeadText() { return headText; }
    public String getUserName() { return userName; }
    public String getWriteUserName() { return userName; }
    public String getWriterName() { return userName; }
    public String getNickname() { return userName; }
    public String getNick() { return userName; }
    public String getName() { return userName; }
    public String getUserId() { return userId; }
    public String getAuthorId() { return userId; }
    public String getId() { return userId; }
    public String getBlocked() { return blocked; }
    public int getMemberType() { return memberType; }
    public String getIp() { return ip; }
    public String getDate() { return date; }
    public int getViewCount() { return viewCount; }
    public int getCommentCount() { return commentCount; }
    public int getCount() { return commentCount; }
    public int getReplyCount() { return commentCount; }
    public int getRecommendCount() { return recommendCount; }
    public String getLikeState() { return likeState; }
    public boolean isNoticeSet() { return noticeSet; }
    public boolean isRecommSet() { return recommSet; }
    public List<PostHead> getManagers() { return managers; }
    public List<String> getTags() { return tags; }
    public String getCaption() { return caption; }
    public String getCaptionSuffix() { return captionSuffix; }
    public String getFlag() { return flag; }
    public boolean isRestricted() { return restricted; }
    public String getContent() { return content; }
    public boolean isMinor() { return minor; }
    /**
     * The has methods tell a missing count from zero: the int getter reads a null count as 0, so a
     * caller that must know whether the server sent one checks has first.
     */
    public boolean hasReplyCodeCount() { return replyCodeCount != null; }
    public int getReplyCodeCount() { return replyCodeCount == null ? 0 : replyCodeCount; }
    public boolean hasRecommendCodeCount() { return recommendCodeCount != null; }
    public int getRecommendCodeCount() { return recommendCodeCount == null ? 0 : recommendCodeCount; }
    public boolean getRequired() { return required; }
    /**
     * Unlike the code counts, the duration is returned as it is and may be null when the answer
     * has none.
     */
    public Integer getDuration() { return duration; }

    public boolean isManagerOf(String userId) {
        // True only when both values are present and the manager id list holds the exact string; a
        // null id or a missing list gives false.
        return userId != null && managerIds != null && managerIds.contains(userId);
    }

    /** {likes, likes by members, dislikes}. */
    public int[] getVoteCounts() {
        // A new array is made on each call, so changing it does not touch the post; setVoteCounts
        // is the way to write counts back.
        return new int[]{recommendCount, recommendMemberCount, nonRecommendCount};
    }

    public int[] getLikeCounts() {
        return getVoteCounts();
    }

    /**
     * Needs at least three entries in the getVoteCounts order: a shorter array throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public void setVoteCounts(int[] counts) {
        recommendCount = counts[0];
        recommendMemberCount = counts[1];
        nonRecommendCount = counts[2];
    }

    public void setNoticeSet(boolean noticeSet) { this.noticeSet = noticeSet; }
    public void setRecommSet(boolean recommSet) { this.recommSet = recommSet; }
    /**
     * Only "U" counts as liked in isLiked, so setting "D" or "A" clears the liked state.
     */
    public void setLikeState(String likeState) { this.likeState = likeState; }

    public static boolean isLiked(PostInfo post) {
        // Delegates to the Companion instance so callers without it get the same null-safe test.
        return Companion.isLiked(post);
    }

    public static final class Companion {

        private Companion() {
        }

        /** The reader has liked the post. */
        public boolean isLiked(PostInfo post) {
            return post != null && "U".equals(post.likeState);
        }

        public boolean isWrittenBy(PostInfo post, String loginId) {
            // Compares the login id with the post's user id exactly; a null post, a null login id
            // or a post with no user id all give false.
            return post != null && loginId != null && loginId.equals(post.userId);
        }
    }
}
