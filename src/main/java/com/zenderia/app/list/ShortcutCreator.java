/*
 * Builds a pinned home-screen shortcut whose intent reopens PostListActivity for one gallery, and
 * asks the launcher to pin it.
 */
package com.zenderia.app.list;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.zenderia.app.R;
import com.zenderia.app.response.GalleryInfo;

/**
 * Asks the launcher to pin a home-screen shortcut that opens the gallery's post list.
 */
final class ShortcutCreator {
    static final Companion Companion = new Companion();

    private ShortcutCreator() {
    }

    static final class Companion {
        private Companion() {
        }

        /** False when the launcher takes no pinned shortcuts. */
        boolean create(GalleryInfo info, Activity activity) {
            // The gallery id travels as the "gi" extra. FLAG_ACTIVITY_CLEAR_TOP closes any
            // activities above an existing PostListActivity in the task instead of stacking
            // another.
            Intent intent = new Intent(activity, PostListActivity.class)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("gi", info.getId())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The id comes from the gallery id, so asking twice for the same gallery names the
            // same shortcut.
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "gallery_" + info.getId())
                    .setShortLabel(activity.getString(R.string.shortcut_gall_name, info.getName()))
                    .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_symbol))
                    .setIntent(intent)
                    .build();
            // No callback intent is passed, so the only result is the boolean the library returns.
            return ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
        }
    }
}
