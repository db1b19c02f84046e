/*
 * Realm record for one saved voice entry: post details copied from a PostInfo, a source string, a
 * user memo, a creation time and a link to the archive folder that holds it. Companion.create
 * builds a new instance from those inputs and stamps the current time.
 * ArchiveFolderParent.moveOrDeleteItems finds these records by their folder link's key to reassign
 * or delete them when that folder is retired.
 */
package com.zenderia.app.realm;

import com.zenderia.app.model.PostInfo;

import io.realm.RealmObject;
import io.realm.annotations.Index;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 음성 보관함
 */
public class VoiceArchive extends RealmObject {

    private String date;
    private String galleryId;
    private int postNumber;
    private String galleryName;
    private String subject;
    private String writeUserName;
    private String source;
    private String memo;
    /**
     * Link to the owning folder; moveOrDeleteItems queries on folder.key and rewrites this link
     * when the folder is retired.
     */
    private ArchiveFolderChild folder;

    /**
     * Creation time in epoch milliseconds as set by create; indexed to speed up queries on it.
     */
    @Index
    private long time;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public VoiceArchive() {
    }

    public long getTime() {
        return time;
    }

    @Nullable
    public String getWriteUserName() {
        return writeUserName;
    }

    public void setSubject(@Nullable String subject) {
        this.subject = subject;
    }

    public void setDate(@Nullable String date) {
        this.date = date;
    }

    public void setGalleryId(@Nullable String galleryId) {
        this.galleryId = galleryId;
    }

    public void setMemo(@Nullable String memo) {
        this.memo = memo;
    }

    public void setSource(@Nullable String source) {
        this.source = source;
    }

    public void setGalleryName(@Nullable String galleryName) {
        this.galleryName = galleryName;
    }

    public void setWriteUserName(@Nullable String writeUserName) {
        this.writeUserName = writeUserName;
    }

    public void setFolder(@Nullable ArchiveFolderChild folder) {
        this.folder = folder;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPostNumber(int postNumber) {
        this.postNumber = postNumber;
    }

    @Nullable
    public String getSubject() {
        return subject;
    }

    @Nullable
    public ArchiveFolderChild getFolder() {
        return folder;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getGalleryId() {
        return galleryId;
    }

    @Nullable
    public String getMemo() {
        return memo;
    }

    public int getPostNumber() {
        return postNumber;
    }

    @Nullable
    public String getSource() {
        return source;
    }

    @Nullable
    public String getGalleryName() {
        return galleryName;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {

        /**
         * Returns an unmanaged object that is stored only once the caller copies it into a realm
         * within a write transaction. The time is taken at this call, not at that copy.
         */
        @NotNull
        public final VoiceArchive create(@NotNull PostInfo info, @NotNull String source, @NotNull String memo, @NotNull ArchiveFolderChild folder) {

            VoiceArchive archive = new VoiceArchive();
            archive.setDate(info.getDate());
            archive.setGalleryId(info.getGalleryId());
            archive.setPostNumber(info.getPostNumber());
            archive.setGalleryName(info.getGalleryName());
            archive.setSubject(info.getSubject());
            archive.setWriteUserName(info.getWriteUserName());
            archive.setTime(System.currentTimeMillis());
            archive.setSource(source);
            archive.setMemo(memo);
            archive.setFolder(folder);

            return archive;
        }

        private Companion() {
        }


    }
}
