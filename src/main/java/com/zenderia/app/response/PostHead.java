/*
 * Carries one post head between the server's JSON and Android components: Gson fills it from the
 * no, name, level and selected keys, and it travels as a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order: id, name, level, then the default flag.
 */
package com.zenderia.app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A head (category) of a gallery's posts: its id (0: none), name, the user level it needs and
 * whether new posts start with it.
 */
public class PostHead implements Parcelable {

    public static final Parcelable.Creator<PostHead> CREATOR = new PostHeadCreator();

    @SerializedName("no")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("level")
    private int level;
    @SerializedName("selected")
    private boolean isDefault;

    public PostHead(int id, String name, int level, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.isDefault = isDefault;
    }

    public PostHead(Parcel in) {
        // Reads the values in writeToParcel's order; the flag travels as an int, so 1 gives true
        // and 0 gives false.
        this(in.readInt(), in.readString(), in.readInt(), in.readInt() != 0);
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getLevel() { return level; }
    public boolean isDefault() { return isDefault; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeInt(isDefault ? 1 : 0);
    }
}
