package com.zenderia.app.cache;

import android.os.SystemClock;

import com.zenderia.app.base.Releasable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Observable;

import java.util.concurrent.TimeUnit;

@kotlin.Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000<\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u0000*\u0004\b\u0000\u0010\u00012\u00020\u0002:\u0001\u0014B;\u0012\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u0012\u0014\u0010\u0005\u001a\u0010\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u0007\u0018\u00010\u0006\u0012\u0014\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00028\u0000\u0018\u00010\t\u00a2\u0006\u0002\u0010\u000bJ\u0006\u0010\u0010\u001a\u00020\u0011J\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00028\u00000\u0007J\b\u0010\u0013\u001a\u00020\u0011H\u0016R\u0016\u0010\f\u001a\n\u0012\u0004\u0012\u00028\u0000\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001c\u0010\u0005\u001a\u0010\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u0007\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001c\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00028\u0000\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0015"},
   d2 = {"Lcom/zenderia/app/rx/RxCache;", "V", "Lcom/zenderia/app/base/Releasable;", "expireTimeMs", "", "observableFactory", "Lkotlin/Function0;", "Lrx/Observable;", "onErrorReturn", "Lkotlin/Function1;", "", "(JLkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;)V", "cache", "Lcom/zenderia/app/rx/RxCache$ExpireData;", "error", "", "clear", "", "get", "release", "ExpireData", "app_base_productionRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public final class ExpiringCache<V> implements Releasable {
    private boolean invalidated;
    private ExpiringCache.ExpireData<V> cached;
    private final long expireTimeMs;
    private kotlin.jvm.functions.Function0<? extends Observable<V>> observableFactory;
    private Function1<? super Throwable, ? extends V> onErrorReturn;

    @org.jetbrains.annotations.NotNull
    public final Observable<V> get() {
        Function1<? super Throwable, ? extends V> onError = this.onErrorReturn;
        if (onError == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        kotlin.jvm.functions.Function0<? extends Observable<V>> factory = this.observableFactory;
        if (factory == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        ExpiringCache.ExpireData<V> current = this.cached;
        ExpiringCache.ExpireData<V> it;
        if (current != null) {
            long ms = this.expireTimeMs;
            boolean usable = false;
            if (!this.invalidated) {
                if (!current.isExpired(ms)) {
                    usable = true;
                } else {
                    usable = false;
                }
            }

            it = usable ? current : null;
        } else {
            it = null;
        }

        this.invalidated = false;
        if (it != null) {
            Observable<V> value = it.getValue();
            if (value != null) {
                return value;
            }
        }

        Observable result = factory.invoke().onErrorReturn(new InvalidateOnError(this, onError)).cache();
        long now = SystemClock.elapsedRealtime();
        Intrinsics.checkExpressionValueIsNotNull(result, "it");
        this.cached = new ExpiringCache.ExpireData(now, result);
        Intrinsics.checkExpressionValueIsNotNull(result, "factory.invoke()\n       \u2026.elapsedRealtime(), it) }");
        return result;
    }

    @Override
    public void release() {
        this.onErrorReturn = null;
        this.observableFactory = null;
        this.clear();
    }

    public final void clear() {
        this.cached = null;
        this.invalidated = false;
    }

    public ExpiringCache(long expireTimeMs, @org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function0<? extends Observable<V>> observableFactory, @org.jetbrains.annotations.Nullable Function1<? super Throwable, ? extends V> onErrorReturn) {
        this.expireTimeMs = expireTimeMs;
        this.observableFactory = observableFactory;
        this.onErrorReturn = onErrorReturn;
    }

    // Bit 1 of the mask selects the default expiry of one hour
    public ExpiringCache(long expireTimeMs, kotlin.jvm.functions.Function0 observableFactory, Function1 onErrorReturn, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? TimeUnit.HOURS.toMillis(1L) : expireTimeMs, observableFactory, onErrorReturn);
    }

    public static final boolean access$getInvalidated$p(ExpiringCache $this) {
        return $this.invalidated;
    }

    public static final void access$setInvalidated$p(ExpiringCache $this, boolean invalidated) {
        $this.invalidated = invalidated;
    }

    private static final class ExpireData<T> {
        private final long timestamp;
        @org.jetbrains.annotations.NotNull
        private final Observable<T> value;

        public ExpireData(long timestamp, @org.jetbrains.annotations.NotNull Observable<T> cache) {
            Intrinsics.checkParameterIsNotNull(cache, "cache");
            this.timestamp = timestamp;
            this.value = cache;
        }

        @org.jetbrains.annotations.NotNull
        public final Observable<T> getValue() {
            return this.value;
        }

        public final boolean isExpired(long timeoutMs) {
            return Math.abs(this.timestamp - SystemClock.elapsedRealtime()) > timeoutMs;
        }
    }
}
