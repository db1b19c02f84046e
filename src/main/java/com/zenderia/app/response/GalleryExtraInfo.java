/*
 * Gson fills the inherited management fields and, from "gall_info", the nested gallery;
 * galleryInfo stays null when the answer has no such key.
 */
package com.zenderia.app.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of api/gallery_info.php: the gallery's management (ManagerInfo's fields) with the
 * gallery itself.
 */
public class GalleryExtraInfo extends ManagerInfo {

    @SerializedName("gall_info")
    private GalleryInfo galleryInfo;

    public GalleryInfo getGalleryInfo() { return galleryInfo; }
}
