/*
 * Sets the post list toolbar title and its trailing icon for a given post type, on the main
 * dispatcher through a coroutine. The job field holds the last launched update, and refresh
 * cancels it before starting a new one, so only the latest request is left uncancelled. The static
 * updateTitle exposes the private applyTitle to the launched block.
 */
package com.zenderia.app.list.gui;

import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.extensions.ViewExtensionsKt;
import com.zenderia.app.list.PostListActivity;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.type.ChannelIconResolver;
import com.zenderia.app.type.PostType;
import com.zenderia.app.view.DcToolbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import kr.bhbfhfb.designcompat.DesignCompat;

import org.jetbrains.annotations.NotNull;

public final class PostListTitleUpdater {
    private Job job;

    /**
     * Does nothing unless the activity reports itself active and has a toolbar. Notice and
     * recommended lists get a fixed string and no icon. Every other type shows the gallery name,
     * or null without gallery info, plus the icon resolved from that gallery info.
     */
    private final void applyTitle(PostListActivity postListActivity, PostType postType) {
        int titleRes;
        String title;
        PostListActivity activeActivity = postListActivity.isActive() ? postListActivity : null;
        if (activeActivity != null) {
            DcToolbar toolbar = activeActivity.getToolbar();
            if (toolbar != null) {
                boolean fixedTitle = false;
                int rightIcon = 0;
                switch (postType) {
                    case NOTICE:
                        titleRes = R.string.notice;
                        fixedTitle = true;
                        break;
                    case RECOMMENDED:
                        titleRes = R.string.best_post;
                        fixedTitle = true;
                        break;
                    default:
                        titleRes = 0;
                        break;
                }
                if (fixedTitle) {
                    title = postListActivity.getString(titleRes);
                } else {
                    GalleryInfo galleryInfo = postListActivity.getGalleryInfo();
                    if (galleryInfo != null) {
                        title = galleryInfo.getName();
                    } else {
                        title = null;
                    }
                    // The resolver is called even when galleryInfo is null.
                    rightIcon = ChannelIconResolver.resolve(galleryInfo).getIconRes();
                }
                DesignCompat.setTitle(postListActivity, title);
                TextView titleView = toolbar.getTitleView();
                // rightIcon is still 0 for the fixed-title types.
                ViewExtensionsKt.compound$default(titleView, 0, 0, rightIcon, 0, 3, 11, null);
            }
        }
    }

    /**
     * Cancelling first means an update for an older type that has not yet finished cannot
     * overwrite the newer one.
     */
    public final void refresh(@NotNull PostListActivity postListActivity, @NotNull PostType postType) {
        Job job = this.job;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateTitleBlock(this, postListActivity, postType, null));
    }

    /**
     * Static bridge to the private applyTitle.
     */
    public static final void updateTitle(PostListTitleUpdater postListTitleUpdater, PostListActivity postListActivity, PostType postType) {
        postListTitleUpdater.applyTitle(postListActivity, postType);
    }
}
