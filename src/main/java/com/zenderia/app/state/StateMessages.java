/*
 * Immutable value for one load state, built only through the static factories, so data is set only
 * for SUCCESS and error only for ERROR. StateHolder produces LOADING, SUCCESS and ERROR,
 * StateLoader starts from IDLE, and EMPTY is left for callers to build.
 */
package com.zenderia.app.state;

/**
 * One state of a load, for a StateAnnounceView and the screen: idle (nothing to show), empty,
 * loading, an error, or the loaded data.
 */
public final class StateMessages<T> {
    /**
     * Apart from IDLE at 0, the codes are distinct powers of two, so a caller can test several at
     * once with a mask, e.g. (type & (ERROR | EMPTY)) != 0.
     */
    public static final int IDLE = 0;
    public static final int EMPTY = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int SUCCESS = 8;

    private final int type;
    private final T data;
    private final Throwable error;

    private StateMessages(int type, T data, Throwable error) {
        this.type = type;
        this.data = data;
        this.error = error;
    }

    public static <T> StateMessages<T> idle() {
        return new StateMessages<>(IDLE, null, null);
    }

    public static <T> StateMessages<T> empty() {
        return new StateMessages<>(EMPTY, null, null);
    }

    public static <T> StateMessages<T> loading() {
        return new StateMessages<>(LOADING, null, null);
    }

    public static <T> StateMessages<T> success(T data) {
        return new StateMessages<>(SUCCESS, data, null);
    }

    public static <T> StateMessages<T> error(Throwable error) {
        return new StateMessages<>(ERROR, null, error);
    }

    public int getType() {
        return type;
    }

    /** The loaded data of a SUCCESS, else null. */
    public T getData() {
        return data;
    }

    /** The failure of an ERROR, else null. */
    public Throwable getError() {
        return error;
    }
}
