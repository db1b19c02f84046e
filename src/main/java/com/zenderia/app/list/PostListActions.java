/*
 * Holds two actions for the post list screen, and each reads the activity's gallery info first.
 * makeShortCut builds a confirm message from the gallery name and shows a dialog. It creates a
 * shortcut only when the user confirms. openGalleryInfo starts a details screen chosen by the
 * gallery's resolved type.
 */
package com.zenderia.app.list;

import com.zenderia.app.R;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.gallery.info.MajorMoreActivity;
import com.zenderia.app.gallery.info.MinorMoreActivity;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.type.ChannelIconResolver;
import com.zenderia.app.type.GalleryType;
import com.zenderia.app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;

public final class PostListActions {
    public static final PostListActions INSTANCE = new PostListActions();

    @Nullable
    public final Subscription makeShortCut(@NotNull PostListActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$makeShortCut");
        GalleryInfo galleryInfo = activity.getGalleryInfo();
        // Without gallery info a toast is shown and null is returned, so the caller gets no
        // subscription.
        if (galleryInfo == null) {
            ToastUtils.showToast(activity, R.string.unknown_gallery);
            return null;
        } else {
            String shortcutLabel = activity.getString(R.string.shortcut_confirm, activity.getString(R.string.shortcut_gall_name, galleryInfo.getName()));
            // The dialog's Boolean result is filtered to true, so cancelling never reaches
            // ShortcutConfirmConsumer. The returned subscription lets the caller drop a pending
            // result.
            return ConfirmDialogBuilder.with(activity).customize(new ShortcutLabelFunction(shortcutLabel)).positive(R.string.shortcut_confirm_apply).negative(R.string.shortcut_confirm_cancel).show()
                    .filter(BooleanIdentityFunction.INSTANCE).subscribe(new ShortcutConfirmConsumer(activity, galleryInfo));
        }
    }

    public final void openGalleryInfo(@NotNull PostListActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$openGalleryInfo");
        GalleryInfo galleryInfo = activity.getGalleryInfo();
        if (galleryInfo != null) {
            String galleryId = galleryInfo.getId();
            // A gallery without an id opens nothing.
            if (galleryId != null) {
                GalleryType galleryType = ChannelIconResolver.resolve(galleryInfo);
                // Only MAJOR_ADVANCE and MINOR_BASIC open a screen, the first getting the whole
                // info and the second only the id. Every other type does nothing.
                switch(galleryType) {
                    case MAJOR_ADVANCE:
                        MajorMoreActivity.Companion.start(activity, galleryInfo);
                        break;
                    case MINOR_BASIC:
                        MinorMoreActivity.Companion.start(activity, galleryId);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    private PostListActions() {
    }
}
