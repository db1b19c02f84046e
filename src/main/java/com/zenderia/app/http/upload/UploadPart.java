/*
 * An immutable value: the three fields are set once in the constructor and only read afterwards,
 * so one instance can be passed around while the request is built.
 */
package com.zenderia.app.http.upload;

import java.io.File;

/**
 * One file of a post to be sent as a part of the multipart form: the form field, the file and its
 * media type.
 */
public final class UploadPart {

    private final String name;
    private final File file;
    private final String mediaType;

    public UploadPart(String name, File file, String mediaType) {
        this.name = name;
        this.file = file;
        this.mediaType = mediaType;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public String getMediaType() {
        return mediaType;
    }
}
