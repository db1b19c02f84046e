/*
 * Wraps a source of observables so that each subscription to asObservable starts a fresh load,
 * reported as StateMessages. Each loaded value goes into both value and a BehaviorSubject, so
 * getValue and updates both see the latest one. reset clears only the field, so updates still
 * replays the old value.
 */
package com.zenderia.app.state;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.BehaviorSubject;

/**
 * Loads a value from its source and keeps the last one: {@link #asObservable()} runs a load and
 * reports its states, {@link #updates()} gives every loaded value.
 */
public final class StateHolder<T> {
    private final Func0<Observable<T>> source;
    private final BehaviorSubject<T> values = BehaviorSubject.create();
    private T value;

    public StateHolder(Func0<Observable<T>> source) {
        this.source = source;
    }

    /** Forgets the last value, so nothing of it shows while the next load runs. */
    public void reset() {
        value = null;
    }

    /** On each subscription: LOADING, then SUCCESS with the value or ERROR. */
    public Observable<StateMessages<T>> asObservable() {
        // defer calls source on each subscription, so resubscribing makes a new request. doOnNext
        // stores the value before success wraps it, and onErrorReturn turns a failure into one
        // ERROR message followed by a normal end.
        return Observable.defer(source)
                .doOnNext(loaded -> {
                    value = loaded;
                    values.onNext(loaded);
                })
                .map(StateMessages::success)
                .onErrorReturn(StateMessages::error)
                .startWith(StateMessages.<T>loading());
    }

    /** The last loaded value, null before one or after reset(). */
    public T getValue() {
        return value;
    }

    /** The last loaded value, then each new one. */
    public Observable<T> updates() {
        return values.asObservable();
    }

    /** Ends the updates; the holder is not used again. */
    public void release() {
        values.onCompleted();
    }
}
