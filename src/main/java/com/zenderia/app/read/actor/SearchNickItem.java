/*
 * Menu entry that opens PostSearchActivity for a name search from the activity it was built with,
 * passing the post id and the search text; the label shows the search text.
 */
package com.zenderia.app.read.actor;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.list.PostSearchActivity;
import com.zenderia.app.type.SearchType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class SearchNickItem implements ActorFactory.Actor {
    private final String postId;
    private final String search;
    /**
     * Weak reference so the entry does not keep the activity alive; it may already be cleared when
     * perform() runs.
     */
    private final WeakReference<AppCompatActivity> activityRef;

    public SearchNickItem(@NotNull AppCompatActivity activity, @Nullable String postId, @NotNull String search) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(search, "search");
        this.postId = postId;
        this.search = search;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    @NotNull
    public String getName() {
        String string = Application.Companion.context().getString(R.string.search_nick_normal, this.search);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "Application.context().ge\u2026arch_nick_normal, search)");
        return string;
    }

    @Override
    public void perform() {
        AppCompatActivity activity = this.activityRef.get();
        // A collected activity turns the tap into a no-op.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity.get() ?: return");
            // SearchType.NAME fixes the kind of search; postId may be null and is passed on as it
            // is.
            PostSearchActivity.start(activity, this.postId, SearchType.NAME, this.search);
        }
    }
}
