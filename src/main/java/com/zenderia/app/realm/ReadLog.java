package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0010\b\u0016\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0019\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\u0003X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR \u0010\f\u001a\u0004\u0018\u00010\u00038\u0016@\u0016X\u0097\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\t\"\u0004\b\u000e\u0010\u000bR\u001a\u0010\u000f\u001a\u00020\u0005X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0015"}, d2 = {"Lcom/zenderia/app/realm/ReadLog;", "Lio/realm/RealmObject;", "id", "", "number", "", "(Ljava/lang/String;J)V", "galleryId", "getGalleryId", "()Ljava/lang/String;", "setGalleryId", "(Ljava/lang/String;)V", "key", "getKey", "setKey", "postNumber", "getPostNumber", "()J", "setPostNumber", "(J)V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public class ReadLog extends RealmObject {
    public static final Companion Companion = new Companion();
    @Nullable
    private String galleryId;
    @PrimaryKey
    @Nullable
    private String key;
    private long postNumber;

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        @JvmStatic
        public final String createKey(@NotNull String id, long number) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(id);
            stringBuilder.append('_');
            stringBuilder.append(number);
            return stringBuilder.toString();
        }
    }

    // Field accessors of the Realm proxy interface
    public String c() {
        return this.galleryId;
    }

    public void f(String str) {
        this.galleryId = str;
    }

    public String l() {
        return this.key;
    }

    public void l(String str) {
        this.key = str;
    }

    public long k() {
        return this.postNumber;
    }

    public void d(long j) {
        this.postNumber = j;
    }

    @Nullable
    public String getGalleryId() {
        return c();
    }

    public void setGalleryId(@Nullable String value) {
        f(value);
    }

    @Nullable
    public String getKey() {
        return l();
    }

    public void setKey(@Nullable String value) {
        l(value);
    }

    public long getPostNumber() {
        return k();
    }

    public void setPostNumber(long value) {
        d(value);
    }

    public ReadLog(@NotNull String id, long number) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        l(Companion.createKey(id, number));
        f(id);
        d(number);
    }

    public ReadLog(String str, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? 0L : j);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ReadLog() {
        this(null, 0L, 3, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @NotNull
    @JvmStatic
    public static final String createKey(@NotNull String id, long number) {
        return Companion.createKey(id, number);
    }
}
