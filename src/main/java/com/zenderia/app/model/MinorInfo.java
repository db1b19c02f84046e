/*
 * Holds a minor gallery's info parsed from JSON by Gson and carries it between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep one field order: eight strings,
 * then the adult flag as an int, then the sub managers through ManagerItem's CREATOR. The mask
 * constructor lets a caller leave out arguments and have them filled with their defaults.
 */
package com.zenderia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A minor gallery's info as api/minor_info.php gives it: title, image, description, its hot status
 * text, manager, sub managers and creation date. A null id means the answer held no gallery.
 */
public final class MinorInfo implements Parcelable {

    public static final Parcelable.Creator<MinorInfo> CREATOR = new MinorInfoCreator();

    @SerializedName("id")
    private final String id;
    @SerializedName("title")
    private final String title;
    @SerializedName("img")
    private final String imageUrl;
    @SerializedName("desc")
    private final String description;
    @SerializedName("hot_rank")
    private final String hotRank;
    @SerializedName("manager_id")
    private final String managerId;
    @SerializedName("manager_name")
    private final String managerName;
    @SerializedName("created")
    private final String createdDate;
    @SerializedName("is_adult")
    private final boolean adultOnly;
    @SerializedName("sub_managers")
    private final List<ManagerItem> subManagers;

    public MinorInfo(String id, String title, String imageUrl, String description, String hotRank, String managerId,
            String managerName, String createdDate, boolean adultOnly, List<ManagerItem> subManagers) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.hotRank = hotRank;
        this.managerId = managerId;
        this.managerName = managerName;
        this.createdDate = createdDate;
        this.adultOnly = adultOnly;
        this.subManagers = subManagers;
    }

    // Each set bit of mask (bit 0 for the first argument) puts the default, null or false, in its place.
    public MinorInfo(String id, String title, String imageUrl, String description, String hotRank, String managerId,
            String managerName, String createdDate, boolean adultOnly, List<ManagerItem> subManagers, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 0x101 gives a null id and adultOnly false whatever was passed, keeping
        // every other argument; adultOnly is true only when its bit is clear and true was passed.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : imageUrl,
                (mask & 8) != 0 ? null : description, (mask & 0x10) != 0 ? null : hotRank,
                (mask & 0x20) != 0 ? null : managerId, (mask & 0x40) != 0 ? null : managerName,
                (mask & 0x80) != 0 ? null : createdDate, (mask & 0x100) == 0 && adultOnly,
                (mask & 0x200) != 0 ? null : subManagers);
    }

    public MinorInfo(Parcel in) {
        // The boolean comes back true for any nonzero int, matching the 1 or 0 written, and the
        // sub managers are rebuilt with ManagerItem.CREATOR.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readInt() != 0, in.createTypedArrayList(ManagerItem.CREATOR));
    }

    /**
     * The getters hand back the fields as parsed, so any may be null when the answer left the
     * field out, and getSubManagers returns the held list itself.
     */
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getDescription() { return description; }
    public String getHotRank() { return hotRank; }
    public String getManagerId() { return managerId; }
    public String getManagerName() { return managerName; }
    public String getCreatedDate() { return createdDate; }
    public List<ManagerItem> getSubManagers() { return subManagers; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(hotRank);
        dest.writeString(managerId);
        dest.writeString(managerName);
        dest.writeString(createdDate);
        dest.writeInt(adultOnly ? 1 : 0);
        // A null list is written as an empty one, so after a round trip through a Parcel
        // getSubManagers gives an empty list instead of null.
        dest.writeTypedList(subManagers == null ? new ArrayList<>() : subManagers);
    }
}
