/*
 * Holds one manager entry parsed by Gson and passes it between screens as a Parcelable, and the
 * secondary constructor rebuilds it from a Parcel.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A gallery manager or sub manager as the gallery info answers give it: id, nick, status type (0 in
 * office, 1 resigning, 2 gone; see ItemStatusResolver), when the manager was picked and, while
 * resigning, the date the role ends.
 */
data class ManagerItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("pick") val pick: String? = null,
    @SerializedName("resign") val resignValue: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes (id, name, type, pick, resignValue), so both must
     * change together or the fields shift.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeString(pick)
        dest.writeString(resignValue)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManagerItem> = ManagerItemCreator()
    }
}
