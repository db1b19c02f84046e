package com.zenderia.app.cache;

import android.os.SystemClock;

import com.zenderia.app.base.Releasable;

import f.C;
import f.l.a.l;
import f.l.b.I;
import f.l.b.v;

import j.na;

import java.util.concurrent.TimeUnit;

@C(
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
    private f.l.a.a_2<? extends na<V>> observableFactory;
    private l<? super Throwable, ? extends V> onErrorReturn;

    @i.c.b.e_2
    public final na<V> get() {
        l<? super Throwable, ? extends V> onError = this.onErrorReturn;
        if (onError == null) {
            I.e();
            throw null;
        }

        f.l.a.a_2<? extends na<V>> factory = this.observableFactory;
        if (factory == null) {
            I.e();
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
            na<V> value = it.getValue();
            if (value != null) {
                return value;
            }
        }

        na result = factory.invoke().u(new InvalidateOnError(this, onError)).s();
        long now = SystemClock.elapsedRealtime();
        I.a(result, "it");
        this.cached = new ExpiringCache.ExpireData(now, result);
        I.a(result, "factory.invoke()\n       \u2026.elapsedRealtime(), it) }");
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

    public ExpiringCache(long expireTimeMs, @i.c.b.f_2 f.l.a.a_2<? extends na<V>> observableFactory, @i.c.b.f_2 l<? super Throwable, ? extends V> onErrorReturn) {
        this.expireTimeMs = expireTimeMs;
        this.observableFactory = observableFactory;
        this.onErrorReturn = onErrorReturn;
    }

    // Bit 1 of the mask selects the default expiry of one hour
    public ExpiringCache(long expireTimeMs, f.l.a.a_2 observableFactory, l onErrorReturn, int defaultsMask, v marker) {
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
        @i.c.b.e_2
        private final na<T> value;

        public ExpireData(long timestamp, @i.c.b.e_2 na<T> cache) {
            I.f(cache, "cache");
            this.timestamp = timestamp;
            this.value = cache;
        }

        @i.c.b.e_2
        public final na<T> getValue() {
            return this.value;
        }

        public final boolean isExpired(long timeoutMs) {
            return Math.abs(this.timestamp - SystemClock.elapsedRealtime()) > timeoutMs;
        }
    }
}
