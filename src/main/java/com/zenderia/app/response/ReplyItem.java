/*
 * Models one reply in a reply list: Gson fills most fields from JSON keys such as name,
 * comment_memo and comment_no, while isBlocked and underCount carry GsonRule.Exclude and no key,
 * so their values come from the setters or constructors. equals, hashCode and toString each read
 * all eighteen fields, so changing isBlocked or underCount on an item held in a HashSet or used as
 * a map key changes its hash under it. compareTo reads only replyNumber, highest first, so two
 * different items sharing a number compare as 0 while equals says false, and a TreeSet would keep
 * just one of them.
 */
package com.zenderia.app.response;

import com.zenderia.app.util.GsonRule;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplyItem
    implements Comparable<ReplyItem> {

  @SerializedName("name")
  @Nullable
  private String name;

  /**
   * Stays null when user_id is absent; nothing here requires any field to be present, and equals
   * treats two null ids as equal.
   */
  @SerializedName("user_id")
  @Nullable
  private String userId;

  /**
   * Read from the member_icon key rather than a key named after the field, and left at 0 when that
   * key is missing.
   */
  @SerializedName("member_icon")
  private int memberType;

  @SerializedName("comment_memo")
  @Nullable
  private String memo;

  /**
   * Filled from the ipData key, whose casing differs from the snake_case keys around it, so
   * renaming either side breaks the mapping.
   */
  @SerializedName("ipData")
  @Nullable
  private String ip;

  /**
   * voice and dccon are independent optional strings; a reply can carry either, both or neither,
   * as nothing here ties them together.
   */
  @SerializedName("voice")
  @Nullable
  private String voiceUrl;

  @SerializedName("dccon")
  @Nullable
  private String dcConUrl;

  /**
   * Stored as the raw dccon_detail_idx text; nothing here parses it into a number.
   */
  @SerializedName("dccon_detail_idx")
  @Nullable
  private String dcConDetailIdx;

  /**
   * Key comment_no; compareTo looks at this field alone, so it decides the order of any sorted
   * reply list.
   */
  @SerializedName("comment_no")
  private int replyNumber;

  /**
   * Kept as the raw date_time text; no parsing happens here and ordering goes by replyNumber, not
   * by this value.
   */
  @SerializedName("date_time")
  @Nullable
  private String dateTime;

  @SerializedName("level")
  @Nullable
  private String level;

  /**
   * From under_step; isUnder, isUnderValue, isSubReply, isChild and isUnderReply all return this
   * one flag, so they always agree.
   */
  @SerializedName("under_step")
  private boolean isUnder;

  /**
   * Raw is_delete_flag text, also returned by getStatusText, which therefore gives null rather
   * than an empty string when the key is absent.
   */
  @SerializedName("is_delete_flag")
  @Nullable
  private String deleteFlag;

  /**
   * del_scope and commentDel_scope arrive as two separate flags; each is stored and compared on
   * its own, and neither is derived from the other.
   */
  @SerializedName("del_scope")
  private boolean scopeDelete;

  @SerializedName("commentDel_scope")
  private boolean scopeDelete2;

  @SerializedName("modify_scope")
  private boolean scopeModify;

  /**
   * Has no JSON key, so after decoding it is false until setBlocked, a constructor or copy gives
   * it a value.
   */
  @GsonRule.Exclude
  private boolean isBlocked;

  /**
   * Also written by setSubReplyCount, so setUnderCount and setSubReplyCount change the same count.
   */
  @GsonRule.Exclude
  private int underCount;

  /**
   * The accessors below neither validate nor copy, so a setter call on an item already stored in a
   * hashed collection changes what equals and hashCode report for it.
   */
  @Nullable
  public final String getName() {
    return this.name;
  }

  public final void setName(@Nullable String name) {
    this.name = name;
  }

  @Nullable
  public final String getUserId() {
    return this.userId;
  }

  public final void setUserId(@Nullable String userId) {
    this.userId = userId;
  }

  public final int getMemberType() {
    return this.memberType;
  }

  public final void setMemberType(int memberType) {
    this.memberType = memberType;
  }

  @Nullable
  public final String getMemo() {
    return this.memo;
  }

  public final void setMemo(@Nullable String memo) {
    this.memo = memo;
  }

  @Nullable
  public final String getIp() {
    return this.ip;
  }

  public final void setIp(@Nullable String ip) {
    this.ip = ip;
  }

  @Nullable
  public final String getVoiceUrl() {
    return this.voiceUrl;
  }

  public final void setVoiceUrl(@Nullable String voiceUrl) {
    this.voiceUrl = voiceUrl;
  }

  @Nullable
  public final String getDcConUrl() {
    return this.dcConUrl;
  }

  public final void setDcConUrl(@Nullable String dcConUrl) {
    this.dcConUrl = dcConUrl;
  }

  @Nullable
  public final String getDcConDetailIdx() {
    return this.dcConDetailIdx;
  }

  public final void setDcConDetailIdx(@Nullable String dcConDetailIdx) {
    this.dcConDetailIdx = dcConDetailIdx;
  }

  public final int getReplyNumber() {
    return this.replyNumber;
  }

  public final void setReplyNumber(int replyNumber) {
    this.replyNumber = replyNumber;
  }

  @Nullable
  public final String getDateTime() {
    return this.dateTime;
  }

  public final void setDateTime(@Nullable String dateTime) {
    this.dateTime = dateTime;
  }

  @Nullable
  public final String getLevel() {
    return this.level;
  }

  public final void setLevel(@Nullable String level) {
    this.level = level;
  }

  public final boolean isUnder() {
    return this.isUnder;
  }

  public final void setUnder(boolean isUnder) {
    this.isUnder = isUnder;
  }

  @Nullable
  public final String getDeleteFlag() {
    return this.deleteFlag;
  }

  public final void setDeleteFlag(@Nullable String deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public final boolean isScopeDelete() {
    return this.scopeDelete;
  }

  public final void setScopeDelete(boolean scopeDelete) {
    this.scopeDelete = scopeDelete;
  }

  public final boolean isScopeDelete2() {
    return this.scopeDelete2;
  }

  public final void setScopeDelete2(boolean scopeDelete2) {
    this.scopeDelete2 = scopeDelete2;
  }

  public final boolean isScopeModify() {
    return this.scopeModify;
  }

  public final void setScopeModify(boolean scopeModify) {
    this.scopeModify = scopeModify;
  }

  public final boolean isBlocked() {
    return this.isBlocked;
  }

  public final void setBlocked(boolean isBlocked) {
    this.isBlocked = isBlocked;
  }

  public final int getUnderCount() {
    return this.underCount;
  }

  public final void setUnderCount(int underCount) {
    this.underCount = underCount;
  }

  /**
   * component1 to component18 return the fields in constructor order, letting Kotlin destructuring
   * read them by position; inserting a field shifts every later number.
   */
  @Nullable
  public final String component1() {
    return this.name;
  }

  @Nullable
  public final String component2() {
    return this.userId;
  }

  public final int component3() {
    return this.memberType;
  }

  @Nullable
  public final String component4() {
    return this.memo;
  }

  @Nullable
  public final String component5() {
    return this.ip;
  }

  @Nullable
  public final String component6() {
    return this.voiceUrl;
  }

  @Nullable
  public final String component7() {
    return this.dcConUrl;
  }

  @Nullable
  public final String component8() {
    return this.dcConDetailIdx;
  }

  public final int component9() {
    return this.replyNumber;
  }

  @Nullable
  public final String component10() {
    return this.dateTime;
  }

  @Nullable
  public final String component11() {
    return this.level;
  }

  public final boolean component12() {
    return this.isUnder;
  }

  @Nullable
  public final String component13() {
    return this.deleteFlag;
  }

  public final boolean component14() {
    return this.scopeDelete;
  }

  public final boolean component15() {
    return this.scopeDelete2;
  }

  public final boolean component16() {
    return this.scopeModify;
  }

  public final boolean component17() {
    return this.isBlocked;
  }

  public final int component18() {
    return this.underCount;
  }

  @Override
  @NotNull
  public String toString() {
    // Lists all eighteen fields in constructor order; null strings print as the text null.
    return "ReplyItem(name=" + this.name + ", userId=" + this.userId + ", memberType=" + this.memberType + ", memo=" + this.memo + ", ip=" + this.ip + ", voiceUrl=" + this.voiceUrl + ", dcConUrl=" + this.dcConUrl + ", dcConDetailIdx=" + this.dcConDetailIdx + ", replyNumber=" + this.replyNumber + ", dateTime=" + this.dateTime + ", level=" + this.level + ", isUnder=" + this.isUnder + ", deleteFlag=" + this.deleteFlag + ", scopeDelete=" + this.scopeDelete + ", scopeDelete2=" + this.scopeDelete2 + ", scopeModify=" + this.scopeModify + ", isBlocked=" + this.isBlocked + ", underCount=" + this.underCount + ")";
  }

  @Override
  public int hashCode() {
    // Folds the fields in constructor order with multiplier 31, a null string counting as 0 and
    // true as 1, letting int overflow wrap. Example: with every field null, false or 0 except
    // underCount 5, each step stays 0 and the result is 5.
    String text = this.name;
    int hash = (text != null ? text.hashCode() : 0) * 31;
    text = this.userId;
    hash = ((hash + (text != null ? text.hashCode() : 0)) * 31 + this.memberType) * 31;
    text = this.memo;
    hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    text = this.ip;
    hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    text = this.voiceUrl;
    hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    text = this.dcConUrl;
    hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    text = this.dcConDetailIdx;
    hash = ((hash + (text != null ? text.hashCode() : 0)) * 31 + this.replyNumber) * 31;
    text = this.dateTime;
    hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    text = this.level;
    hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    hash = (hash + (this.isUnder ? 1 : 0)) * 31;
    text = this.deleteFlag;
    hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    hash = (hash + (this.scopeDelete ? 1 : 0)) * 31;
    hash = (hash + (this.scopeDelete2 ? 1 : 0)) * 31;
    hash = (hash + (this.scopeModify ? 1 : 0)) * 31;
    return (hash + (this.isBlocked ? 1 : 0)) * 31 + this.underCount;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Identity returns true at once; otherwise the other must be a ReplyItem whose eighteen fields
    // all match, with Intrinsics.areEqual treating two nulls as equal.
    if (this != other) {
      if (other instanceof ReplyItem) {
        ReplyItem item = (ReplyItem)other;
        if (Intrinsics.areEqual(this.name, item.name) && Intrinsics.areEqual(this.userId, item.userId) && this.memberType == item.memberType && Intrinsics.areEqual(this.memo, item.memo) && Intrinsics.areEqual(this.ip, item.ip) && Intrinsics.areEqual(this.voiceUrl, item.voiceUrl) && Intrinsics.areEqual(this.dcConUrl, item.dcConUrl) && Intrinsics.areEqual(this.dcConDetailIdx, item.dcConDetailIdx) && this.replyNumber == item.replyNumber && Intrinsics.areEqual(this.dateTime, item.dateTime) && Intrinsics.areEqual(this.level, item.level) && this.isUnder == item.isUnder && Intrinsics.areEqual(this.deleteFlag, item.deleteFlag) && this.scopeDelete == item.scopeDelete && this.scopeDelete2 == item.scopeDelete2 && this.scopeModify == item.scopeModify && this.isBlocked == item.isBlocked && this.underCount == item.underCount) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  // Copy with default arguments: each set bit of the mask keeps the current value of that field
  public static ReplyItem copy$default(ReplyItem item, String name, String userId, int memberType, String memo, String ip, String voiceUrl, String dcConUrl, String dcConDetailIdx, int replyNumber, String dateTime, String level, boolean isUnder, String deleteFlag, boolean scopeDelete, boolean scopeDelete2, boolean scopeModify, boolean isBlocked, int underCount, int mask, Object unused) {
    // Example: mask 264, which is 8 plus 256, keeps memo and replyNumber from item and takes the
    // other sixteen arguments exactly as passed.
    if ((mask & 1) != 0) {
      name = item.name;
    }

    if ((mask & 2) != 0) {
      userId = item.userId;
    }

    if ((mask & 4) != 0) {
      memberType = item.memberType;
    }

    if ((mask & 8) != 0) {
      memo = item.memo;
    }

    if ((mask & 16) != 0) {
      ip = item.ip;
    }

    if ((mask & 32) != 0) {
      voiceUrl = item.voiceUrl;
    }

    if ((mask & 64) != 0) {
      dcConUrl = item.dcConUrl;
    }

    if ((mask & 128) != 0) {
      dcConDetailIdx = item.dcConDetailIdx;
    }

    if ((mask & 256) != 0) {
      replyNumber = item.replyNumber;
    }

    if ((mask & 512) != 0) {
      dateTime = item.dateTime;
    }

    if ((mask & 1024) != 0) {
      level = item.level;
    }

    if ((mask & 2048) != 0) {
      isUnder = item.isUnder;
    }

    if ((mask & 4096) != 0) {
      deleteFlag = item.deleteFlag;
    }

    if ((mask & 8192) != 0) {
      scopeDelete = item.scopeDelete;
    }

    if ((mask & 16384) != 0) {
      scopeDelete2 = item.scopeDelete2;
    }

    if ((mask & 32768) != 0) {
      scopeModify = item.scopeModify;
    }

    if ((65536 & mask) != 0) {
      isBlocked = item.isBlocked;
    }

    if ((mask & 131072) != 0) {
      underCount = item.underCount;
    }

    // The chosen values go to copy, which builds a new ReplyItem and leaves item itself unchanged.
    return item.copy(name, userId, memberType, memo, ip, voiceUrl, dcConUrl, dcConDetailIdx, replyNumber, dateTime, level, isUnder, deleteFlag, scopeDelete, scopeDelete2, scopeModify, isBlocked, underCount);
  }

  /**
   * Takes every field explicitly; callers wanting to change only some fields go through
   * copy$default, which fills the rest from an existing item.
   */
  @NotNull
  public final ReplyItem copy(@Nullable String name, @Nullable String userId, int memberType, @Nullable String memo, @Nullable String ip, @Nullable String voiceUrl, @Nullable String dcConUrl, @Nullable String dcConDetailIdx, int replyNumber, @Nullable String dateTime, @Nullable String level, boolean isUnder, @Nullable String deleteFlag, boolean scopeDelete, boolean scopeDelete2, boolean scopeModify, boolean isBlocked, int underCount) {
    return new ReplyItem(name, userId, memberType, memo, ip, voiceUrl, dcConUrl, dcConDetailIdx, replyNumber, dateTime, level, isUnder, deleteFlag, scopeDelete, scopeDelete2, scopeModify, isBlocked, underCount);
  }

  /**
   * Assigns each argument as given with no null or range checks, so memberType, replyNumber and
   * underCount may hold any int, including negatives.
   */
  public ReplyItem(@Nullable String name, @Nullable String userId, int memberType, @Nullable String memo, @Nullable String ip, @Nullable String voiceUrl, @Nullable String dcConUrl, @Nullable String dcConDetailIdx, int replyNumber, @Nullable String dateTime, @Nullable String level, boolean isUnder, @Nullable String deleteFlag, boolean scopeDelete, boolean scopeDelete2, boolean scopeModify, boolean isBlocked, int underCount) {
    this.name = name;
    this.userId = userId;
    this.memberType = memberType;
    this.memo = memo;
    this.ip = ip;
    this.voiceUrl = voiceUrl;
    this.dcConUrl = dcConUrl;
    this.dcConDetailIdx = dcConDetailIdx;
    this.replyNumber = replyNumber;
    this.dateTime = dateTime;
    this.level = level;
    this.isUnder = isUnder;
    this.deleteFlag = deleteFlag;
    this.scopeDelete = scopeDelete;
    this.scopeDelete2 = scopeDelete2;
    this.scopeModify = scopeModify;
    this.isBlocked = isBlocked;
    this.underCount = underCount;
  }

  // Default-argument constructor: each set bit of the mask replaces that argument with null, 0 or false
  public ReplyItem(String name, String userId, int memberType, String memo, String ip, String voiceUrl, String dcConUrl, String dcConDetailIdx, int replyNumber, String dateTime, String level, boolean isUnder, String deleteFlag, boolean scopeDelete, boolean scopeDelete2, boolean scopeModify, boolean isBlocked, int underCount, int mask, DefaultConstructorMarker marker) {
    // Bit values follow parameter order: 1 is name, 256 is replyNumber and 131072 is underCount,
    // so mask 256 alone resets only replyNumber to 0.
    this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : userId, (mask & 4) != 0 ? 0 : memberType, (mask & 8) != 0 ? null : memo,
        (mask & 16) != 0 ? null : ip, (mask & 32) != 0 ? null : voiceUrl, (mask & 64) != 0 ? null : dcConUrl,
        (mask & 128) != 0 ? null : dcConDetailIdx, (mask & 256) != 0 ? 0 : replyNumber, (mask & 512) != 0 ? null : dateTime,
        (mask & 1024) != 0 ? null : level, (mask & 2048) != 0 ? false : isUnder, (mask & 4096) != 0 ? null : deleteFlag,
        (mask & 8192) != 0 ? false : scopeDelete, (mask & 16384) != 0 ? false : scopeDelete2, (mask & 32768) != 0 ? false : scopeModify,
        (mask & 65536) != 0 ? false : isBlocked, (mask & 131072) != 0 ? 0 : underCount);
  }

  public ReplyItem() {
    // Mask 262143 has all eighteen low bits set, so every field starts as null, 0 or false; Gson
    // uses this constructor and then fills the keys present in the JSON.
    this((String)null, (String)null, 0, (String)null, (String)null, (String)null, (String)null, (String)null, 0, (String)null, (String)null, false, (String)null, false, false, false, false, 0, 262143, (DefaultConstructorMarker)null);
  }

  // Orders by reply number, highest first
  @Override
  public int compareTo(@NotNull ReplyItem other) {
    // Throws on a null argument before replyNumber is read.
    Intrinsics.checkParameterIsNotNull(other, "other");
    int mine = this.replyNumber;
    int theirs = other.replyNumber;
    // Example: 12 against 7 gives -1, so 12 sorts before 7; equal numbers give 0 and keep their
    // input order under a stable sort such as Collections.sort.
    return mine > theirs ? -1 : (mine < theirs ? 1 : 0);
  }

  // The names the read screen's rows and filters call the fields by.
  @Nullable public final String getNameValue() { return this.name; }
  /**
   * Like getNameValue, each Value getter returns the field itself with no substitution, so
   * nullable fields can still come back null.
   */
  @Nullable public final String getUserIdValue() { return this.userId; }
  @Nullable public final String getMemoValue() { return this.memo; }
  @Nullable public final String getIpValue() { return this.ip; }
  @Nullable public final String getVoiceUrlValue() { return this.voiceUrl; }
  @Nullable public final String getDcConUrlValue() { return this.dcConUrl; }
  @Nullable public final String getDcConDetailIdxValue() { return this.dcConDetailIdx; }
  public final int getReplyNumberValue() { return this.replyNumber; }
  @Nullable public final String getDateTimeValue() { return this.dateTime; }
  /**
   * One of four aliases for isUnder; changing what any of them returns without the others would
   * make rows and filters disagree on which replies are nested.
   */
  public final boolean isUnderValue() { return this.isUnder; }
  public final boolean isSubReply() { return this.isUnder; }
  public final boolean isChild() { return this.isUnder; }
  public final boolean isUnderReply() { return this.isUnder; }
  /**
   * Same field as isBlocked(), so it reports false on a freshly decoded item until something sets
   * it.
   */
  public final boolean isBlockedValue() { return this.isBlocked; }
  /** The reply's status line (its delete note), empty for a plain reply. */
  @Nullable public final String getStatusText() { return this.deleteFlag; }
  /**
   * Writes underCount directly; the count is not checked against the replies in any list, so
   * keeping it accurate is up to the caller.
   */
  public final void setSubReplyCount(int count) { this.underCount = count; }
}
