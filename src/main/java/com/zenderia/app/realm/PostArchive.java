package com.zenderia.app.realm;

import com.zenderia.app.model.PostInfo;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\t\n\u0002\b\t\b\u0016\u0018\0 '2\u00020\u0001:\u0001'B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0006\"\u0004\b\u0011\u0010\bR\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0006\"\u0004\b\u0014\u0010\bR\u001a\u0010\u0015\u001a\u00020\u0016X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001c\u0010\u001b\u001a\u0004\u0018\u00010\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0006\"\u0004\b\u001d\u0010\bR\u001e\u0010\u001e\u001a\u00020\u001f8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010!\"\u0004\b\"\u0010#R\u001c\u0010$\u001a\u0004\u0018\u00010\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\u0006\"\u0004\b&\u0010\b\u00a8\u0006("}, d2 = {"Lcom/zenderia/app/realm/PostArchive;", "Lio/realm/RealmObject;", "()V", "date", "", "getDate", "()Ljava/lang/String;", "setDate", "(Ljava/lang/String;)V", "folder", "Lcom/zenderia/app/realm/ArchiveFolderChild;", "getFolder", "()Lcom/zenderia/app/realm/ArchiveFolderChild;", "setFolder", "(Lcom/zenderia/app/realm/ArchiveFolderChild;)V", "galleryId", "getGalleryId", "setGalleryId", "galleryName", "getGalleryName", "setGalleryName", "postNumber", "", "getPostNumber", "()I", "setPostNumber", "(I)V", "subject", "getSubject", "setSubject", "time", "", "getTime", "()J", "setTime", "(J)V", "writeUserName", "getWriteUserName", "setWriteUserName", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public class PostArchive extends RealmObject {
    public static final Companion Companion = new Companion();
    @Nullable
    private String date;
    @Nullable
    private String galleryId;
    @Nullable
    private String galleryName;
    private int postNumber;
    @Nullable
    private ArchiveFolderChild folder;
    @Nullable
    private String subject;
    @Index
    private long time;
    @Nullable
    private String writeUserName;

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final PostArchive create(@NotNull PostInfo info, @NotNull ArchiveFolderChild folder) {
            Intrinsics.checkParameterIsNotNull(info, "info");
            Intrinsics.checkParameterIsNotNull(folder, "folder");
            PostArchive archive = new PostArchive();
            archive.setDate(info.getDate());
            archive.setGalleryId(info.getGalleryId());
            archive.setPostNumber(info.getPostNumber());
            archive.setGalleryName(info.getGalleryName());
            archive.setSubject(info.getSubject());
            archive.setWriteUserName(info.getWriteUserName());
            archive.setTime(System.currentTimeMillis());
            archive.setFolder(folder);
            return archive;
        }
    }

    public PostArchive() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Field accessors of the Realm proxy interface
    public String s() {
        return this.subject;
    }

    public void n(String str) {
        this.subject = str;
    }

    public ArchiveFolderChild v() {
        return this.folder;
    }

    public void a(ArchiveFolderChild archiveFolderChild) {
        this.folder = archiveFolderChild;
    }

    public String c() {
        return this.date;
    }

    public void f(String str) {
        this.date = str;
    }

    public String n() {
        return this.galleryId;
    }

    public void k(String str) {
        this.galleryId = str;
    }

    public int k() {
        return this.postNumber;
    }

    public void b(int i) {
        this.postNumber = i;
    }

    public String p() {
        return this.galleryName;
    }

    public void j(String str) {
        this.galleryName = str;
    }

    public long i() {
        return this.time;
    }

    public void a(long j) {
        this.time = j;
    }

    public String r() {
        return this.writeUserName;
    }

    public void q(String str) {
        this.writeUserName = str;
    }

    @Nullable
    public String getSubject() {
        return s();
    }

    public void setSubject(@Nullable String value) {
        n(value);
    }

    @Nullable
    public ArchiveFolderChild getFolder() {
        return v();
    }

    public void setFolder(@Nullable ArchiveFolderChild value) {
        a(value);
    }

    @Nullable
    public String getDate() {
        return c();
    }

    public void setDate(@Nullable String value) {
        f(value);
    }

    @Nullable
    public String getGalleryId() {
        return n();
    }

    public void setGalleryId(@Nullable String value) {
        k(value);
    }

    public int getPostNumber() {
        return k();
    }

    public void setPostNumber(int value) {
        b(value);
    }

    @Nullable
    public String getGalleryName() {
        return p();
    }

    public void setGalleryName(@Nullable String value) {
        j(value);
    }

    public final long getTime() {
        return i();
    }

    public final void setTime(long value) {
        a(value);
    }

    @Nullable
    public String getWriteUserName() {
        return r();
    }

    public void setWriteUserName(@Nullable String value) {
        q(value);
    }
}
