/*
 * Holds one page of a reply list decoded by Gson: result and cause strings, the re_page marker,
 * page and comment totals, and the ReplyItem list. The getters at the end read the same fields as
 * getRePage, getCommentList and getTotalComment, so a list swapped in through setCommentList also
 * shows through getReplies.
 */
package com.zenderia.app.response;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class CommentListResponse {

  @SerializedName("result")
  @Nullable
  private String result;

  @SerializedName("re_page")
  @Nullable
  private String rePage;

  @SerializedName("cause")
  @Nullable
  private String cause;

  /**
   * Stays 0 when the key is absent, since Gson leaves an unmatched int field at its default.
   */
  @SerializedName("total_page")
  private int totalPage;

  @SerializedName("total_comment")
  private int totalComment;

  @SerializedName("comment_list")
  @Nullable
  private List<ReplyItem> commentList;

  @Nullable
  public final String getResult() {
    return this.result;
  }

  @Nullable
  public final String getRePage() {
    return this.rePage;
  }

  @Nullable
  public final String getCause() {
    return this.cause;
  }

  public final int getTotalPage() {
    return this.totalPage;
  }

  public final int getTotalComment() {
    return this.totalComment;
  }

  @Nullable
  public final List<ReplyItem> getCommentList() {
    return this.commentList;
  }

  public final void setCommentList(@Nullable List<ReplyItem> commentList) {
    this.commentList = commentList;
  }

  // The names the read screen's reply list reads.
  @Nullable
  public final String getCurrentPage() {
    return this.rePage;
  }

  @Nullable
  public final List<ReplyItem> getReplies() {
    return this.commentList;
  }

  public final int getTotalReplyCount() {
    return this.totalComment;
  }
}
