/*
 * A RequestBuilder subtype that adds nothing; GlideRequests returns every request it starts as
 * this type.
 */
package com.zenderia.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A request started by {@link GlideRequests} (what Glide's annotation processor would write as GlideRequest);
 * its options are Glide's own.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so requests are made through GlideRequests and not directly.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
