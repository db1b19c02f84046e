/*
 * Menu entry that opens a member's page through BrowserLauncher on the activity it was given,
 * using the URL that Apis.gallogUrl builds from the member id. The same id appears in the label as
 * a format argument.
 */
package com.zenderia.app.read.actor;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.util.Apis;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

public final class GallogItem implements ActorFactory.Actor {
    private final String memberId;
    /**
     * Weak, so keeping this entry does not keep the activity alive after it has finished.
     */
    private final WeakReference<AppCompatActivity> activityRef;

    public GallogItem(@NotNull AppCompatActivity activity, @NotNull String memberId) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(memberId, "mId");
        this.memberId = memberId;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    @NotNull
    public String getName() {
        String string = Application.Companion.context().getString(R.string.post_read_go_gallog, this.memberId);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "Application.context().ge\u2026post_read_go_gallog, mId)");
        return string;
    }

    @Override
    public void perform() {
        AppCompatActivity activity = this.activityRef.get();
        // When the activity has been collected, nothing opens and no message is shown.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity.get() ?: return");
            BrowserLauncher.open(activity, Apis.gallogUrl(this.memberId));
        }
    }
}
