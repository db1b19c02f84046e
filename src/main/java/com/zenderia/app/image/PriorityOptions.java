/*
 * Builds the options that raise a load's priority; they are created once by the lazy in
 * ImageLoader.Options and merged by GlideImageRequest.applyPriorityHigh. Glide starts
 * higher-priority requests ahead of lower ones waiting in its queue.
 */
package com.zenderia.app.image;

import kotlin.jvm.internal.Lambda;

final class PriorityOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final PriorityOptions INSTANCE = new PriorityOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        // Backs priorityHigh in ImageLoader.Options, passing the HIGH constant to priority.
        return new com.bumptech.glide.request.RequestOptions().priority(com.bumptech.glide.Priority.HIGH);
    }
    PriorityOptions() {
        super(0);
    }
}
