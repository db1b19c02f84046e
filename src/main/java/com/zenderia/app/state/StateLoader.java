/*
 * Runs StateHolder loads on request and republishes their messages through a BehaviorSubject
 * seeded with IDLE, so a late subscriber to states gets the latest state at once. Only one load
 * subscription is kept: reload cancels the previous one before starting the next, and release
 * cancels it without completing states.
 */
package com.zenderia.app.state;

import com.zenderia.app.util.DisposableUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * Loads a value from its source when asked ({@link #reload()}) and tells the load's states (LOADING,
 * then SUCCESS or ERROR; IDLE before the first) to its followers; a new follower hears the last one.
 */
public final class StateLoader<T> {

    /** Where the value comes from: each load() is a new request for it. */
    public interface Source<T> {
        Observable<?> load();
    }

    private final StateHolder<T> holder;
    private final BehaviorSubject<StateMessages<T>> states = BehaviorSubject.create(StateMessages.<T>idle());
    private Subscription loading;

    @SuppressWarnings("unchecked")
    public StateLoader(Source<T> source) {
        // Whatever load() emits must be a T, since the wildcard observable is cast unchecked to
        // Observable<T>.
        this.holder = new StateHolder<>(() -> (Observable<T>) source.load());
    }

    public Observable<StateMessages<T>> states() {
        return states.asObservable();
    }

    /** Drops a load still running and starts a new one. */
    public void reload() {
        DisposableUtils.unsubscribe(loading);
        loading = holder.asObservable().subscribe(states::onNext);
    }

    /** Drops a load still running. */
    public void release() {
        DisposableUtils.unsubscribe(loading);
    }
}
