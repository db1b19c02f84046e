package com.zenderia.app.write;

import android.app.Activity;

import com.zenderia.app.model.PostModify;
import com.zenderia.app.response.GalleryInfo;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/zenderia/app/write/PostWrites;", "", "()V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class PostWriteLauncher {
    @NotNull
    public static final String GALLERY_INFO_KEY = "g";
    @NotNull
    public static final String MODIFY_KEY = "m";
    @NotNull
    public static final String MODIFY_NAME_KEY = "mn";
    @NotNull
    public static final String MODIFY_PASSWORD_KEY = "mp";
    public static final Launcher launcher = new Launcher();

    @JvmStatic
    public static final void launchModify(@NotNull Activity activity, @NotNull PostModify postModify, @Nullable String name, @Nullable String password) {
        launcher.launchModify(activity, postModify, name, password);
    }

    @JvmStatic
    public static final void launchGallery(@NotNull Activity activity, @NotNull GalleryInfo galleryInfo) {
        launcher.launchGallery(activity, galleryInfo);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        private Launcher() {
        }

        @JvmStatic
        public final void launchModify(@NotNull Activity activity, @NotNull PostModify postModify, @Nullable String name, @Nullable String password) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(postModify, "postModify");
            AnkoInternals.internalStartActivityForResult(activity, PostWriteActivity.class, 1004, new Pair[]{TuplesKt.to(PostWriteLauncher.MODIFY_KEY, postModify), TuplesKt.to(PostWriteLauncher.MODIFY_NAME_KEY, name), TuplesKt.to(PostWriteLauncher.MODIFY_PASSWORD_KEY, password)});
        }

        @JvmStatic
        public final void launchGallery(@NotNull Activity activity, @NotNull GalleryInfo galleryInfo) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(galleryInfo, "galleryInfo");
            AnkoInternals.internalStartActivityForResult(activity, PostWriteActivity.class, 1003, new Pair[]{TuplesKt.to(PostWriteLauncher.GALLERY_INFO_KEY, galleryInfo)});
        }
    }
}
