/*
 * Stores one queued image download as a Realm row. create fills every field at once, the getters
 * expose them to the service, and getFileName derives the target name from the gallery, post
 * number and index.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;

/**
 * An image waiting to be saved in the download folder: ImageDownloadService.enqueue keeps it here until the
 * service has written its file (or given up on it), in the order the requests came.
 */
public class DownloadRequest extends RealmObject {
    /** The image's place among the post's images, from 0. */
    private int index;
    private String galleryId;
    private int postNo;
    private String title;
    private String url;
    /** As the read screen gives it (its save request's flag). */
    private boolean cancellation;

    /**
     * Returns an unmanaged object; it is stored only once it is copied into a Realm.
     */
    public static DownloadRequest create(int index, String galleryId, int postNo, String title, String url, boolean cancellation) {
        DownloadRequest request = new DownloadRequest();
        request.index = index;
        request.galleryId = galleryId;
        request.postNo = postNo;
        request.title = title;
        request.url = url;
        request.cancellation = cancellation;
        return request;
    }

    public int getIndex() {
        return index;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public int getPostNo() {
        return postNo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCancellation() {
        return cancellation;
    }

    /** The saved file's name without its extension: gallery, post and the image's number, e.g. "superidea_1_2". */
    public String getFileName() {
        // The index is counted from 0 but named from 1. For example, gallery "programming", post
        // 15 and index 0 give "programming_15_1".
        return galleryId + "_" + postNo + "_" + (index + 1);
    }
}
