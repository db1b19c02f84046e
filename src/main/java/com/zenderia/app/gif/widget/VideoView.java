/*
 * A subclass that adds only the one-argument constructor, so it behaves just as the platform's
 * VideoView does.
 */
package com.zenderia.app.gif.widget;

import android.content.Context;

/** The video of the GIF maker's range screen: the platform's player view. */
public class VideoView extends android.widget.VideoView {
    public VideoView(Context context) {
        super(context);
    }
}
