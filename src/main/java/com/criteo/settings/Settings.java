/*
 * Holds a fixed group of integer tuning values, created in one pass by the nested SettingsBuilder.
 * The builder takes maxAttempts in its constructor and every other value through chained setters,
 * each returning the same builder. Any value never set stays 0. build copies the current values
 * into a new Settings whose fields are final, so later setter calls affect only later builds.
 */
package com.criteo.settings;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Set of integer settings, created through {@link SettingsBuilder}.
 */

public class Settings {

    /**
     * None of these values is checked: zero, negative or any other int passes straight through
     * from the builder.
     */
    public final int maxAttempts;
    public final int timeout;
    public final int retryCount;
    public final int window;
    public final int batchSize;
    public final int queueLimit;

    public final int cacheSize;
    public final int threshold;

    public final int pollInterval;

    public final int depth;
    public final int maxSize;

    @NonNull
    private final Map<String, Integer> extras;

    /**
     * Private, so SettingsBuilder.build is the only way to create an instance; each int is copied
     * from the builder at that moment.
     */
    private Settings(final @NonNull SettingsBuilder builder) {
        this.maxAttempts = builder.maxAttempts;
        this.timeout = builder.timeout;
        this.retryCount = builder.retryCount;
        this.batchSize = builder.batchSize;
        this.cacheSize = builder.cacheSize;
        this.queueLimit = builder.queueLimit;
        this.pollInterval = builder.pollInterval;
        this.threshold = builder.threshold;
        this.depth = builder.depth;
        this.maxSize = builder.maxSize;
        this.window = builder.window;
        this.extras = builder.extras;
    }

    /**
     * Mutable and reusable, so one builder can produce several Settings objects, each holding the
     * values present at its own build call.
     */
    public static final class SettingsBuilder {
        private int maxAttempts;
        private int timeout;
        private int retryCount;
        private int window;
        private int batchSize;
        private int queueLimit;
        private int cacheSize;
        private int threshold;
        private int pollInterval;
        private int depth;
        private int maxSize;

        @NonNull
        private Map<String, Integer> extras = Collections.emptyMap();

        /**
         * maxAttempts is the only value fixed at construction, and the builder has no setter to
         * change it afterwards.
         */
        public SettingsBuilder(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            this.extras = new HashMap<>();
        }

        @NonNull
        public final SettingsBuilder setDepth(final int depth) {
            this.depth = depth;
            return this;
        }

        @NonNull
        public final SettingsBuilder setMaxSize(final int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        @NonNull
        public final SettingsBuilder setThreshold(final int threshold) {
            this.threshold = threshold;
            return this;
        }

        @NonNull
        public final SettingsBuilder setWindow(final int window) {
            this.window = window;
            return this;
        }

        @NonNull
        public final SettingsBuilder setBatchSize(final int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        @NonNull
        public final SettingsBuilder setRetryCount(final int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        @NonNull
        public final SettingsBuilder setCacheSize(final int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        @NonNull
        public final SettingsBuilder setQueueLimit(final int queueLimit) {
            this.queueLimit = queueLimit;
            return this;
        }

        @NonNull
        public final SettingsBuilder setPollInterval(final int pollInterval) {
            this.pollInterval = pollInterval;
            return this;
        }

        @NonNull
        public final SettingsBuilder setTimeout(final int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Creates settings from the values given so far.
         *
         * @return settings holding the builder's values
         */
        @NonNull
        public final Settings build() {
            // Calling build twice with no setter call in between gives two distinct objects with
            // equal field values.
            return new Settings(this);
        }
    }
}
