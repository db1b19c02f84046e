package com.zenderia.app.realm;

import android.content.Context;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import java.io.File;
import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0006\b\u0016\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0002R \u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00118\u0016@\u0016X\u0097\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u0017"}, d2 = {"Lcom/zenderia/app/realm/PostTemp;", "Lio/realm/RealmObject;", "()V", "postData", "Lio/realm/RealmList;", "Lcom/zenderia/app/realm/PostWrite;", "getPostData", "()Lio/realm/RealmList;", "setPostData", "(Lio/realm/RealmList;)V", "subject", "", "getSubject", "()Ljava/lang/String;", "setSubject", "(Ljava/lang/String;)V", "time", "", "getTime", "()J", "setTime", "(J)V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public class PostTemp extends RealmObject {
    public static final Companion Companion = new Companion();
    @NotNull
    private RealmList<ImageSizeConfig> postData;
    @Nullable
    private String subject;
    @PrimaryKey
    private long time;

    public static final class Companion {
        private Companion() {
        }

        // Image cache directory, created on demand; null if it cannot be created.
        @Nullable
        @JvmStatic
        public final String getImageDir(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            File cacheDir = context.getCacheDir();
            Intrinsics.checkExpressionValueIsNotNull(cacheDir, "context.cacheDir");
            String dirPath = cacheDir.getPath() + "/image";
            File dir = new File(dirPath);
            return !dir.exists() && !dir.mkdir() ? null : dir.getPath();
        }

        @JvmStatic
        public final void clearImageCache(@NotNull Context context, @Nullable PostTemp post) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (post != null) {
                try {
                    String imagePath = getImageDir(context);
                    if (imagePath != null) {
                        for (ImageSizeConfig item : post.getPostData()) {
                            try {
                                if (ImageSizeConfig.isLocalImage(item)) {
                                    String path = item.getPath();
                                    if (path != null) {
                                        if (StringsKt.startsWith(path, imagePath, false)) {
                                            File file = new File(path);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                }
                            } catch (Exception th) {
                            }
                        }
                        return;
                    }
                } catch (Exception th2) {
                }
            }
        }
    }

    public PostTemp() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        a(new RealmList());
    }

    // Field accessors of the Realm proxy interface
    public RealmList K() {
        return this.postData;
    }

    public void a(RealmList realmList) {
        this.postData = realmList;
    }

    public String p() {
        return this.subject;
    }

    public void j(String str) {
        this.subject = str;
    }

    public long i() {
        return this.time;
    }

    public void a(long j) {
        this.time = j;
    }

    @NotNull
    public RealmList<ImageSizeConfig> getPostData() {
        return K();
    }

    public void setPostData(@NotNull RealmList<ImageSizeConfig> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        a(value);
    }

    @Nullable
    public String getSubject() {
        return p();
    }

    public void setSubject(@Nullable String value) {
        j(value);
    }

    public long getTime() {
        return i();
    }

    public void setTime(long value) {
        a(value);
    }

    @JvmStatic
    @Nullable
    public static final String getImageDir(@NotNull Context context) {
        return Companion.getImageDir(context);
    }

    @JvmStatic
    public static final void clearImageCache(@NotNull Context context, @Nullable PostTemp post) {
        Companion.clearImageCache(context, post);
    }
}
