/*
 * Holds the current gallery's info and its Realm history record for list screens that extend this
 * activity. setGalleryInfo stores a new non-null info and calls onGalleryChanged, which refreshes
 * the history, checks the minor-access notice, tracks the gallery and stores its relations, in
 * that order. Subclasses supply fetchContent, which refreshIfStale calls, and bindHistory, which
 * receives each new history record. A Tracker follows the pause, resume and destroy callbacks and
 * is dropped on destroy.
 */
package com.zenderia.app.list;

import com.zenderia.app.R;
import com.zenderia.app.base.BannerAdActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.read.GalleryRelations;
import com.zenderia.app.realm.GalleryHistory;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.type.IconType;
import com.zenderia.app.type.ItemStatusResolver;
import com.zenderia.app.util.GallerySettings;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.TimeUtils;
import com.zenderia.app.util.Tracker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

abstract public class BaseGalleryActivity extends BannerAdActivity {

    /**
     * Replaced through GalleryHistory.companion by recordVisit and refreshHistory, and both pass
     * the new record to bindHistory; null until one of them runs.
     */
    private GalleryHistory history;

    private @Nullable GalleryInfo galleryInfo;

    /**
     * lastGalleryId and lastIndex hold the pair last sent to the tracker, so trackGallery can skip
     * an exact repeat; lastIndex starts at -1.
     */
    private String lastGalleryId;

    private int lastIndex = -1;

    /**
     * Set to null in onDestroy, so every lifecycle callback and trackGallery checks for null
     * before using it.
     */
    private Tracker tracker = new Tracker(Tracker.Kind.LIST);

    /**
     * Called only from refreshIfStale in this class, when the stored refresh time is unknown or
     * older than the gallery's update time.
     */
    abstract protected void fetchContent();

    abstract public void bindHistory(@NotNull GalleryHistory history);
    
    /**
     * When Intrinsics.areEqual reports a match, nothing happens. A null value clears the info without calling
     * onGalleryChanged.
     */
    protected final void setGalleryInfo(@Nullable GalleryInfo i) {
        
        if (Intrinsics.areEqual(this.galleryInfo, i)) {
            return;
        }

        this.galleryInfo = i;

        if (i != null) {
            this.onGalleryChanged(i);
        }
    }

    protected final void refreshIfStale() {

        long updatedAt = this.getLastUpdateTime();
        // Returns early once the deadline has passed, so only galleries updated within the last
        // seven days go on to the check. With no info or no update string, updatedAt is 0 and the
        // deadline falls seven days after the epoch, so nothing is fetched.
        long deadline  = updatedAt + TimeUnit.DAYS.toMillis(7);

        if (deadline < System.currentTimeMillis()) {
            return;
        }

        GalleryInfo info = this.galleryInfo;
        String gi = info == null? null : info.getGalleryId();

        long refreshTime = SettingsStore.getGalleryUpdateTime(gi);

        // A stored time of -1 counts as never refreshed.
        if (refreshTime == -1 || refreshTime < updatedAt) {
            this.fetchContent();
        }
    }

    public final void recordVisit() {

        GalleryInfo info = this.galleryInfo;

        if (info == null) {
            return;
        }

        // The record expires seven days from now; its update time stays that of the existing
        // record, or is now when there is none.
        long expire  = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7);
        long updated = (this.history == null)? System.currentTimeMillis() :
                                               this.history.getLastUpdate();

        this.history =
                GalleryHistory.companion.create(super.getRealm(), info, expire, updated);

        // requireNonNull throws if create returned null, so bindHistory never receives null.
        this.bindHistory(Objects.requireNonNull(this.history));
    }

    public final @Nullable GalleryInfo getGalleryInfo() {

        return this.galleryInfo;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (this.tracker != null) {
            this.tracker.onDestroy();
        }

        this.tracker = null;
    }

    @Override
    protected void onPause() {

        super.onPause();

        if (this.tracker != null) {
            this.tracker.onPause();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (this.tracker != null) {
            this.tracker.onResume();
        }
    }

    public final @Nullable GalleryHistory getHistory() {

        return this.history;
    }

    protected final long getLastUpdateTime() {

        GalleryInfo info = this.galleryInfo;
        String time = info == null? null : info.getUpdatedAt();

        // Gives 0 when there is no info or no update string; otherwise the string goes through
        // TimeUtils.parseMillis.
        return (time == null)? 0 : TimeUtils.parseMillis(time);
    }

    /**
     * Public and not final, so a subclass may override it; the steps run in order, so history is
     * bound before the warning and tracking.
     */
    public void onGalleryChanged(@NotNull GalleryInfo info) {

        this.refreshHistory(info);
        this.checkMinorAccess(info);
        this.trackGallery(info);
        // The related galleries, for the "other posts" of the posts read from this list.
        GalleryRelations.storeRelations(info);
    }

    private void checkMinorAccess(GalleryInfo info) {
        
        String id = info.getGalleryId();

        if (id == null) {
            return;
        }

        String name = info.getBlockNotice();

        // The warning shows only when updateSubscription returns true. It receives the title and
        // the block notice.
        if (GallerySettings.INSTANCE.updateSubscription(id, name)) {
            this.showMinorAccessWarning(info.getTitle(), name);
        }
    }

    /**
     * Finds or creates the history for this gallery, recreates it when the stamp differs, and
     * calls bindHistory once if either step changed it.
     */
    private void refreshHistory(GalleryInfo info) {

        boolean changed = false;

        if (this.history == null) {

            // requireNonNull throws when the info has no gallery id, before any lookup.
            this.history = GalleryHistory.companion.findByGalleryId(
                    super.getRealm(), Objects.requireNonNull(info.getGalleryId()));

            if (this.history == null) {

                // Expire is Long.MAX_VALUE when the info has no stamp, otherwise 0.
                long expire = (info.getStamp() == null)? Long.MAX_VALUE :
                                                                      0L;

                this.history = GalleryHistory.companion.create(super.getRealm(), info, expire);
            }

            changed = true;
        }

        String htStamp = this.history == null? null :
                                               this.history.getStamp();

        // A record made just above from this same info normally shares its stamp and skips this
        // branch. A stamp mismatch recreates it, with Long.MAX_VALUE expiry only when
        // ItemStatusResolver gives IconType.BASIC.
        if (!Intrinsics.areEqual(htStamp, info.getStamp())) {

            long expire = (ItemStatusResolver.resolve(info) == IconType.BASIC)
                                  ? Long.MAX_VALUE
                                  : 0L;

            this.history = GalleryHistory.companion.create(super.getRealm(), info, expire);

            changed = true;
        }

        // A single bindHistory call covers both the lookup branch and the stamp branch.
        if (changed) {
            this.bindHistory(Objects.requireNonNull(this.history));
        }
    }

    private void trackGallery(GalleryInfo info) {

        if (info == null) {
            return;
        }

        String gi = info.getGalleryId();
        int     i = info.getIndex();

        // Skips when both id and index repeat the last tracked pair. If the id matches but the
        // index differs, the pair is tracked again.
        if (Intrinsics.areEqual(gi, this.lastGalleryId) && i == this.lastIndex) {
            return;
        }

        this.lastGalleryId = gi;
        this.lastIndex = i;

        if (this.tracker != null) {
            this.tracker.track(gi, i);
        }
    }

    private void showMinorAccessWarning(String galleryName, String searchText) {

        // The message string takes the gallery title and the block notice as its two format
        // arguments.
        String galleryText  = this.getString(R.string.minor_gall_access_will_block_content, galleryName, searchText);

        // The dialog has only a close button; subscribe is what sets the show chain going.
        ConfirmDialogBuilder.with(this)
                .customize(new BlockDialogBuilder(galleryText))
                .negative(R.string.minor_gall_access_will_block_close)
                .show()
                .subscribe();
    }
}
