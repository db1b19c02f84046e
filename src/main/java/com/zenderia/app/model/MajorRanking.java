/*
 * One ranked gallery entry, filled by Gson from the JSON keys on its fields and passed between
 * Android components as a Parcelable. The parcel constructor reads four strings and then two ints
 * in the same order that writeToParcel writes them, and CREATOR sends unmarshalling through that
 * constructor. getRankType maps the raw rank_type string onto a RankType constant. compare orders
 * any two Ranking values by their ranking number. equals, hashCode, toString and copy each cover
 * all six fields.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.type.RankType;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MajorRanking implements Ranking, Parcelable {

    public static final Companion Companion = new Companion(null);

    /**
     * Android finds this static field by the name CREATOR when it unmarshals a MajorRanking from a
     * Parcel, so the name must not change.
     */
    @JvmField
    @NotNull
    public static final Parcelable.Creator<MajorRanking> CREATOR = new MajorRankingCreator();

    /**
     * The JSON key "category" holds the gallery name, not a category.
     */
    @SerializedName("category")
    private final String galleryName;

    @SerializedName("link")
    private final String link;

    @SerializedName("id")
    private final String galleryId;

    /**
     * Kept as the raw string; getRankTypeString returns it unchanged, and getRankType resolves it
     * to a constant on each call.
     */
    @SerializedName("rank_type")
    private final String rankType;

    /**
     * The JSON key "rank" fills changeValue, not the position; the position itself comes from
     * "num" below.
     */
    @SerializedName("rank")
    private final int changeValue;

    @SerializedName("num")
    private final int ranking;

    /**
     * Stores the values as given, with no null or range checks, so any of the four strings may be
     * null.
     */
    public MajorRanking(@Nullable String galleryName, @Nullable String link, @Nullable String galleryId,
            @Nullable String rankType, int changeValue, int ranking) {
        this.galleryName = galleryName;
        this.link = link;
        this.galleryId = galleryId;
        this.rankType = rankType;
        this.changeValue = changeValue;
        this.ranking = ranking;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public MajorRanking(String galleryName, String link, String galleryId, String rankType, int changeValue,
            int ranking, int mask, DefaultConstructorMarker marker) {
        // Example: mask 63 sets all six bits (1 through 0x20), so every string becomes null and
        // both ints become 0 whatever the arguments are; the no-argument constructor relies on
        // this.
        this((mask & 1) != 0 ? null : galleryName, (mask & 2) != 0 ? null : link, (mask & 4) != 0 ? null : galleryId,
                (mask & 8) != 0 ? null : rankType, (mask & 0x10) != 0 ? 0 : changeValue,
                (mask & 0x20) != 0 ? 0 : ranking);
    }

    /**
     * The read order must match writeToParcel exactly: galleryName, link, galleryId, rankType,
     * then changeValue and ranking. Reordering either side silently swaps values between fields.
     */
    public MajorRanking(@NotNull Parcel source) {
        this(source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(),
                source.readInt());
    }

    /**
     * Every field starts as null or 0. Gson can use this no-argument constructor and then set the
     * annotated fields from the JSON.
     */
    public MajorRanking() {
        this(null, null, null, null, 0, 0, 63, null);
    }

    @Override
    @NotNull
    public RankType getRankType() {
        // Scans every RankType and compares each getValue() with rankType using null-safe
        // equality, so a null rankType matches only a constant whose value is null.
        for (RankType type : RankType.values()) {
            if (Intrinsics.areEqual((Object) type.getValue(), (Object) rankType)) {
                return type;
            }
        }
        // Any string that matches no constant falls back to STOP.
        return RankType.STOP;
    }

    @Override
    @Nullable
    public String getRankTypeString() {
        return rankType;
    }

    @Override
    @Nullable
    public String getGalleryId() {
        return galleryId;
    }

    @Override
    @Nullable
    public String getGalleryName() {
        return galleryName;
    }

    @Override
    public int getRanking() {
        return ranking;
    }

    @Override
    @Nullable
    public String getLink() {
        return link;
    }

    @Override
    public int getChangeValue() {
        return changeValue;
    }

    /**
     * Uses only the two arguments' getRanking values and ignores this instance. Example: rankings
     * 3 and 7 give -1, so sorting puts lower numbers first. Comparing with < and > cannot
     * overflow, which subtraction could for extreme ints.
     */
    @Override
    public int compare(@NotNull Ranking lhs, @NotNull Ranking rhs) {
        if (lhs.getRanking() < rhs.getRanking()) {
            return -1;
        } else if (lhs.getRanking() > rhs.getRanking()) {
            return 1;
        } else {
            return 0;
        }
    }

    // Each set bit of mask keeps the value of the given instance instead of the argument.
    public static MajorRanking copy$default(MajorRanking source, String galleryName, String link, String galleryId,
            String rankType, int changeValue, int ranking, int mask, Object unused) {
        return source.copy((mask & 1) != 0 ? source.galleryName : galleryName, (mask & 2) != 0 ? source.link : link,
                (mask & 4) != 0 ? source.galleryId : galleryId, (mask & 8) != 0 ? source.rankType : rankType,
                (mask & 0x10) != 0 ? source.changeValue : changeValue, (mask & 0x20) != 0 ? source.ranking : ranking);
    }

    /**
     * component1 to component6 return the fields in constructor order.
     */
    private final String component1() {
        return galleryName;
    }

    private final String component2() {
        return link;
    }

    private final String component3() {
        return galleryId;
    }

    private final String component4() {
        return rankType;
    }

    private final int component5() {
        return changeValue;
    }

    private final int component6() {
        return ranking;
    }

    /**
     * Always builds a new instance. copy$default calls it after putting the current field values
     * into the masked argument slots.
     */
    @NotNull
    public final MajorRanking copy(@Nullable String galleryName, @Nullable String link, @Nullable String galleryId,
            @Nullable String rankType, int changeValue, int ranking) {
        return new MajorRanking(galleryName, link, galleryId, rankType, changeValue, ranking);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(galleryName);
        dest.writeString(link);
        dest.writeString(galleryId);
        dest.writeString(rankType);
        dest.writeInt(changeValue);
        dest.writeInt(ranking);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Returns true at once for the same reference. Otherwise other must be a MajorRanking
        // whose six fields are all equal, with strings compared null-safely.
        if (this != other) {
            if (other instanceof MajorRanking) {
                MajorRanking that = (MajorRanking) other;
                if (Intrinsics.areEqual((Object) galleryName, (Object) that.galleryName)
                        && Intrinsics.areEqual((Object) link, (Object) that.link)
                        && Intrinsics.areEqual((Object) galleryId, (Object) that.galleryId)
                        && Intrinsics.areEqual((Object) rankType, (Object) that.rankType)
                        && changeValue == that.changeValue && ranking == that.ranking) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares, in declaration order, with multiplier
        // 31; a null string counts as 0. Example: all nulls and zeros hash to 0.
        int result = (galleryName != null ? galleryName.hashCode() : 0) * 31;
        result = (result + (link != null ? link.hashCode() : 0)) * 31;
        result = (result + (galleryId != null ? galleryId.hashCode() : 0)) * 31;
        return ((result + (rankType != null ? rankType.hashCode() : 0)) * 31 + changeValue) * 31 + ranking;
    }

    @Override
    @NotNull
    public String toString() {
        return "MajorRanking(galleryName=" + galleryName + ", link=" + link + ", galleryId=" + galleryId
                + ", rankType=" + rankType + ", changeValue=" + changeValue + ", ranking=" + ranking + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * createFromParcel hands the parcel to the MajorRanking parcel constructor. newArray returns
     * an array of the requested size with every slot null.
     */
    public static final class MajorRankingCreator implements Parcelable.Creator<MajorRanking> {

        @Override
        @NotNull
        public MajorRanking createFromParcel(@NotNull Parcel source) {
            return new MajorRanking(source);
        }

        @Override
        public MajorRanking[] newArray(int size) {
            return new MajorRanking[size];
        }
    }
}
