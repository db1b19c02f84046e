/*
 * Runs a list of ad loaders one at a time, moving to the next one whenever the current one reports
 * failure. loadNext starts the first queued loader only when none is current, and giving a loader
 * the failure handler through setFailureCallback is what makes it load. A failure report comes
 * back through the handler into onCurrentLoadFailed, which cancels that loader and starts the
 * next. Pause and resume reach only the current loader.
 */
package com.zenderia.app.ad;

import com.zenderia.app.wv.AdHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedList;
import java.util.List;

public final class AdChain implements AdHost {

    private AdLoader2 currentLoader;

    /**
     * This field is the strong reference that keeps the handler reachable, since loaders hold it
     * only weakly; nulling it in onDestroy makes loadNext and the failure path stop early.
     */
    private Function1<? super String, Unit> failureHandler;
    private final LinkedList<AdLoader2> queue;

    public AdChain(@NotNull List<? extends AdLoader2> list) {
        this.failureHandler = new CurrentLoadFailedRef(this);
        this.queue = new LinkedList(list);
    }

    /**
     * Lets the function reference class reach the private failure method.
     */
    public static final void access$onCurrentLoadFailed(AdChain chain, String message) {
        chain.onCurrentLoadFailed(message);
    }

    // Cancels the failed loader and hands the failure callback to the next queued one.
    private final void onCurrentLoadFailed(String message) {
        AdLoader2 adLoader2 = this.currentLoader;
        if (adLoader2 != null) {
            adLoader2.cancel();
        }
        // Example with [A, B, C]: loadNext starts A; A fails, so A is cancelled and B is polled
        // and started. When C fails the queue is empty, so C stays current after being cancelled.
        if (queue.isEmpty()) {
            return;
        }

        Function1<? super String, Unit> inv = this.failureHandler;

        if (inv == null) {
            return;
        }

        AdLoader2 current = this.queue.pollFirst();

        if (current == null) {
            return;
        }

        this.currentLoader = current;

        AdLoader2 adLoader = this.currentLoader;

        if (adLoader == null) {
            return;
        }

        adLoader.setFailureCallback(inv);
    }

    public final void loadNext() {
        if (queue.isEmpty()) {
            return;
        }

        Function1<? super String, Unit> inv = this.failureHandler;

        if (inv == null) {
            return;
        }

        AdLoader2 adLoader2 = this.currentLoader;

        // A loader that is already current blocks this call, so repeated calls start only one.
        if (adLoader2 != null) {
            return;
        }

        AdLoader2 current = this.queue.pollFirst();

        this.currentLoader = current;

        AdLoader2 adLoader = this.currentLoader;

        if (adLoader == null) {
            return;
        }

        adLoader.setFailureCallback(inv);
    }

    @Override
    public void onDestroy() {
        // Clearing the handler first makes a later failure report or loadNext call return early.
        this.failureHandler = null;

        for (AdLoader2 adLoader : this.queue) {
            adLoader.cancel();
        }

        this.queue.clear();

        AdLoader2 adLoader = this.currentLoader;

        if (adLoader != null) {
            adLoader.cancel();
        }

        this.currentLoader = null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        AdLoader2 adLoader2 = this.currentLoader;
        if (adLoader2 != null) {
            adLoader2.pause();
        }
    }

    @Override
    public void onResume() {
        AdLoader2 adLoader2 = this.currentLoader;
        if (adLoader2 != null) {
            adLoader2.resume();
        }
    }

    @Nullable
    public final AdLoader2 getCurrent() {
        return this.currentLoader;
    }

}
