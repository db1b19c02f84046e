/*
 * Keeps one coroutine job that loads the title for a post's toolbar. startLoad, and bind, which
 * only forwards to it, cancel the previous job before launching a new one; cancelJob or detach
 * stop it, and detach also drops the toolbar. The static toolbar accessors let the launched
 * ReadToolbarTitleCoroutine read and replace that same field.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.view.DcToolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadJobController {
    private kotlinx.coroutines.Job job;
    private DcToolbar toolbar;

    public ReadJobController(@Nullable DcToolbar toolbar) {
        this.toolbar = toolbar;
    }

    // Accessor used by the load coroutine.
    public static final DcToolbar getToolbar(ReadJobController controller) {
        return controller.toolbar;
    }

    public final void detach() {
        cancelJob();
        this.toolbar = null;
    }

    // Accessor used by the load coroutine.
    public static final void setToolbar(ReadJobController controller, DcToolbar toolbar) {
        controller.toolbar = toolbar;
    }

    private final kotlinx.coroutines.Job launchLoad(androidx.appcompat.app.AppCompatActivity activity, PostInfo postInfo, boolean loadWithoutGroupId, String groupId) {
        // GlobalScope ties the job to no lifecycle; within this class it is cancelled only by
        // cancelJob, detach or a new startLoad, and it starts at once on the main dispatcher.
        return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> { new ReadToolbarTitleCoroutine(this, loadWithoutGroupId, postInfo, activity, groupId).invoke(); return kotlin.Unit.INSTANCE; });
    }

    public final void cancelJob() {
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Nulling the field after the cancel makes repeated calls harmless.
        this.job = null;
    }

    public final void startLoad(@NotNull androidx.appcompat.app.AppCompatActivity activity, @NotNull PostInfo postInfo, boolean loadWithoutGroupId, @Nullable String groupId) {
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = launchLoad(activity, postInfo, loadWithoutGroupId, groupId);
    }

    @Nullable
    public final DcToolbar getToolbar() {
        return this.toolbar;
    }

    /** Shows the post's title (PostReadActivity.showPost): in read mode the reply count, else the subject. */
    public final void bind(@NotNull androidx.appcompat.app.AppCompatActivity activity, @NotNull PostInfo postInfo, boolean readMode, @Nullable String galleryName) {
        // readMode is passed as loadWithoutGroupId and galleryName as groupId.
        startLoad(activity, postInfo, readMode, galleryName);
    }
}
