/*
 * Turns a stream of items into (index, item) pairs by zipping it with an iterable of Long
 * counters; the get() functions hand out one shared transformer and one shared iterable.
 */
package com.zenderia.app.cache

import rx.Observable

// Pairs each emitted item with its index.
class MapWithIndex<T : Any> : Observable.Transformer<T, Pair<Long, T>> {

    override fun call(source: Observable<T>): Observable<Pair<Long, T>> =
        source.zipWith(IndexIterator.get()) { value, index -> index to value }

    companion object {
        /**
         * The one MapWithIndex<Any> is cast to the caller's T; call only passes items through, so
         * a single instance serves every type.
         */
        fun <T : Any> get() = Holder.instance as MapWithIndex<T>
    }

    private class IndexIterator : Iterable<Long> {

        /**
         * Each call makes a new CounterIterator, so the shared iterable keeps no count of its own.
         */
        override fun iterator(): Iterator<Long> = CounterIterator()

        companion object {

            fun get() = Holder.instance
        }

        private object Holder {
            val instance = IndexIterator()
        }
    }

    private object Holder {
        val instance = MapWithIndex<Any>()
    }
}
