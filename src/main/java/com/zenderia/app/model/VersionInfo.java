/*
 * Gson target for version data: "ver" fills version and "notice" fills notice. Both stay null when
 * their keys are missing, and neither has a setter.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class VersionInfo {

    @SerializedName("ver")
    @Nullable
    private String version;

    @SerializedName("notice")
    @Nullable
    private String notice;

    @Nullable
    public final String getNotice() {
        return notice;
    }

    @Nullable
    public final String getVersion() {
        return version;
    }

}
