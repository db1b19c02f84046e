// Stand-in for the YouTube Android Player API's standalone player (com.google.android.youtube.player), which
// no registry serves: the Intent it makes opens the video's watch page, from the given start, in whichever app
// handles it.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
    private YouTubeStandalonePlayer() {
    }

    /**
     * The key, autoplay and lightbox mode are ignored, whereas the real intent starts YouTube's
     * own player.
     */
    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId, int timeMillis, boolean autoplay, boolean lightboxMode) {
        Uri.Builder uri = Uri.parse("https://www.youtube.com/watch").buildUpon().appendQueryParameter("v", videoId);
        if (timeMillis > 0) {
            uri.appendQueryParameter("t", (timeMillis / 1000) + "s");
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }
}
