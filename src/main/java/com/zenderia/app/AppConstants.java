/*
 * Collects app-wide constants for timing, size limits, grid and layout counts, audio settings,
 * scale steps and string keys, read statically with no state or methods.
 */
package com.zenderia.app;

import org.jetbrains.annotations.NotNull;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it;
 * after changing one, rebuild every dependent class, not just this one.
 */
public final class AppConstants {
    @NotNull
    public static final String SITE_NAME = "zenderia";
    @NotNull
    public static final String FILE_SUFFIX = "_dc";
    public static final int SPLASH_DELAY_MS = 4000;
    public static final int DEBOUNCE_MS = 500;
    /**
     * Declared long while the other millisecond values are int; mixing them in arithmetic promotes
     * the result to long.
     */
    public static final long LONG_PRESS_MS = 2000;
    public static final int GRID_COLUMNS_PORTRAIT = 3;
    public static final int PAGE_SIZE = 200;
    public static final int MAX_TAGS = 5;
    /**
     * Equals 10 × 1024 × 1024 bytes.
     */
    public static final long MAX_UPLOAD_BYTES = 10485760;
    public static final int MAX_ATTACHMENTS = 3;
    public static final int RETRY_LIMIT = 2;
    public static final int THUMBNAIL_COLUMNS = 4;
    public static final int MAX_IMAGE_HEIGHT = 720;
    public static final int SPAN_COUNT = 2;
    public static final int REFRESH_INTERVAL_MS = 60000;
    public static final int AUDIO_SAMPLE_RATE = 44100;
    public static final int AUDIO_BIT_RATE = 256000;
    public static final int MIN_IMAGE_COUNT = 2;
    public static final int INITIAL_PAGE = 1;
    /**
     * 0.1f and 0.2f are not exact in binary floating point, so summing these steps toward
     * SCALE_MAX (0.8f) can land slightly off it; compare with a tolerance rather than equality.
     */
    public static final float SCALE_STEP_SMALL = 0.1f;
    public static final float SCALE_STEP_MEDIUM = 0.2f;
    public static final int PROGRESS_MAX = 100;
    public static final int PASSWORD_MIN_LENGTH = 8;
    @NotNull
    public static final String HIT_FILTER_KEY = "hit";
    public static final int MIN_SELECTION = 1;
    public static final float SCALE_MAX = 0.8f;
    public static final int CAPTURE_FPS = 30;
    @NotNull
    public static final String ORIGIN_KEY = "origin";
    @NotNull
    public static final String SUPERIDEA_KEY = "superidea";
    public static final int MAX_SEARCH_RESULTS = 15;
    public static final int NETWORK_TIMEOUT_MS = 20000;
    public static final int LIST_PAGE_LIMIT = 30;
    @NotNull
    public static final String IMAGE_EDIT_TAG = "ImageEdit";
    @NotNull
    public static final String FILTER_TAG = "Filter";
}
