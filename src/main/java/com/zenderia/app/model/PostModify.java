package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.response.PostHead;
import com.zenderia.app.util.GsonRule;
import com.zenderia.app.helper.text.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010$\n\u0002\b\u0003\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b,\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\b\u0086\b\u0018\0 J2\u00020\u00012\u00020\u0002:\u0001JB\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005B\u00a5\u0001\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u0012\b\b\u0002\u0010\b\u001a\u00020\t\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0007\u0012\u001e\b\u0002\u0010\u000b\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\f\u0012\u001e\b\u0002\u0010\u000e\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\f\u0012\b\b\u0002\u0010\u000f\u001a\u00020\t\u0012\b\b\u0002\u0010\u0010\u001a\u00020\u0011\u0012\u0010\b\u0002\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\f\u0012\n\b\u0002\u0010\u0014\u001a\u0004\u0018\u00010\u0007\u0012\n\b\u0002\u0010\u0015\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\u0016J\u000b\u00103\u001a\u0004\u0018\u00010\u0007H\u00c6\u0003J\u000b\u00104\u001a\u0004\u0018\u00010\u0007H\u00c6\u0003J\t\u00105\u001a\u00020\tH\u00c6\u0003J\u000b\u00106\u001a\u0004\u0018\u00010\u0007H\u00c6\u0003J\u001f\u00107\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\fH\u00c6\u0003J\u001f\u00108\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\fH\u00c6\u0003J\t\u00109\u001a\u00020\tH\u00c6\u0003J\t\u0010:\u001a\u00020\u0011H\u00c6\u0003J\u0011\u0010;\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\fH\u00c6\u0003J\u000b\u0010<\u001a\u0004\u0018\u00010\u0007H\u00c6\u0003J\u00a9\u0001\u0010=\u001a\u00020\u00002\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u00072\b\b\u0002\u0010\b\u001a\u00020\t2\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u00072\u001e\b\u0002\u0010\u000b\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\f2\u001e\b\u0002\u0010\u000e\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\f2\b\b\u0002\u0010\u000f\u001a\u00020\t2\b\b\u0002\u0010\u0010\u001a\u00020\u00112\u0010\b\u0002\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\f2\n\b\u0002\u0010\u0014\u001a\u0004\u0018\u00010\u00072\n\b\u0002\u0010\u0015\u001a\u0004\u0018\u00010\u0007H\u00c6\u0001J\b\u0010>\u001a\u00020\tH\u0016J\u0013\u0010?\u001a\u00020@2\b\u0010A\u001a\u0004\u0018\u00010BH\u00d6\u0003J\t\u0010C\u001a\u00020\tH\u00d6\u0001J\b\u0010D\u001a\u00020@H\u0016J\t\u0010E\u001a\u00020\u0007H\u00d6\u0001J\u0018\u0010F\u001a\u00020G2\u0006\u0010H\u001a\u00020\u00042\u0006\u0010I\u001a\u00020\tH\u0016R \u0010\u0006\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR \u0010\u0014\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u0018\"\u0004\b\u001c\u0010\u001aR&\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\f8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R4\u0010\u000e\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\f8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\u001e\"\u0004\b\"\u0010 R \u0010\u0015\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\u0018\"\u0004\b$\u0010\u001aR\u001e\u0010\u000f\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(R\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R4\u0010\u000b\u001a\u0018\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u0007\u0018\u00010\r\u0018\u00010\f8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010\u001e\"\u0004\b.\u0010 R\u001e\u0010\b\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u0010&\"\u0004\b0\u0010(R \u0010\n\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b1\u0010\u0018\"\u0004\b2\u0010\u001a\u00a8\u0006K", d2 = {"Lcom/zenderia/app/model/PostModify;", "Lcom/zenderia/app/model/Result;", "Landroid/os/Parcelable;", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "galleryId", "", "modifyNumber", "", "postSubject", "memoList", "", "", "imageList", "maxUploadCount", "maxUploadSize", "", "heads", "Lcom/zenderia/app/response/PostHead;", "head", "managerConfirmId", "(Ljava/lang/String;ILjava/lang/String;Ljava/util/List;Ljava/util/List;IJLjava/util/List;Ljava/lang/String;Ljava/lang/String;)V", "getGalleryId", "()Ljava/lang/String;", "setGalleryId", "(Ljava/lang/String;)V", "getHead", "setHead", "getHeads", "()Ljava/util/List;", "setHeads", "(Ljava/util/List;)V", "getImageList", "setImageList", "getManagerConfirmId", "setManagerConfirmId", "getMaxUploadCount", "()I", "setMaxUploadCount", "(I)V", "getMaxUploadSize", "()J", "setMaxUploadSize", "(J)V", "getMemoList", "setMemoList", "getModifyNumber", "setModifyNumber", "getPostSubject", "setPostSubject", "component1", "component10", "component2", "component3", "component4", "component5", "component6", "component7", "component8", "component9", "copy", "describeContents", "equals", "", "other", "", "hashCode", "isValidate", "toString", "writeToParcel", "", "dest", "flags", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class PostModify extends Result implements Parcelable {
    public static final Companion Companion = new Companion(null);
    @JvmField
    @NotNull
    public static final Parcelable.Creator<PostModify> CREATOR = new PostModifyCreator();
    @SerializedName("gall_id")
    @Nullable
    private String galleryId;
    @SerializedName("gall_no")
    private int modifyNumber;
    @SerializedName("subject")
    @Nullable
    private String postSubject;
    @SerializedName("memo")
    @Nullable
    private List<? extends Map<String, String>> memoList;
    @SerializedName("file")
    @Nullable
    private List<? extends Map<String, String>> imageList;
    @SerializedName("file_cnt")
    private int maxUploadCount;
    @SerializedName("file_size")
    private long maxUploadSize;
    @SerializedName("head_text")
    @Nullable
    private List<PostHead> heads;
    @SerializedName("headtext")
    @Nullable
    private String head;
    @GsonRule.Exclude
    @Nullable
    private String managerConfirmId;

    public PostModify(@NotNull Parcel source) {
        this(source.readString(), source.readInt(), source.readString(), Companion.readMaps(Companion, source), Companion.readMaps(Companion, source), source.readInt(), source.readLong(), source.createTypedArrayList(PostHead.CREATOR), source.readString(), source.readString());
    }

    @Nullable
    public final String getPostSubject() {
        return this.postSubject;
    }

    public final void setGalleryId(@Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    public final void setModifyNumber(int modifyNumber) {
        this.modifyNumber = modifyNumber;
    }

    public final void setMemoList(@Nullable List<? extends Map<String, String>> memoList) {
        this.memoList = memoList;
    }

    public final void setPostSubject(@Nullable String postSubject) {
        this.postSubject = postSubject;
    }

    @Nullable
    public final String getGalleryId() {
        return this.galleryId;
    }

    @Nullable
    public final String getHead() {
        return this.head;
    }

    @Nullable
    public final List<PostHead> getHeads() {
        return this.heads;
    }

    @Nullable
    public final List<Map<String, String>> getImageList() {
        return (List<Map<String, String>>) (List) this.imageList;
    }

    @Nullable
    public final String getManagerConfirmId() {
        return this.managerConfirmId;
    }

    public final int getMaxUploadCount() {
        return this.maxUploadCount;
    }

    public final long getMaxUploadSize() {
        return this.maxUploadSize;
    }

    @Nullable
    public final List<Map<String, String>> getMemoList() {
        return (List<Map<String, String>>) (List) this.memoList;
    }

    public final int getModifyNumber() {
        return this.modifyNumber;
    }

    public PostModify(@Nullable String galleryId, int modifyNumber, @Nullable String postSubject, @Nullable List<? extends Map<String, String>> memoList, @Nullable List<? extends Map<String, String>> imageList, int maxUploadCount, long maxUploadSize, @Nullable List<PostHead> heads, @Nullable String head, @Nullable String managerConfirmId) {
        this.galleryId = galleryId;
        this.modifyNumber = modifyNumber;
        this.postSubject = postSubject;
        this.memoList = memoList;
        this.imageList = imageList;
        this.maxUploadCount = maxUploadCount;
        this.maxUploadSize = maxUploadSize;
        this.heads = heads;
        this.head = head;
        this.managerConfirmId = managerConfirmId;
    }

    // Default-argument constructor: each bit set in mask replaces the matching argument with its default.
    public PostModify(String galleryId, int modifyNumber, String postSubject, List memoList, List imageList, int maxUploadCount, long maxUploadSize, List heads, String head, String managerConfirmId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : galleryId, (mask & 2) != 0 ? 0 : modifyNumber, (mask & 4) != 0 ? null : postSubject, (mask & 8) != 0 ? null : memoList, (mask & 16) != 0 ? null : imageList, (mask & 32) != 0 ? 0 : maxUploadCount, (mask & 64) != 0 ? 0L : maxUploadSize, (mask & 128) != 0 ? null : heads, (mask & 256) != 0 ? null : head, (mask & 512) != 0 ? null : managerConfirmId);
    }

    public final void setMaxUploadCount(int maxUploadCount) {
        this.maxUploadCount = maxUploadCount;
    }

    public final void setImageList(@Nullable List<? extends Map<String, String>> imageList) {
        this.imageList = imageList;
    }

    public final void setManagerConfirmId(@Nullable String managerConfirmId) {
        this.managerConfirmId = managerConfirmId;
    }

    public final void setHeads(@Nullable List<PostHead> heads) {
        this.heads = heads;
    }

    public final void setMaxUploadSize(long maxUploadSize) {
        this.maxUploadSize = maxUploadSize;
    }

    @Override
    public boolean isValidate() {
        if (StringUtils.Companion.isBlank(getResult()) && StringUtils.Companion.isBlank(getCause())) {
            return true;
        }
        return false;
    }

    public final void setHead(@Nullable String head) {
        this.head = head;
    }

    public PostModify() {
        this(null, 0, null, null, null, 0, 0L, null, null, null, 1023, null);
    }

    // Each bit set in mask keeps the current value of the matching property.
    public static PostModify copy$default(PostModify postModify, String galleryId, int modifyNumber, String postSubject, List memoList, List imageList, int maxUploadCount, long maxUploadSize, List heads, String head, String managerConfirmId, int mask, Object marker) {
        return postModify.copy((mask & 1) != 0 ? postModify.galleryId : galleryId, (mask & 2) != 0 ? postModify.modifyNumber : modifyNumber, (mask & 4) != 0 ? postModify.postSubject : postSubject, (mask & 8) != 0 ? postModify.memoList : memoList, (mask & 16) != 0 ? postModify.imageList : imageList, (mask & 32) != 0 ? postModify.maxUploadCount : maxUploadCount, (mask & 64) != 0 ? postModify.maxUploadSize : maxUploadSize, (mask & 128) != 0 ? postModify.heads : heads, (mask & 256) != 0 ? postModify.head : head, (mask & 512) != 0 ? postModify.managerConfirmId : managerConfirmId);
    }

    @NotNull
    public final PostModify copy(@Nullable String galleryId, int modifyNumber, @Nullable String postSubject, @Nullable List<? extends Map<String, String>> memoList, @Nullable List<? extends Map<String, String>> imageList, int maxUploadCount, long maxUploadSize, @Nullable List<PostHead> heads, @Nullable String head, @Nullable String managerConfirmId) {
        return new PostModify(galleryId, modifyNumber, postSubject, memoList, imageList, maxUploadCount, maxUploadSize, heads, head, managerConfirmId);
    }

    @Nullable
    public final String component1() {
        return this.galleryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final String component10() {
        return this.managerConfirmId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PostModify) {
                PostModify postModify = (PostModify) other;
                if (Intrinsics.areEqual(this.galleryId, postModify.galleryId)) {
                    if ((this.modifyNumber == postModify.modifyNumber) && Intrinsics.areEqual(this.postSubject, postModify.postSubject) && Intrinsics.areEqual(this.memoList, postModify.memoList) && Intrinsics.areEqual(this.imageList, postModify.imageList)) {
                        if (this.maxUploadCount == postModify.maxUploadCount) {
                            if ((this.maxUploadSize == postModify.maxUploadSize) && Intrinsics.areEqual(this.heads, postModify.heads) && Intrinsics.areEqual(this.head, postModify.head) && Intrinsics.areEqual(this.managerConfirmId, postModify.managerConfirmId)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int component2() {
        return this.modifyNumber;
    }

    @Nullable
    public final String component3() {
        return this.postSubject;
    }

    @Nullable
    public final List<Map<String, String>> component4() {
        return (List<Map<String, String>>) (List) this.memoList;
    }

    @Nullable
    public final List<Map<String, String>> component5() {
        return (List<Map<String, String>>) (List) this.imageList;
    }

    public final int component6() {
        return this.maxUploadCount;
    }

    public final long component7() {
        return this.maxUploadSize;
    }

    @Nullable
    public final List<PostHead> component8() {
        return this.heads;
    }

    @Nullable
    public final String component9() {
        return this.head;
    }

    @Override
    public int hashCode() {
        String galleryId = this.galleryId;
        int hashCode = ((galleryId != null ? galleryId.hashCode() : 0) * 31 + this.modifyNumber) * 31;
        String postSubject = this.postSubject;
        hashCode = (hashCode + (postSubject != null ? postSubject.hashCode() : 0)) * 31;
        List<? extends Map<String, String>> memoList = this.memoList;
        hashCode = (hashCode + (memoList != null ? memoList.hashCode() : 0)) * 31;
        List<? extends Map<String, String>> imageList = this.imageList;
        hashCode = ((hashCode + (imageList != null ? imageList.hashCode() : 0)) * 31 + this.maxUploadCount) * 31;
        long maxUploadSize = this.maxUploadSize;
        List<PostHead> heads = this.heads;
        hashCode = ((hashCode + (int) (maxUploadSize ^ (maxUploadSize >>> 32))) * 31 + (heads != null ? heads.hashCode() : 0)) * 31;
        String head = this.head;
        hashCode = (hashCode + (head != null ? head.hashCode() : 0)) * 31;
        String managerConfirmId = this.managerConfirmId;
        return hashCode + (managerConfirmId != null ? managerConfirmId.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PostModify(galleryId=");
        stringBuilder.append(this.galleryId);
        stringBuilder.append(", modifyNumber=");
        stringBuilder.append(this.modifyNumber);
        stringBuilder.append(", postSubject=");
        stringBuilder.append(this.postSubject);
        stringBuilder.append(", memoList=");
        stringBuilder.append(this.memoList);
        stringBuilder.append(", imageList=");
        stringBuilder.append(this.imageList);
        stringBuilder.append(", maxUploadCount=");
        stringBuilder.append(this.maxUploadCount);
        stringBuilder.append(", maxUploadSize=");
        stringBuilder.append(this.maxUploadSize);
        stringBuilder.append(", heads=");
        stringBuilder.append(this.heads);
        stringBuilder.append(", head=");
        stringBuilder.append(this.head);
        stringBuilder.append(", managerConfirmId=");
        stringBuilder.append(this.managerConfirmId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(this.galleryId);
        dest.writeInt(this.modifyNumber);
        dest.writeString(this.postSubject);
        Companion.writeMaps(Companion, dest, this.memoList);
        Companion.writeMaps(Companion, dest, this.imageList);
        dest.writeInt(this.maxUploadCount);
        dest.writeLong(this.maxUploadSize);
        dest.writeTypedList(this.heads);
        dest.writeString(this.head);
        dest.writeString(this.managerConfirmId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final List readMaps(Companion companion, Parcel parcel) {
            return companion.readMaps(parcel);
        }

        public static final void writeMaps(Companion companion, Parcel parcel, List list) {
            companion.writeMaps(parcel, list);
        }

        // Writes the list size, then for each map its size followed by key/value pairs; null list or map is written as size 0.
        private final void writeMaps(Parcel parcel, List<? extends Map<String, String>> list) {
            if (list == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(list.size());
                for (Map<String, String> map : list) {
                    if (map == null) {
                        parcel.writeInt(0);
                        continue;
                    }
                    parcel.writeInt(map.size());
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        parcel.writeString(key);
                        parcel.writeString(value);
                    }
                }
            }
        }

        // Reads the format written by writeMaps; pairs with a null key or value are skipped.
        private final List<Map<String, String>> readMaps(Parcel parcel) {
            int size = parcel.readInt();
            ArrayList<Map<String, String>> list = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                int mapSize = parcel.readInt();
                Map<String, String> map = new HashMap<>(mapSize);
                for (int entryIndex = 0; entryIndex < mapSize; entryIndex++) {
                    String key = parcel.readString();
                    if (key != null) {
                        String value = parcel.readString();
                        if (value != null) {
                            map.put(key, value);
                        }
                    }
                }
                list.add(map);
            }
            return list;
        }

        public final boolean matchesManagerConfirmId(@Nullable PostModify postModify, @Nullable String managerConfirmId) {
            return (postModify != null ? postModify.getManagerConfirmId() : null) != null
                    && Intrinsics.areEqual(postModify.getManagerConfirmId(), managerConfirmId);
        }
    }
}
