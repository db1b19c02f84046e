/*
 * Holds the gallery relation answer parsed by Gson. It has a list of gallery groups, each with a
 * post count and two lists of related galleries, and a list of DC-con packages. Only Follow is
 * Parcelable, so a related gallery can be handed to another screen. Its Parcel constructor and
 * writeToParcel share one order: id, name, then the minor flag as 0 or 1.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A gallery's relations as api/gallery_relation.php gives them: the gallery's entry (its post
 * count, the galleries it follows and those that follow it) and its DC-cons.
 */
public class RelationData extends BaseResponse {

    @SerializedName("gall_list")
    private List<GalleryGroup> galleryGroups;
    @SerializedName("dccon_list")
    private List<DcconItem> dcconItems;

    public List<GalleryGroup> getGalleryGroups() {
        // Returned as parsed, so null when the answer left the list out.
        return galleryGroups;
    }

    public List<DcconItem> getDcconItems() {
        return dcconItems;
    }

    /** The gallery's entry: its post count and its following and follow galleries. */
    public static class GalleryGroup {
        /**
         * The post count comes as text and is kept as text, so any parsing to a number is up to
         * the reader.
         */
        @SerializedName("count")
        private String count;
        @SerializedName("following")
        private List<Follow> followings;
        @SerializedName("follow")
        private List<Follow> follows;

        public String getCount() {
            return count;
        }

        public List<Follow> getFollowings() {
            return followings;
        }

        public List<Follow> getFollows() {
            return follows;
        }
    }

    /** A related gallery; it goes to the full list screen in the intent. */
    public static class Follow implements Parcelable {
        public static final Parcelable.Creator<Follow> CREATOR = new FollowCreator();

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("minor")
        private boolean minor;

        public Follow(Parcel in) {
            id = in.readString();
            name = in.readString();
            // Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes.
            minor = in.readInt() != 0;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isMinor() {
            return minor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(minor ? 1 : 0);
        }
    }

    /** A DC-con package of the gallery. */
    public static class DcconItem {
        /**
         * The server's idx field is exposed as getId.
         */
        @SerializedName("idx")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String imageUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
