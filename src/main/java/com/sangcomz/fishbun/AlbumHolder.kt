/*
 * Looks up one album row's four views once, when the holder is built, so binding doesn't search
 * the row again. Each id must exist in the row layout, or construction fails on the non-null type.
 */
package com.sangcomz.fishbun

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class AlbumHolder(view: View) : RecyclerView.ViewHolder(view) {
    val areaAlbum: View = view.findViewById(R.id.area_album)
    val imgAlbum: ImageView = view.findViewById(R.id.img_album)
    val txtAlbum: TextView = view.findViewById(R.id.txt_album)
    val txtAlbumCount: TextView = view.findViewById(R.id.txt_album_count)
}
