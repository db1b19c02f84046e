/*
 * Immutable pair of arbitrary data with a list of search ad lines; the private constructor means
 * instances come only from of or Companion.create, and of simply forwards to create.
 */
package com.zenderia.app.ad.naver;

import com.zenderia.app.model.SearchAdLine;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CombinedAd<T> {

    public static final Companion Companion = new Companion();

    @NotNull
    @JvmStatic
    public static final <T> CombinedAd<T> of(T data, @NotNull List<SearchAdLine> ad) {
        return Companion.create(data, ad);
    }

    /**
     * Any type, including null; nothing checks it.
     */
    private final T data;

    @NotNull
    private final List<SearchAdLine> ad;

    private CombinedAd(T data, @NotNull List<SearchAdLine> ad) {
        this.data = data;
        this.ad = ad;
    }

    @NotNull
    public final List<SearchAdLine> getAd() {
        return ad;
    }

    public final T getData() {
        return data;
    }

    /**
     * Holds the factory, so it can be called as CombinedAd.Companion.create as well as through the
     * static of.
     */
    public static final class Companion {

        private Companion() {
        }

        @NotNull
        @JvmStatic
        public final <T> CombinedAd<T> create(T data, @NotNull List<SearchAdLine> ad) {
            return new CombinedAd<>(data, ad);
        }

    }

}
