package com.zenderia.app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A gallery as the post list's "gall_info" gives it: id, names, its web address, the time its
 * settings changed, the list's paging and the guests' captcha rule.
 */
public class GalleryInfo implements Parcelable {

    public static final Parcelable.Creator<GalleryInfo> CREATOR = new GalleryInfoCreator();

    @SerializedName("gall_id")
    private String id;
    @SerializedName("ko_name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("updated_at")
    private String updatedAt;
    /** Changes whenever the gallery's settings change; kept to see when to refresh them. */
    @SerializedName("stamp")
    private String stamp;
    @SerializedName("index")
    private int index;
    @SerializedName("next_page_token")
    private String nextPageToken;
    @SerializedName("total_page")
    private int pageCount;
    @SerializedName("is_adult")
    private boolean adultOnly;
    @SerializedName("code_required")
    private boolean required;
    /** How many posts a guest writes before the captcha asks; null: the gallery sends none. */
    @SerializedName("code_count")
    private Integer count;
    @SerializedName("is_minor")
    private boolean minor;
    @SerializedName("head_list")
    private List<PostHead> heads;
    /** When a minor gallery will block access (the warning's text); null: no block coming. */
    @SerializedName("block_notice")
    private String blockNotice;
    /** The galleries this one links to: id -> URL-encoded name (the read screen's "other posts", read/GalleryRelations). */
    @SerializedName("relation_map")
    private Map<String, String> relationMap;

    public GalleryInfo() {
    }

    public GalleryInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        url = in.readString();
        updatedAt = in.readString();
        stamp = in.readString();
        index = in.readInt();
        nextPageToken = in.readString();
        pageCount = in.readInt();
        adultOnly = in.readInt() != 0;
        required = in.readInt() != 0;
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        minor = in.readInt() != 0;
        heads = in.createTypedArrayList(PostHead.CREATOR);
        blockNotice = in.readString();
        relationMap = in.readHashMap(String.class.getClassLoader());
    }

    public String getId() { return id; }
    public String getGalleryId() { return id; }
    public String getName() { return name; }
    public String getGalleryName() { return name; }
    public String getBlockNotice() { return blockNotice; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getUpdatedAt() { return updatedAt; }
    public String getStamp() { return stamp; }
    public int getIndex() { return index; }
    public String getNextPageToken() { return nextPageToken; }
    public int getPageCount() { return pageCount; }
    public boolean isAdultOnly() { return adultOnly; }
    public boolean isRequired() { return required; }
    public boolean hasCount() { return count != null; }
    public int getCount() { return count == null ? 0 : count; }
    public boolean isMinor() { return minor; }
    public List<PostHead> getHeads() { return heads; }
    public Map<String, String> getRelationMap() { return relationMap; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(updatedAt);
        dest.writeString(stamp);
        dest.writeInt(index);
        dest.writeString(nextPageToken);
        dest.writeInt(pageCount);
        dest.writeInt(adultOnly ? 1 : 0);
        dest.writeInt(required ? 1 : 0);
        dest.writeValue(count);
        dest.writeInt(minor ? 1 : 0);
        dest.writeTypedList(heads);
        dest.writeString(blockNotice);
        dest.writeMap(relationMap);
    }
}
