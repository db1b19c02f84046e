/*
 * Menu entry that passes a user id, duration and type to MinorExtActivity.startBlock, launched
 * from the activity it was built with; its label is a fixed localized string.
 */
package com.zenderia.app.read.actor;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.manager.MinorExtActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class BlockMinorUserItem implements ActorFactory.Actor {
    private final String userId;
    private final Integer duration;
    private final Integer type;
    /**
     * Held weakly so a pending entry does not keep a finished activity in memory, which means
     * perform() has to handle the reference having been cleared.
     */
    private final WeakReference<AppCompatActivity> activityRef;

    public BlockMinorUserItem(@NotNull AppCompatActivity activity, @Nullable String userId, @Nullable Integer duration, @Nullable Integer type) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.userId = userId;
        this.duration = duration;
        this.type = type;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    @NotNull
    public String getName() {
        String string = Application.Companion.context().getString(R.string.minor_gall_block_user);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "Application.context().ge\u2026ng.minor_gall_block_user)");
        return string;
    }

    @Override
    public void perform() {
        AppCompatActivity activity = this.activityRef.get();
        // If the activity is gone, the action is dropped silently with no message; the three
        // values are passed on as given, nulls included.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity.get() ?: return");
            MinorExtActivity.Companion.startBlock(activity, this.userId, this.duration, this.type);
        }
    }
}
