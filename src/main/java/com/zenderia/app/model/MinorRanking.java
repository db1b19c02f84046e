package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.type.RankType;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = { 1, 0, 3 }, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u000e\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0004\b\u0086\b\u0018\0 ,2\u00020\u00012\u00020\u0002:\u0001,B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005BI\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u0012\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u0007\u0012\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u0007\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0007\u0012\b\b\u0002\u0010\u000b\u001a\u00020\f\u0012\b\b\u0002\u0010\r\u001a\u00020\f\u00a2\u0006\u0002\u0010\u000eJ\u0018\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\u00012\u0006\u0010\u0011\u001a\u00020\u0001H\u0016J\u000b\u0010\u0012\u001a\u0004\u0018\u00010\u0007H\u00c2\u0003J\u000b\u0010\u0013\u001a\u0004\u0018\u00010\u0007H\u00c2\u0003J\u000b\u0010\u0014\u001a\u0004\u0018\u00010\u0007H\u00c2\u0003J\u000b\u0010\u0015\u001a\u0004\u0018\u00010\u0007H\u00c2\u0003J\t\u0010\u0016\u001a\u00020\fH\u00c2\u0003J\t\u0010\u0017\u001a\u00020\fH\u00c2\u0003JM\u0010\u0018\u001a\u00020\u00002\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u00072\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u00072\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\u00072\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u00072\b\b\u0002\u0010\u000b\u001a\u00020\f2\b\b\u0002\u0010\r\u001a\u00020\fH\u00c6\u0001J\b\u0010\u0019\u001a\u00020\fH\u0016J\u0013\u0010\u001a\u001a\u00020\u001b2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u00d6\u0003J\b\u0010\u001e\u001a\u00020\fH\u0016J\n\u0010\u001f\u001a\u0004\u0018\u00010\u0007H\u0016J\n\u0010 \u001a\u0004\u0018\u00010\u0007H\u0016J\n\u0010!\u001a\u0004\u0018\u00010\u0007H\u0016J\b\u0010\"\u001a\u00020#H\u0016J\n\u0010$\u001a\u0004\u0018\u00010\u0007H\u0016J\b\u0010%\u001a\u00020\fH\u0016J\t\u0010&\u001a\u00020\fH\u00d6\u0001J\t\u0010'\u001a\u00020\u0007H\u00d6\u0001J\u0018\u0010(\u001a\u00020)2\u0006\u0010*\u001a\u00020\u00042\u0006\u0010+\u001a\u00020\fH\u0016R\u0010\u0010\u000b\u001a\u00020\f8\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\t\u001a\u0004\u0018\u00010\u00078\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u0006\u001a\u0004\u0018\u00010\u00078\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\b\u001a\u0004\u0018\u00010\u00078\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\n\u001a\u0004\u0018\u00010\u00078\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u00020\f8\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006-", d2 = { "Lcom/zenderia/app/model/MinorRanking;", "Lcom/zenderia/app/model/Ranking;", "Landroid/os/Parcelable;", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "galleryName", "", "link", "galleryId", "rankType", "changeValue", "", "ranking", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;II)V", "compare", "lhs", "rhs", "component1", "component2", "component3", "component4", "component5", "component6", "copy", "describeContents", "equals", "", "other", "", "getChangeValue", "getGalleryId", "getGalleryName", "getLink", "getRankType", "Lcom/zenderia/app/type/RankType;", "getRankTypeString", "getRanking", "hashCode", "toString", "writeToParcel", "", "dest", "flags", "Companion", "app_base_productionRelease" }, k = 1, mv = { 1, 1, 15 })
public final class MinorRanking implements Ranking, Parcelable
{
    @SerializedName("ko_name")
    private final String galleryName;
    @SerializedName("link")
    private final String link;
    @SerializedName("id")
    private final String galleryId;
    @SerializedName("rank_type")
    private final String rankType;
    @SerializedName("rank_updown")
    private final int changeValue;
    @SerializedName("rank")
    private final int ranking;
    @JvmField
    @NotNull
    public static final Creator<MinorRanking> CREATOR;
    public static final Companion Companion;
    
    public MinorRanking(@Nullable final String galleryName, @Nullable final String link, @Nullable final String galleryId, @Nullable final String rankType, final int changeValue, final int ranking) {
        this.galleryName = galleryName;
        this.link = link;
        this.galleryId = galleryId;
        this.rankType = rankType;
        this.changeValue = changeValue;
        this.ranking = ranking;
    }
    
    @NotNull
    @Override
    public RankType getRankType() {
        final RankType[] values = RankType.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final RankType rankType = values[i];
            if (Intrinsics.areEqual(rankType.getValue(), this.rankType)) {
                return rankType;
            }
        }
        return RankType.STOP;
    }
    
    @Nullable
    @Override
    public String getRankTypeString() {
        return this.rankType;
    }
    
    @Nullable
    @Override
    public String getGalleryId() {
        return this.galleryId;
    }
    
    @Nullable
    @Override
    public String getGalleryName() {
        return this.galleryName;
    }
    
    @Override
    public int getRanking() {
        return this.ranking;
    }
    
    @Nullable
    @Override
    public String getLink() {
        return this.link;
    }
    
    @Override
    public int getChangeValue() {
        return this.changeValue;
    }
    
    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        parcel.writeString(this.galleryName);
        parcel.writeString(this.link);
        parcel.writeString(this.galleryId);
        parcel.writeString(this.rankType);
        parcel.writeInt(this.changeValue);
        parcel.writeInt(this.ranking);
    }
    
    // Each bit set in mask replaces the matching argument with its default value
    public MinorRanking(final String galleryName, final String link, final String galleryId, final String rankType, final int changeValue, final int ranking, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 0x1) != 0 ? null : galleryName, (mask & 0x2) != 0 ? null : link, (mask & 0x4) != 0 ? null : galleryId, (mask & 0x8) != 0 ? null : rankType, (mask & 0x10) != 0 ? 0 : changeValue, (mask & 0x20) != 0 ? 0 : ranking);
    }
    
    public MinorRanking(@NotNull final Parcel source) {
        this(source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readInt());
    }
    
    @Override
    public int compare(@NotNull final Ranking lhs, @NotNull final Ranking rhs) {
        if (lhs.getRanking() < rhs.getRanking()) {
            return -1;
        }
        return (lhs.getRanking() > rhs.getRanking()) ? 1 : 0;
    }
    
    public MinorRanking() {
        this(null, null, null, null, 0, 0, 63, null);
    }
    
    // Each bit set in mask keeps the original's value for the matching argument
    public static MinorRanking copy$default(final MinorRanking original, final String galleryName, final String link, final String galleryId, final String rankType, final int changeValue, final int ranking, final int mask, final Object marker) {
        return original.copy((mask & 0x1) != 0 ? original.galleryName : galleryName, (mask & 0x2) != 0 ? original.link : link, (mask & 0x4) != 0 ? original.galleryId : galleryId, (mask & 0x8) != 0 ? original.rankType : rankType, (mask & 0x10) != 0 ? original.changeValue : changeValue, (mask & 0x20) != 0 ? original.ranking : ranking);
    }
    
    private final String component1() {
        return this.galleryName;
    }
    
    private final String component2() {
        return this.link;
    }
    
    private final String component3() {
        return this.galleryId;
    }
    
    private final String component4() {
        return this.rankType;
    }
    
    private final int component5() {
        return this.changeValue;
    }
    
    private final int component6() {
        return this.ranking;
    }
    
    @NotNull
    public final MinorRanking copy(@Nullable final String galleryName, @Nullable final String link, @Nullable final String galleryId, @Nullable final String rankType, final int changeValue, final int ranking) {
        return new MinorRanking(galleryName, link, galleryId, rankType, changeValue, ranking);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(@Nullable final Object o) {
        if (this != o) {
            if (o instanceof MinorRanking) {
                final MinorRanking minorRanking = (MinorRanking)o;
                if (Intrinsics.areEqual(this.galleryName, minorRanking.galleryName) && Intrinsics.areEqual(this.link, minorRanking.link) && Intrinsics.areEqual(this.galleryId, minorRanking.galleryId) && Intrinsics.areEqual(this.rankType, minorRanking.rankType) && this.changeValue == minorRanking.changeValue && this.ranking == minorRanking.ranking) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final String galleryName = this.galleryName;
        final int hashCode = (galleryName != null ? galleryName.hashCode() : 0) * 31;
        final String link = this.link;
        final int hashCode2 = (hashCode + (link != null ? link.hashCode() : 0)) * 31;
        final String galleryId = this.galleryId;
        final int hashCode3 = (hashCode2 + (galleryId != null ? galleryId.hashCode() : 0)) * 31;
        final String rankType = this.rankType;
        return ((hashCode3 + (rankType != null ? rankType.hashCode() : 0)) * 31 + this.changeValue) * 31 + this.ranking;
    }
    
    @NotNull
    @Override
    public String toString() {
        return "MinorRanking(galleryName=" + this.galleryName + ", link=" + this.link + ", galleryId=" + this.galleryId + ", rankType=" + this.rankType + ", changeValue=" + this.changeValue + ", ranking=" + this.ranking + ")";
    }
    
    static {
        Companion = new Companion(null);
        CREATOR = new Creator<MinorRanking>()
        {
            @NotNull
            @Override
            public MinorRanking createFromParcel(@NotNull final Parcel parcel) {
                return new MinorRanking(parcel);
            }
            
            @NotNull
            @Override
            public MinorRanking[] newArray(final int size) {
                return new MinorRanking[size];
            }
        };
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
