/*
 * Abstract activity that keeps a lazily built view-by-id cache and one FocusWatcher for its
 * lifetime. onCreate releases any earlier watcher and installs a new one, and onDestroy releases
 * and drops it. runWhenReady hands the watcher a ResetVoiceLambda that calls onVoiceReleased, a
 * no-op hook subclasses override. Because the watcher is null before onCreate and after onDestroy,
 * runWhenReady does nothing outside that window.
 */
package com.zenderia.app.write;

import android.os.Bundle;
import android.view.View;

import com.zenderia.app.base.RealmActivity;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class PostWriteBaseActivity extends RealmActivity {
    private HashMap _$_findViewCache;
    private FocusWatcher voiceController;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up by id once and keeps it for later calls
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null entry, including a stored null for an id the layout lacks, makes findViewById run
        // again on the next call.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    protected final void runWhenReady() {
        FocusWatcher focusWatcher = this.voiceController;
        if (focusWatcher != null) {
            focusWatcher.launchFocusWatcher(new ResetVoiceLambda(this));
        }
    }

    protected void onVoiceReleased() {
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FocusWatcher focusWatcher = this.voiceController;
        // Releases a watcher left by an earlier create before replacing it, so only one is active
        // at a time.
        if (focusWatcher != null) {
            focusWatcher.release();
        }
        this.voiceController = new FocusWatcher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FocusWatcher focusWatcher = this.voiceController;
        if (focusWatcher != null) {
            focusWatcher.release();
        }
        this.voiceController = null;
    }
}
